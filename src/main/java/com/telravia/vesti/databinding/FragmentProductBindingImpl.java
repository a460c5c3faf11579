/*
 * Implements the product screen binding: it resolves every view of fragment_product into one
 * array, passes those views to the base constructor, and keeps the cart badge text in step with
 * the view model's countToShow LiveData. Its state is the bit mask mDirtyFlags, guarded by
 * synchronizing on this. setViewModel, invalidateAll and the LiveData change callback set bits and
 * request a rebind. executeBindings later takes and clears the mask and writes the badge, so no
 * setter touches a view directly.
 */
package com.telravia.vesti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravia.mariadutrajeans.R;
import com.telravia.vesti.search.ProductViewModel;

public class FragmentProductBindingImpl extends FragmentProductBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; those views
   * are found by their binding tags instead: the root at 0, the cart badge at 1 and an inner
   * container at 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.productShimmer, 3);
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.base_toolbar, 5);
    sViewsWithIds.put(com.telravia.vesti.R.id.toolbar_container, 6);
    sViewsWithIds.put(R.id.back_home, 7);
    sViewsWithIds.put(R.id.cart_icon, 8);
    sViewsWithIds.put(R.id.product_scroll_view, 9);
    sViewsWithIds.put(R.id.brandIconImageView, 10);
    sViewsWithIds.put(R.id.productCompanyNameTextView, 11);
    sViewsWithIds.put(R.id.productImageViewPager, 12);
    sViewsWithIds.put(R.id.circleIndicator, 13);
    sViewsWithIds.put(R.id.productShareButton, 14);
    sViewsWithIds.put(R.id.productOldCurrencyTextView, 15);
    sViewsWithIds.put(R.id.productOldPriceTextView, 16);
    sViewsWithIds.put(R.id.productCurrencyTextView, 17);
    sViewsWithIds.put(R.id.productPriceTextView, 18);
    sViewsWithIds.put(R.id.productBrandNameTextView, 19);
    sViewsWithIds.put(R.id.productTitleTextView, 20);
    sViewsWithIds.put(R.id.productReferenceTextView, 21);
    sViewsWithIds.put(R.id.productCompositionTextView, 22);
    sViewsWithIds.put(R.id.productDescriptionTextView, 23);
    sViewsWithIds.put(R.id.grid_product, 24);
    sViewsWithIds.put(R.id.buttonContinueShopping, 25);
    sViewsWithIds.put(R.id.product_progress_bar, 26);
  }
  /**
   * Root container, kept so that its binding tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  /**
   * Bit 0x1 means countToShow changed, 0x2 means the view model was replaced and 0x4 means full
   * invalidation. Starting at -1 sets every bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the size of the bindings array, one more than the highest slot, 26, used in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FragmentProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the single observed value is the countToShow LiveData, tracked
    // as local field 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.ImageButton) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.Button) bindings[25]
        , (com.telravia.vesti.component.BulletTextView) bindings[1]
        , (android.widget.ImageButton) bindings[8]
        , (me.relex.circleindicator.CircleIndicator) bindings[13]
        , (com.telravia.vesti.component.CoverGrid) bindings[24]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (com.telravia.vesti.component.WrapContentViewPager) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ProgressBar) bindings[26]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ScrollView) bindings[9]
        , (android.widget.ImageButton) bindings[14]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    // Clears the binding tags that mapBindings used to find these views, which leaves those tags
    // free.
    this.cartCountTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the badge reflects the model as soon as that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; the value 4 alone still satisfies the 0x7 mask in
      // executeBindings, so a full pass runs.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id for viewModel. Any other id changes nothing and returns false, and an
    // object that is not a ProductViewModel makes the cast throw ClassCastException.
    if (4 == variableId) {
      setViewModel((ProductViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ProductViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the pending pass reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings; it is the only field, so
        // every other id returns false.
        return onChangeViewModelCountToShow((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCountToShow(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountToShow, int fieldId) {
    // fieldId 0 signals that the LiveData value changed; returning true tells the base class that
    // a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask in one locked step means a change that arrives during this
    // pass sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountToShow = null;
    java.lang.Integer viewModelCountToShowGetValue = null;
    com.telravia.vesti.search.ProductViewModel viewModel = mViewModel;
    java.lang.String viewModelCountToShowJavaLangObjectNull = null;
    int androidXDatabindingViewDataBindingSafeUnboxViewModelCountToShowGetValue = 0;

    // Any of the three bits leads here, because the badge depends on both the model and its
    // LiveData.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.countToShow
              viewModelCountToShow = viewModel.getCountToShow();
            }
            // Called even when the LiveData is null, so the old LiveData of a replaced or removed
            // model stops being observed and the new one, if any, becomes local field 0.
            updateLiveDataRegistration(0, viewModelCountToShow);

            if (viewModelCountToShow != null) {
              // read viewModel.countToShow.getValue()
              viewModelCountToShowGetValue = viewModelCountToShow.getValue();
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countToShow.getValue())
        androidXDatabindingViewDataBindingSafeUnboxViewModelCountToShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountToShowGetValue);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countToShow.getValue())) + ("")
        viewModelCountToShowJavaLangObjectNull = (androidXDatabindingViewDataBindingSafeUnboxViewModelCountToShowGetValue) + ("");
    }
    // Repeats the check above, so the text is written whenever any dirty bit was set. For example,
    // a count of 3 shows "3", while a missing model, LiveData or value unboxes to 0 and shows "0".
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartCountTextView, viewModelCountToShowJavaLangObjectNull);
    }
  }
}
