/*
 * Holds direct references to the product screen's views: the toolbar, the cart badge, the image
 * pager with its indicator, the price and description texts, the product grid, the shimmer view
 * and the progress bar. It also holds the bound ProductViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_product layout, and bind wraps a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass receives the resolved views through the protected constructor and implements
 * setViewModel; the model it stores is what getViewModel returns.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.vesti.R;
import com.telravia.vesti.component.BulletTextView;
import com.telravia.vesti.component.CoverGrid;
import com.telravia.vesti.component.WrapContentViewPager;
import com.telravia.vesti.search.ProductViewModel;

import me.relex.circleindicator.CircleIndicator;

/**
 * Abstract, so the concrete subclass supplies both the view references and the binding logic;
 * callers get instances only through the static inflate and bind factories below.
 */
public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backHome;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView brandIconImageView;

  @NonNull
  public final Button buttonContinueShopping;

  /**
   * Cart badge; it is the one view whose text the concrete binding writes from the view model,
   * taken from the countToShow value.
   */
  @NonNull
  public final BulletTextView cartCountTextView;

  @NonNull
  public final ImageButton cartIcon;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final CoverGrid gridProduct;

  @NonNull
  public final TextView productBrandNameTextView;

  @NonNull
  public final TextView productCompanyNameTextView;

  @NonNull
  public final TextView productCompositionTextView;

  @NonNull
  public final TextView productCurrencyTextView;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final WrapContentViewPager productImageViewPager;

  @NonNull
  public final TextView productOldCurrencyTextView;

  @NonNull
  public final TextView productOldPriceTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final ProgressBar productProgressBar;

  @NonNull
  public final TextView productReferenceTextView;

  @NonNull
  public final ScrollView productScrollView;

  @NonNull
  public final ImageButton productShareButton;

  /**
   * Typed as a plain View, so any view type placed at this id in the layout fits without a cast.
   */
  @NonNull
  public final View productShimmer;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @Bindable
  protected ProductViewModel mViewModel;

  /**
   * Each view arrives already resolved from the inflated layout and is stored once in a final
   * field; _localFieldCount tells the base class how many observable values it must track for this
   * layout.
   */
  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton backHome, Toolbar baseToolbar, ImageView brandIconImageView,
      Button buttonContinueShopping, BulletTextView cartCountTextView, ImageButton cartIcon,
      CircleIndicator circleIndicator, CoverGrid gridProduct, TextView productBrandNameTextView,
      TextView productCompanyNameTextView, TextView productCompositionTextView,
      TextView productCurrencyTextView, TextView productDescriptionTextView,
      WrapContentViewPager productImageViewPager, TextView productOldCurrencyTextView,
      TextView productOldPriceTextView, TextView productPriceTextView,
      ProgressBar productProgressBar, TextView productReferenceTextView,
      ScrollView productScrollView, ImageButton productShareButton, View productShimmer,
      TextView productTitleTextView, ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backHome = backHome;
    this.baseToolbar = baseToolbar;
    this.brandIconImageView = brandIconImageView;
    this.buttonContinueShopping = buttonContinueShopping;
    this.cartCountTextView = cartCountTextView;
    this.cartIcon = cartIcon;
    this.circleIndicator = circleIndicator;
    this.gridProduct = gridProduct;
    this.productBrandNameTextView = productBrandNameTextView;
    this.productCompanyNameTextView = productCompanyNameTextView;
    this.productCompositionTextView = productCompositionTextView;
    this.productCurrencyTextView = productCurrencyTextView;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageViewPager = productImageViewPager;
    this.productOldCurrencyTextView = productOldCurrencyTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPriceTextView = productPriceTextView;
    this.productProgressBar = productProgressBar;
    this.productReferenceTextView = productReferenceTextView;
    this.productScrollView = productScrollView;
    this.productShareButton = productShareButton;
    this.productShimmer = productShimmer;
    this.productTitleTextView = productTitleTextView;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind; it does
   * not update the views at once.
   */
  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  @Nullable
  public ProductViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new hierarchy is added to root; with it false, root only supplies
   * layout parameters. Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with the fragment_product layout id, so the returned binding always
   * matches this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_product instead of inflating a new hierarchy.
   */
  public static FragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout id resolves to this binding type, so the view passed in must come
   * from that layout.
   */
  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}
