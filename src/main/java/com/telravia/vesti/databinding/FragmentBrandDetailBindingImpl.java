/*
 * Binds the brand detail screen's views to a view model's LiveData model and refreshes them when
 * either changes. The constructor finds the views in the inflated tree and starts with every dirty
 * flag set. setViewModel, invalidateAll and changes to the observed LiveData each set one bit of
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * then reads the model and writes its strings and image URLs into the views. All shared flag reads
 * and writes happen inside synchronized(this).
 */
package com.telravia.vesti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravia.vesti.R;

public class FragmentBrandDetailBindingImpl extends FragmentBrandDetailBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 30-entry bindings array, slots 12 to 29.
        // mapBindings fills slots 0 to 11 (slot 0 is the root) from the views' binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_search, 12);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.app_bar, 13);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.base_toolbar, 14);
        sViewsWithIds.put(R.id.toolbar_container, 15);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.appbarDivider, 16);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.pb_loading, 17);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.sv_brand_detail, 18);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.whatsappIconImageView, 19);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.divider, 20);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.homeIconImageView, 21);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.instagramIconImageView, 22);
        sViewsWithIds.put(R.id.infoDivider, 23);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.biographyDivider, 24);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.lockerImageView, 25);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.askForAccessTextView, 26);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.usefulInformations, 27);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.rv_policies, 28);
        sViewsWithIds.put(com.telravia.mariadutrajeans.R.id.clSellerInfo, 29);
    }
    /**
     * The root ConstraintLayout from slot 0; it is kept here because no superclass field holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree once so that each view lands at its fixed index; the private constructor
     * then casts those entries.
     */
    public FragmentBrandDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBrandDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the LiveData at slot 0. Each bindings
        // index must match the superclass constructor's parameter order, or the casts fail at
        // runtime.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they are free for
        // other use after binding.
        this.biographyTextView.setTag(null);
        this.brandIconImageView.setTag(null);
        this.brandNameTextView.setTag(null);
        this.brandTitleTextView.setTag(null);
        this.instagramTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberTextView.setTag(null);
        this.sellerNameTextView.setTag(null);
        this.sellerPhoneTextView.setTag(null);
        this.sellerPhoto.setTag(null);
        this.siteTextView.setTag(null);
        this.whatsappPhoneNumberTextView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so the views get filled even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. 0x4 alone still falls inside the 0x7 mask, so
            // the next executeBindings re-reads everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still due. This layout has no child bindings to check as
        // well.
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
        // Only variable id 4 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (4 == variableId) {
            setViewModel((com.telravia.vesti.search.BrandDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telravia.vesti.search.BrandDetailViewModel ViewModel) {
        // The field is written before the flag is set, so a bind scheduled by this call sees the
        // new view model. Null is allowed and leads every view to be set with null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Each call, even with the same view model, forces a full re-read because 0x2 lies inside
        // the 0x7 mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData that executeBindings registers; no other slot exists, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyModel((androidx.lifecycle.LiveData<com.telravia.vesti.search.BrandDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyModel(androidx.lifecycle.LiveData<com.telravia.vesti.search.BrandDetailModel> ViewModelMyModel, int fieldId) {
        // Only fieldId 0 counts as a change. The return value tells the caller whether a rebind is
        // needed.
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
        // Copying and zeroing the flags in one locked step means changes arriving during the bind
        // set fresh bits and trigger another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.telravia.vesti.search.BrandDetailModel> viewModelMyModel = null;
        com.telravia.vesti.search.BrandDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelMyModelInstagram = null;
        java.lang.String viewModelMyModelFormattedSellerPhone = null;
        java.lang.String viewModelMyModelFormattedPhone1 = null;
        java.lang.String viewModelMyModelSellerPhotoUrl = null;
        java.lang.String viewModelMyModelSellerName = null;
        java.lang.String viewModelMyModelSiteUrl = null;
        java.lang.String viewModelMyModelFormattedPhone2 = null;
        java.lang.String viewModelMyModelTitle = null;
        com.telravia.vesti.search.BrandDetailModel viewModelMyModelValue = null;
        java.lang.String viewModelMyModelBio = null;
        java.lang.String viewModelMyModelIconUrl = null;

        // Every bit in use (0x1 model changed, 0x2 view model set, 0x4 invalidate) leads to the
        // same full re-read. For example, a LiveData emission gives flags 0x1, and 0x1 & 0x7 = 1,
        // so all eleven strings are fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.myModel
                    viewModelMyModel = viewModel.getMyModel();
                }
                // Runs on each pass, even when the value is null, so the observation follows
                // whichever LiveData the current view model returns.
                updateLiveDataRegistration(0, viewModelMyModel);


                if (viewModelMyModel != null) {
                    // read viewModel.myModel.getValue()
                    viewModelMyModelValue = viewModelMyModel.getValue();
                }


                // When the LiveData holds no value yet, every string stays null and each view
                // below is written with null.
                if (viewModelMyModelValue != null) {
                    // read viewModel.myModel.getValue().formattedPhone2
                    viewModelMyModelFormattedPhone2 = viewModelMyModelValue.getFormattedPhone2();
                    // read viewModel.myModel.getValue().siteUrl
                    viewModelMyModelSiteUrl = viewModelMyModelValue.getSiteUrl();
                    // read viewModel.myModel.getValue().formattedPhone1
                    viewModelMyModelFormattedPhone1 = viewModelMyModelValue.getFormattedPhone1();
                    // read viewModel.myModel.getValue().instagram
                    viewModelMyModelInstagram = viewModelMyModelValue.getInstagram();
                    // read viewModel.myModel.getValue().getSellerName()
                    viewModelMyModelSellerName = viewModelMyModelValue.getSellerName();
                    // read viewModel.myModel.getValue().getBio()
                    viewModelMyModelBio = viewModelMyModelValue.getBio();
                    // read viewModel.myModel.getValue().sellerPhotoUrl
                    viewModelMyModelSellerPhotoUrl = viewModelMyModelValue.getSellerPhotoUrl();
                    // read viewModel.myModel.getValue().formattedSellerPhone
                    viewModelMyModelFormattedSellerPhone = viewModelMyModelValue.getFormattedSellerPhone();
                    // read viewModel.myModel.getValue().title
                    viewModelMyModelTitle = viewModelMyModelValue.getTitle();
                    // read viewModel.myModel.getValue().iconUrl
                    viewModelMyModelIconUrl = viewModelMyModelValue.getIconUrl();
                }
        }
        // Same mask as the read step, so views are only written when their values were just read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.biographyTextView, viewModelMyModelBio);
            // Images go through the view model's static loader with the root's context instead of
            // setText; the seller photo below takes the same route.
            com.telravia.vesti.search.BrandDetailViewModel.loadRemoteImage(this.brandIconImageView, getRoot().getContext(), viewModelMyModelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameTextView, viewModelMyModelTitle);
            // Both brand name and brand title views show the model's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandTitleTextView, viewModelMyModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instagramTextView, viewModelMyModelInstagram);
            // The plain phone view shows formattedPhone2, while the WhatsApp view below shows
            // formattedPhone1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTextView, viewModelMyModelFormattedPhone2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerNameTextView, viewModelMyModelSellerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerPhoneTextView, viewModelMyModelFormattedSellerPhone);
            com.telravia.vesti.search.BrandDetailViewModel.loadRemoteImage(this.sellerPhoto, getRoot().getContext(), viewModelMyModelSellerPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteTextView, viewModelMyModelSiteUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whatsappPhoneNumberTextView, viewModelMyModelFormattedPhone1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
