/*
 * Shows one BudgetModel on the budget detail screen: it finds each layout view, hands the views to
 * the parent binding, and on each rebind copies the budget's company, date, status, price and
 * photo URL into the views. Calling setVariable or setBudget stores the model, raises a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock, and writes views only when the budget bit or the full-invalidate bit is set. Nothing
 * inside the model is observed, so a change to the same BudgetModel reaches the views only after
 * setBudget or invalidateAll is called again.
 */
package com.telravia.vesti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravia.mariadutrajeans.R;
import com.telravia.vesti.budget.BudgetModel;

/**
 * Concrete binding holding the bound root view and the dirty-bit state for the budget detail
 * layout.
 */
public class FragmentBudgetDetailBindingImpl extends FragmentBudgetDetailBinding  {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout's own
     * hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array; slots 0 to 5 are not listed here, yet
     * the constructor still reads them from that array and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.budgetDetailShimmer, 6);
        sViewsWithIds.put(R.id.budget_detail_progress_bar, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.base_toolbar, 9);
        sViewsWithIds.put(R.id.back_home, 10);
        sViewsWithIds.put(R.id.actionbar_title, 11);
        sViewsWithIds.put(R.id.budget_detail_nested_scroll_view, 12);
        sViewsWithIds.put(R.id.content_budget_detail_layout, 13);
        sViewsWithIds.put(com.telravia.vesti.R.id.dividerDateValue, 14);
        sViewsWithIds.put(com.telravia.vesti.R.id.detailsDivider, 15);
        sViewsWithIds.put(R.id.item_budget_detail_recycler_view, 16);
        sViewsWithIds.put(R.id.summaryTextView, 17);
        sViewsWithIds.put(R.id.divider_view, 18);
        sViewsWithIds.put(R.id.requestedTextView, 19);
        sViewsWithIds.put(R.id.separetedTextView, 20);
        sViewsWithIds.put(R.id.discountTextView, 21);
        sViewsWithIds.put(R.id.shippingTextView, 22);
        sViewsWithIds.put(R.id.totalTextView, 23);
        sViewsWithIds.put(R.id.attendedTextView, 24);
        sViewsWithIds.put(R.id.paymentTextView, 25);
        sViewsWithIds.put(R.id.requestedPiecesTextView, 26);
        sViewsWithIds.put(R.id.requestedValueTextView, 27);
        sViewsWithIds.put(R.id.separetedPiecesTextView, 28);
        sViewsWithIds.put(R.id.separetedValueTextView, 29);
        sViewsWithIds.put(R.id.discountPercentageTextView, 30);
        sViewsWithIds.put(R.id.discountValueTextView, 31);
        sViewsWithIds.put(R.id.shippingValueTextView, 32);
        sViewsWithIds.put(R.id.totalValueTextView, 33);
        sViewsWithIds.put(R.id.attendendValueTextView, 34);
        sViewsWithIds.put(R.id.paymentValueTextView, 35);
        sViewsWithIds.put(R.id.divider_pre_observation, 36);
        sViewsWithIds.put(R.id.observations_text_view, 37);
        sViewsWithIds.put(R.id.divider_pos_observation, 38);
        sViewsWithIds.put(R.id.circle_image_view, 39);
        sViewsWithIds.put(R.id.name_text_view, 40);
        sViewsWithIds.put(R.id.cellphone_text_view, 41);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of 42 slots, one more than the highest slot
     * index 41 in sViewsWithIds, so every index cast below exists.
     */
    public FragmentBudgetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's view fields in the parent constructor's parameter order; the
     * local field count is 0 because no observable value is watched.
     */
    private FragmentBudgetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            );
        // The views that receive data have their lookup tags reset to null once they have been
        // found.
        this.budgetBrandNameTextView.setTag(null);
        this.budgetBrandPhotoImageView.setTag(null);
        this.budgetDateTextView.setTag(null);
        this.budgetStatusTextView.setTag(null);
        this.budgetValueTextView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first bind, so the views get filled even if setBudget is never called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 0x2; this replaces the all-ones initial value of mDirtyFlags,
     * and executeBindings treats 0x2 the same as a budget change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setBudget or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the budget; any other id leaves the binding unchanged and returns false so
     * the caller knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBudget((BudgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before raising bit 0x1 so the next executeBindings reads the new model;
     * null is accepted and clears the texts.
     */
    @Override
    public void setBudget(@Nullable BudgetModel Budget) {
        this.mBudget = Budget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No fields are registered for observation, so every slot returns false and no rebind is
     * triggered from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a setBudget that runs during the writes
     * below raises a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local variable so every view in this pass is filled from
        // the same instance.
        BudgetModel budget = mBudget;
        java.lang.String budgetCompany = null;
        java.lang.String budgetStatus = null;
        java.lang.String budgetDate = null;
        android.graphics.drawable.Drawable budgetImageUrlNullBudgetBrandPhotoImageViewAndroidDrawableBackgroundCircleJavaLangObjectNull = null;
        java.lang.String budgetImageUrl = null;
        boolean budgetImageUrlNull = false;
        java.lang.String budgetPrice = null;

        // Mask 0x3 combines the budget bit (0x1) and the invalidate bit (0x2); either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null budget, all five strings stay null, so the texts are cleared and the
                // photo URL counts as missing.
                if (budget != null) {
                    // read budget.company
                    budgetCompany = budget.getCompany();
                    // read budget.status
                    budgetStatus = budget.getStatus();
                    // read budget.date
                    budgetDate = budget.getDate();
                    // read budget.price
                    budgetPrice = budget.getPrice();
                    // read budget.photoUrl
                    budgetImageUrl = budget.getPhotoUrl();
                }


                // read budget.photoUrl == null
                budgetImageUrlNull = (budgetImageUrl) == (null);
            // A missing photo URL selects the background_circle drawable as the image background;
            // a URL selects no background and leaves the picture to loadRemoteImage.
            if((dirtyFlags & 0x3L) != 0) {
                if(budgetImageUrlNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read budget.photoUrl == null ? @drawable/background_circle : null
                budgetImageUrlNullBudgetBrandPhotoImageViewAndroidDrawableBackgroundCircleJavaLangObjectNull = ((budgetImageUrlNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(budgetBrandPhotoImageView.getContext(), com.telravia.vesti.R.drawable.background_circle)) : (null));
        }
        // The background is set before loadRemoteImage gets the URL, which may be null; the status
        // text is written before BudgetViewModel.setBackground receives the same status string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.budgetBrandNameTextView, budgetCompany);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.budgetBrandPhotoImageView, budgetImageUrlNullBudgetBrandPhotoImageViewAndroidDrawableBackgroundCircleJavaLangObjectNull);
            com.telravia.vesti.search.BrandDetailViewModel.loadRemoteImage(this.budgetBrandPhotoImageView, getRoot().getContext(), budgetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.budgetDateTextView, budgetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.budgetStatusTextView, budgetStatus);
            com.telravia.vesti.budget.BudgetViewModel.setBackground(this.budgetStatusTextView, getRoot().getContext(), budgetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.budgetValueTextView, budgetPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): budget
        flag 1 (0x2L): null
        flag 2 (0x4L): budget.photoUrl == null ? @drawable/background_circle : null
        flag 3 (0x8L): budget.photoUrl == null ? @drawable/background_circle : null
    flag mapping end*/
}
