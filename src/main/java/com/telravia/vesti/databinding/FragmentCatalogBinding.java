/*
 * Declares typed, non-null references to the catalog fragment's views plus a CatalogViewModel
 * variable, and the static ways to inflate or bind the fragment_catalog layout. A subclass
 * constructor fills every view field in one call, and setViewModel is left abstract for that
 * subclass to store the model and schedule a rebind. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.vesti.R;
import com.telravia.vesti.component.BulletTextView;
import com.telravia.vesti.search.CatalogViewModel;

/**
 * Abstract base that any code using the catalog layout holds; the view fields and getViewModel are
 * the whole public surface besides the factories.
 */
public abstract class FragmentCatalogBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so the references stay fixed for
     * the life of the binding.
     */
    @NonNull
    public final TextView actionbarTitle;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backHome;
    @NonNull
    public final Toolbar baseToolbar;
    @NonNull
    public final ImageView brandIcon;
    @NonNull
    public final Button buttonBackCatalog;
    /**
     * The cart badge uses the BulletTextView component rather than a plain TextView.
     */
    @NonNull
    public final BulletTextView cartCountTextView;
    @NonNull
    public final ImageButton cartIcon;
    @NonNull
    public final View catalogShimmer;
    @NonNull
    public final TextView emptyListTextView;
    @NonNull
    public final TextView filterCountTextView;
    @NonNull
    public final ConstraintLayout filterElement;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final RecyclerView filterRecyclerView;
    @NonNull
    public final View filterShimmer;
    @NonNull
    public final ImageView homeImageView;
    @NonNull
    public final TextView homeSubTitleTextView;
    @NonNull
    public final ConstraintLayout homeWelcomeLayout;
    @NonNull
    public final TextView homeWelcomeTextView;
    @NonNull
    public final ImageView ivSearchToolbar;
    @NonNull
    public final View navigationSearch;
    @NonNull
    public final ConstraintLayout navigationSearchLayout;
    @NonNull
    public final ConstraintLayout recyclerViewLayout;
    @NonNull
    public final RecyclerView rvCatalog;
    @NonNull
    public final ConstraintLayout searchElementCont;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @Bindable
    protected CatalogViewModel mViewModel;

    /**
     * The view arguments must arrive in exactly this order, because the subclass passes them
     * positionally; _localFieldCount tells the base class how many observed values to reserve
     * slots for.
     */
    protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionbarTitle
        , AppBarLayout appBar
        , ImageView backHome
        , Toolbar baseToolbar
        , ImageView brandIcon
        , Button buttonBackCatalog
        , BulletTextView cartCountTextView
        , ImageButton cartIcon
        , View catalogShimmer
        , TextView emptyListTextView
        , TextView filterCountTextView
        , ConstraintLayout filterElement
        , ImageView filterIcon
        , RecyclerView filterRecyclerView
        , View filterShimmer
        , ImageView homeImageView
        , TextView homeSubTitleTextView
        , ConstraintLayout homeWelcomeLayout
        , TextView homeWelcomeTextView
        , ImageView ivSearchToolbar
        , View navigationSearch
        , ConstraintLayout navigationSearchLayout
        , ConstraintLayout recyclerViewLayout
        , RecyclerView rvCatalog
        , ConstraintLayout searchElementCont
        , SwipeRefreshLayout swipeContainer
        , ConstraintLayout toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarTitle = actionbarTitle;
        this.appBar = appBar;
        this.backHome = backHome;
        this.baseToolbar = baseToolbar;
        this.brandIcon = brandIcon;
        this.buttonBackCatalog = buttonBackCatalog;
        this.cartCountTextView = cartCountTextView;
        this.cartIcon = cartIcon;
        this.catalogShimmer = catalogShimmer;
        this.emptyListTextView = emptyListTextView;
        this.filterCountTextView = filterCountTextView;
        this.filterElement = filterElement;
        this.filterIcon = filterIcon;
        this.filterRecyclerView = filterRecyclerView;
        this.filterShimmer = filterShimmer;
        this.homeImageView = homeImageView;
        this.homeSubTitleTextView = homeSubTitleTextView;
        this.homeWelcomeLayout = homeWelcomeLayout;
        this.homeWelcomeTextView = homeWelcomeTextView;
        this.ivSearchToolbar = ivSearchToolbar;
        this.navigationSearch = navigationSearch;
        this.navigationSearchLayout = navigationSearchLayout;
        this.recyclerViewLayout = recyclerViewLayout;
        this.rvCatalog = rvCatalog;
        this.searchElementCont = searchElementCont;
        this.swipeContainer = swipeContainer;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null before the first call.
     */
    @Nullable
    public CatalogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above with an explicit binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
    }

    /**
     * Wraps an already inflated view of the fragment_catalog layout using the default component.
     */
    public static FragmentCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which is cast to this type for the catalog
        // layout.
        return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
    }
}
