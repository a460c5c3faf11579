/*
 * Binds one policy row of a list: an icon image and a text view showing a policy string. The
 * inflate overloads and bind resolve the item_list_brand_detail_policy layout through
 * ViewDataBinding. The concrete subclass receives the two views through the constructor and
 * implements setPolicy, whose stored value getPolicy returns.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravia.vesti.R;

/**
 * Instances come only from the inflate and bind factories, which return the concrete
 * implementation for this layout.
 */
public abstract class ItemListBrandDetailPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView instagramIconImageView;

  @NonNull
  public final TextView tvPolicyName;

  /**
   * Policy text that the implementation writes into tvPolicyName; null until setPolicy is called.
   */
  @Bindable
  protected String mPolicy;

  /**
   * The views arrive already resolved; _localFieldCount is the number of observable values to
   * track, and the implementation passes 0 because the policy is a plain String.
   */
  protected ItemListBrandDetailPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView instagramIconImageView, TextView tvPolicyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instagramIconImageView = instagramIconImageView;
    this.tvPolicyName = tvPolicyName;
  }

  public abstract void setPolicy(@Nullable String policy);

  @Nullable
  public String getPolicy() {
    return mPolicy;
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout parameters without
   * adding the row to it.
   */
  @NonNull
  public static ItemListBrandDetailPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListBrandDetailPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout id, so the object returned is always the binding for
    // this row layout.
    return ViewDataBinding.<ItemListBrandDetailPolicyBinding>inflateInternal(inflater, R.layout.item_list_brand_detail_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBrandDetailPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListBrandDetailPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListBrandDetailPolicyBinding>inflateInternal(inflater, R.layout.item_list_brand_detail_policy, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_list_brand_detail_policy.
   */
  public static ItemListBrandDetailPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBrandDetailPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListBrandDetailPolicyBinding)bind(component, view, R.layout.item_list_brand_detail_policy);
  }
}
