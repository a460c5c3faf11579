/*
 * Holds typed references to every view in the fragment_budget_detail layout, plus a bindable
 * BudgetModel slot. The constructor assigns each view field exactly once, so every field is final
 * and non-null after construction. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with the fixed layout id. The bind overloads wrap a view that is
 * already inflated. Setting the budget is left abstract; getBudget only reads the protected
 * mBudget field.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.vesti.R;
import com.telravia.vesti.budget.BudgetModel;

/**
 * Abstract because setBudget has no body here. Instances therefore come from the inflate and bind
 * factories rather than direct construction.
 */
public abstract class FragmentBudgetDetailBinding extends ViewDataBinding {

  @NonNull public final TextView actionbarTitle;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final TextView attendedTextView;

  @NonNull public final TextView attendendValueTextView;

  @NonNull public final ImageView backHome;

  @NonNull public final Toolbar baseToolbar;

  @NonNull public final TextView budgetBrandNameTextView;

  @NonNull public final ImageView budgetBrandPhotoImageView;

  @NonNull public final TextView budgetDateTextView;

  @NonNull public final NestedScrollView budgetDetailNestedScrollView;

  /**
   * Typed as a plain View even though the name suggests a progress bar, so only View methods are
   * available without a cast.
   */
  @NonNull public final View budgetDetailProgressBar;

  /**
   * Also a plain View; callers typically toggle its visibility alongside the progress view and
   * scroll view.
   */
  @NonNull public final View budgetDetailShimmer;

  @NonNull public final TextView budgetStatusTextView;

  @NonNull public final TextView budgetValueTextView;

  @NonNull public final TextView cellphoneTextView;

  @NonNull public final ImageView circleImageView;

  @NonNull public final ConstraintLayout contentBudgetDetailLayout;

  @NonNull public final View detailsDivider;

  @NonNull public final TextView discountPercentageTextView;

  @NonNull public final TextView discountTextView;

  @NonNull public final TextView discountValueTextView;

  @NonNull public final View dividerDateValue;

  @NonNull public final View dividerPosObservation;

  @NonNull public final View dividerPreObservation;

  @NonNull public final View dividerView;

  /**
   * Lists the budget's line items; the adapter and layout manager are not set here and must be
   * supplied by the fragment.
   */
  @NonNull public final RecyclerView itemBudgetDetailRecyclerView;

  @NonNull public final TextView nameTextView;

  @NonNull public final TextView observationsTextView;

  @NonNull public final TextView paymentTextView;

  @NonNull public final TextView paymentValueTextView;

  @NonNull public final TextView requestedPiecesTextView;

  @NonNull public final TextView requestedTextView;

  @NonNull public final TextView requestedValueTextView;

  @NonNull public final TextView separetedPiecesTextView;

  @NonNull public final TextView separetedTextView;

  @NonNull public final TextView separetedValueTextView;

  @NonNull public final TextView shippingTextView;

  @NonNull public final TextView shippingValueTextView;

  @NonNull public final TextView summaryTextView;

  @NonNull public final TextView totalTextView;

  @NonNull public final TextView totalValueTextView;

  @Bindable
  protected BudgetModel mBudget;

  /**
   * The parameter order must match the order in which the subclass passes the views, because every
   * view parameter is assigned by position to the field of the same name. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentBudgetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionbarTitle, AppBarLayout appBar, TextView attendedTextView,
      TextView attendendValueTextView, ImageView backHome, Toolbar baseToolbar,
      TextView budgetBrandNameTextView, ImageView budgetBrandPhotoImageView,
      TextView budgetDateTextView, NestedScrollView budgetDetailNestedScrollView,
      View budgetDetailProgressBar, View budgetDetailShimmer, TextView budgetStatusTextView,
      TextView budgetValueTextView, TextView cellphoneTextView, ImageView circleImageView,
      ConstraintLayout contentBudgetDetailLayout, View detailsDivider,
      TextView discountPercentageTextView, TextView discountTextView,
      TextView discountValueTextView, View dividerDateValue, View dividerPosObservation,
      View dividerPreObservation, View dividerView, RecyclerView itemBudgetDetailRecyclerView,
      TextView nameTextView, TextView observationsTextView, TextView paymentTextView,
      TextView paymentValueTextView, TextView requestedPiecesTextView, TextView requestedTextView,
      TextView requestedValueTextView, TextView separetedPiecesTextView, TextView separetedTextView,
      TextView separetedValueTextView, TextView shippingTextView, TextView shippingValueTextView,
      TextView summaryTextView, TextView totalTextView, TextView totalValueTextView) {
    // The super call runs first, as Java requires, so the base binding state exists before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarTitle = actionbarTitle;
    this.appBar = appBar;
    this.attendedTextView = attendedTextView;
    this.attendendValueTextView = attendendValueTextView;
    this.backHome = backHome;
    this.baseToolbar = baseToolbar;
    this.budgetBrandNameTextView = budgetBrandNameTextView;
    this.budgetBrandPhotoImageView = budgetBrandPhotoImageView;
    this.budgetDateTextView = budgetDateTextView;
    this.budgetDetailNestedScrollView = budgetDetailNestedScrollView;
    this.budgetDetailProgressBar = budgetDetailProgressBar;
    this.budgetDetailShimmer = budgetDetailShimmer;
    this.budgetStatusTextView = budgetStatusTextView;
    this.budgetValueTextView = budgetValueTextView;
    this.cellphoneTextView = cellphoneTextView;
    this.circleImageView = circleImageView;
    this.contentBudgetDetailLayout = contentBudgetDetailLayout;
    this.detailsDivider = detailsDivider;
    this.discountPercentageTextView = discountPercentageTextView;
    this.discountTextView = discountTextView;
    this.discountValueTextView = discountValueTextView;
    this.dividerDateValue = dividerDateValue;
    this.dividerPosObservation = dividerPosObservation;
    this.dividerPreObservation = dividerPreObservation;
    this.dividerView = dividerView;
    this.itemBudgetDetailRecyclerView = itemBudgetDetailRecyclerView;
    this.nameTextView = nameTextView;
    this.observationsTextView = observationsTextView;
    this.paymentTextView = paymentTextView;
    this.paymentValueTextView = paymentValueTextView;
    this.requestedPiecesTextView = requestedPiecesTextView;
    this.requestedTextView = requestedTextView;
    this.requestedValueTextView = requestedValueTextView;
    this.separetedPiecesTextView = separetedPiecesTextView;
    this.separetedTextView = separetedTextView;
    this.separetedValueTextView = separetedValueTextView;
    this.shippingTextView = shippingTextView;
    this.shippingValueTextView = shippingValueTextView;
    this.summaryTextView = summaryTextView;
    this.totalTextView = totalTextView;
    this.totalValueTextView = totalValueTextView;
  }

  /**
   * Takes null. The subclass decides how the value reaches mBudget and whether a rebind is
   * requested.
   */
  public abstract void setBudget(@Nullable BudgetModel budget);

  /**
   * Returns null until a budget has been stored in mBudget.
   */
  @Nullable
  public BudgetModel getBudget() {
    return mBudget;
  }

  /**
   * Uses the default component from DataBindingUtil, so custom binding adapters supplied through a
   * component are only applied if one was set globally.
   */
  @NonNull
  public static FragmentBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled. Normally you should always use the method that takes
   * DataBindingComponent as a parameter.
   */
  @NonNull
  @Deprecated
  public static FragmentBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned object always targets fragment_budget_detail
    // whatever the parent is. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentBudgetDetailBinding>inflateInternal(inflater, R.layout.fragment_budget_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentBudgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled. Normally you should always use the method that takes
   * DataBindingComponent as a parameter.
   */
  @NonNull
  @Deprecated
  public static FragmentBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the layout's root attributes are not resolved against any container's
    // layout params.
    return ViewDataBinding.<FragmentBudgetDetailBinding>inflateInternal(inflater, R.layout.fragment_budget_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_budget_detail. It uses the default component, like
   * the inflate overloads.
   */
  public static FragmentBudgetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled. Normally you should always use the method that takes
   * DataBindingComponent as a parameter.
   */
  @Deprecated
  public static FragmentBudgetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching; a view from another layout gives a binding of a
    // different class.
    return (FragmentBudgetDetailBinding)bind(component, view, R.layout.fragment_budget_detail);
  }
}
