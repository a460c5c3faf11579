/*
 * Keeps the cart badge text in step with the count held by the CatalogViewModel. Setting a model
 * raises dirty bit 0x2 and requests a rebind; executeBindings then reads countToShow again,
 * registers it in observed slot 0, and writes the count as a string. When that LiveData emits,
 * onFieldChange raises bit 0x1 so the next pass refreshes the text. A null model, a null LiveData
 * or a null value all show "0".
 */
package com.telravia.vesti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravia.mariadutrajeans.R;
import com.telravia.vesti.search.CatalogViewModel;

/**
 * Concrete catalog binding that observes one LiveData and writes one text view.
 */
public class FragmentCatalogBindingImpl extends FragmentCatalogBinding  {

    /**
     * No included layouts take part in view lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 28; slots 0 to 3 are not listed here and are read from the
     * bindings array in the constructor, which clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterShimmer, 4);
        sViewsWithIds.put(R.id.catalogShimmer, 5);
        sViewsWithIds.put(com.telravia.vesti.R.id.navigation_search, 6);
        sViewsWithIds.put(com.telravia.vesti.R.id.search_element_cont, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.base_toolbar, 9);
        sViewsWithIds.put(com.telravia.vesti.R.id.toolbar_container, 10);
        sViewsWithIds.put(R.id.cart_icon, 11);
        sViewsWithIds.put(R.id.brand_icon, 12);
        sViewsWithIds.put(R.id.iv_search_toolbar, 13);
        sViewsWithIds.put(R.id.filter_icon, 14);
        sViewsWithIds.put(R.id.back_home, 15);
        sViewsWithIds.put(R.id.filterCountTextView, 16);
        sViewsWithIds.put(R.id.actionbar_title, 17);
        sViewsWithIds.put(R.id.swipeContainer, 18);
        sViewsWithIds.put(com.telravia.vesti.R.id.recycler_view_layout, 19);
        sViewsWithIds.put(R.id.emptyListTextView, 20);
        sViewsWithIds.put(R.id.homeWelcomeLayout, 21);
        sViewsWithIds.put(R.id.buttonBackCatalog, 22);
        sViewsWithIds.put(com.telravia.vesti.R.id.homeImageView, 23);
        sViewsWithIds.put(R.id.homeSubTitleTextView, 24);
        sViewsWithIds.put(R.id.homeWelcomeTextView, 25);
        sViewsWithIds.put(R.id.rvCatalog, 26);
        sViewsWithIds.put(R.id.filter_element, 27);
        sViewsWithIds.put(R.id.filterRecyclerView, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * 29 slots cover the highest index, 28.
     */
    public FragmentCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * One local field slot is reserved for the countToShow LiveData that executeBindings
     * registers.
     */
    private FragmentCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (com.telravia.vesti.component.BulletTextView) bindings[2]
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // These four views have their lookup tags reset once they have been found.
        this.cartCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navigationSearchLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the badge shows "0" even before a model is set.
        invalidateAll();
    }

    /**
     * Assigns flag 0x4 over any pending bits; the 0x7 mask in executeBindings treats it like the
     * other two bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 4 is the view model; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0x2 and notifies listeners of variable 4 before requesting the
     * rebind.
     */
    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Only slot 0, the countToShow LiveData, is observed; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountToShow((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emission arrives with field id 0, meaning the whole value changed, so bit 0x1 is
     * raised and true requests a rebind.
     */
    private boolean onChangeViewModelCountToShow(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountToShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock so that changes arriving mid-pass are kept for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountToShow = null;
        java.lang.String javaLangStringValueOfViewModelCountToShow = null;
        com.telravia.vesti.search.CatalogViewModel viewModel = mViewModel;
        int viewModelCountToShowJavaLangObjectNull0 = 0;
        java.lang.Integer viewModelCountToShowGet = null;

        // Any of the three bits (LiveData 0x1, model 0x2, invalidate 0x4) recomputes the badge
        // text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.countToShow
                    viewModelCountToShow = viewModel.getCountToShow();
                }
                // Called even when the LiveData is null, so swapping or clearing the model moves
                // or drops the previous observation.
                updateLiveDataRegistration(0, viewModelCountToShow);


                if (viewModelCountToShow != null) {
                    // read viewModel.countToShow.getValue()
                    viewModelCountToShowGet = viewModelCountToShow.getValue();
                }
                // read viewModel.countToShow.getValue() != null ? viewModel.countToShow.getValue() : 0
                viewModelCountToShowJavaLangObjectNull0 = ((viewModelCountToShowGet) != (null)) ? (viewModelCountToShowGet) : (0);


                // read String.valueOf(viewModel.countToShow.getValue() != null ? viewModel.countToShow.getValue() : 0)
                javaLangStringValueOfViewModelCountToShow = java.lang.String.valueOf(viewModelCountToShowJavaLangObjectNull0);
        }
        // The badge text is written only in passes where at least one of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartCountTextView, javaLangStringValueOfViewModelCountToShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countToShow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
