/*
 * Maps a layout id and its inflated root view to the generated binding class of that layout, for
 * the six data binding layouts listed here. getDataBinder picks the layout by id, reads the root's
 * tag through checkTag, and builds the binding only when the tag equals the expected text for that
 * layout. A layout id that is not listed yields null rather than an error.
 */
package com.telravia.vesti;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravia.vesti.databinding.FragmentBrandDetailBindingImpl;
import com.telravia.vesti.databinding.FragmentBudgetDetailBindingImpl;
import com.telravia.vesti.databinding.FragmentCatalogBindingImpl;
import com.telravia.vesti.databinding.FragmentProductBindingImpl;
import com.telravia.vesti.databinding.ItemListBrandDetailPolicyBindingImpl;
import com.telravia.vesti.databinding.ItemListBrandDetailTagBindingImpl;

/**
 * Layout id -> binding of this app's data binding layouts, as the data binding compiler generates
 * it. The root must still carry its "layout/<name>_0" tag, that is, not be bound already.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Declared once for all cases; each case assigns it exactly once before it returns or
        // throws, which is why it can be final.
        final Object tag;
        switch (layoutId) {
            // Example: a fragment_brand_detail root tagged "layout/fragment_brand_detail_0" builds
            // FragmentBrandDetailBindingImpl. Any other tag value ends in the
            // IllegalArgumentException below, whose message includes the tag received.
            case R.layout.fragment_brand_detail:
                tag = checkTag(view);
                if ("layout/fragment_brand_detail_0".equals(tag)) {
                    return new FragmentBrandDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
            case R.layout.fragment_budget_detail:
                tag = checkTag(view);
                if ("layout/fragment_budget_detail_0".equals(tag)) {
                    return new FragmentBudgetDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_budget_detail is invalid. Received: " + tag);
            case R.layout.fragment_catalog:
                tag = checkTag(view);
                if ("layout/fragment_catalog_0".equals(tag)) {
                    return new FragmentCatalogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
            case R.layout.fragment_product:
                tag = checkTag(view);
                if ("layout/fragment_product_0".equals(tag)) {
                    return new FragmentProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
            case R.layout.item_list_brand_detail_policy:
                tag = checkTag(view);
                if ("layout/item_list_brand_detail_policy_0".equals(tag)) {
                    return new ItemListBrandDetailPolicyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_list_brand_detail_policy is invalid. Received: " + tag);
            case R.layout.item_list_brand_detail_tag:
                tag = checkTag(view);
                if ("layout/item_list_brand_detail_tag_0".equals(tag)) {
                    return new ItemListBrandDetailTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_list_brand_detail_tag is invalid. Received: " + tag);
            // Unknown ids return before the tag is read, so a view with no tag only fails for the
            // six layouts above.
            default:
                return null;
        }
    }

    /**
     * Throws instead of returning null, so the callers never compare a null tag. The equals checks
     * still reject a tag of the wrong type or text.
     */
    private static Object checkTag(View view) {
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return tag;
    }
}
