/*
 * Binds the fragment_brand_detail layout to a BrandDetailViewModel through Android data binding.
 * The inflate overloads build the view tree from the layout, and the bind overloads attach to an
 * already inflated root. All of them go through ViewDataBinding and return this abstract type,
 * leaving setViewModel to a subclass. The constructor stores the layout's views in public final
 * fields, so callers reach them directly.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.vesti.R;
import com.telravia.vesti.search.BrandDetailViewModel;

public abstract class FragmentBrandDetailBinding extends ViewDataBinding {
  /**
   * Every public field below is final and marked non-null. Each holds one view of the layout,
   * exactly as passed to the constructor.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appbarDivider;

  @NonNull
  public final TextView askForAccessTextView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final View biographyDivider;

  @NonNull
  public final TextView biographyTextView;

  @NonNull
  public final ImageView brandIconImageView;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final TextView brandTitleTextView;

  @NonNull
  public final ConstraintLayout clSellerInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView homeIconImageView;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ImageView instagramIconImageView;

  @NonNull
  public final TextView instagramTextView;

  @NonNull
  public final ImageView lockerImageView;

  @NonNull
  public final View navigationSearch;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final RecyclerView rvPolicies;

  @NonNull
  public final TextView sellerNameTextView;

  @NonNull
  public final TextView sellerPhoneTextView;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final TextView siteTextView;

  @NonNull
  public final ScrollView svBrandDetail;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView usefulInformations;

  @NonNull
  public final ImageView whatsappIconImageView;

  @NonNull
  public final TextView whatsappPhoneNumberTextView;

  @Bindable
  protected BrandDetailViewModel mViewModel;

  /**
   * Passes the binding component, the root view and the count of local observed fields to
   * ViewDataBinding. Then it takes one view per field, in the order the fields are declared.
   */
  protected FragmentBrandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View appbarDivider, TextView askForAccessTextView, Toolbar baseToolbar,
      View biographyDivider, TextView biographyTextView, ImageView brandIconImageView,
      TextView brandNameTextView, TextView brandTitleTextView, ConstraintLayout clSellerInfo,
      View divider, ImageView homeIconImageView, View infoDivider,
      ImageView instagramIconImageView, TextView instagramTextView, ImageView lockerImageView,
      View navigationSearch, ProgressBar pbLoading, TextView phoneNumberTextView,
      RecyclerView rvPolicies, TextView sellerNameTextView, TextView sellerPhoneTextView,
      ImageView sellerPhoto, TextView siteTextView, ScrollView svBrandDetail,
      ConstraintLayout toolbarContainer, TextView usefulInformations,
      ImageView whatsappIconImageView, TextView whatsappPhoneNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appbarDivider = appbarDivider;
    this.askForAccessTextView = askForAccessTextView;
    this.baseToolbar = baseToolbar;
    this.biographyDivider = biographyDivider;
    this.biographyTextView = biographyTextView;
    this.brandIconImageView = brandIconImageView;
    this.brandNameTextView = brandNameTextView;
    this.brandTitleTextView = brandTitleTextView;
    this.clSellerInfo = clSellerInfo;
    this.divider = divider;
    this.homeIconImageView = homeIconImageView;
    this.infoDivider = infoDivider;
    this.instagramIconImageView = instagramIconImageView;
    this.instagramTextView = instagramTextView;
    this.lockerImageView = lockerImageView;
    this.navigationSearch = navigationSearch;
    this.pbLoading = pbLoading;
    this.phoneNumberTextView = phoneNumberTextView;
    this.rvPolicies = rvPolicies;
    this.sellerNameTextView = sellerNameTextView;
    this.sellerPhoneTextView = sellerPhoneTextView;
    this.sellerPhoto = sellerPhoto;
    this.siteTextView = siteTextView;
    this.svBrandDetail = svBrandDetail;
    this.toolbarContainer = toolbarContainer;
    this.usefulInformations = usefulInformations;
    this.whatsappIconImageView = whatsappIconImageView;
    this.whatsappPhoneNumberTextView = whatsappPhoneNumberTextView;
  }

  /**
   * Abstract here: a subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable BrandDetailViewModel viewModel);

  @Nullable
  public BrandDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component from DataBindingUtil. attachToRoot decides whether the new
   * views are added to root.
   */
  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_brand_detail through inflateInternal with the explicitly given
    // component.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, R.layout.fragment_brand_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent view and without attaching.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, R.layout.fragment_brand_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentBrandDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout to this type.
    return (FragmentBrandDetailBinding)bind(component, view, R.layout.fragment_brand_detail);
  }
}
