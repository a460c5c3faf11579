/*
 * Binds one tag row of a list: a check icon, the row container and a text view showing a tag
 * string. The inflate overloads and bind resolve the item_list_brand_detail_tag layout through
 * ViewDataBinding. The concrete subclass receives the three views and implements setTag, whose
 * stored value getTag returns. On this class, setTag and getTag handle the binding's String
 * variable, not View tags.
 */
package com.telravia.vesti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravia.vesti.R;

/**
 * Instances come only from the inflate and bind factories, which return the concrete
 * implementation for this layout.
 */
public abstract class ItemListBrandDetailTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImageView;

  /**
   * Root of the row layout; the implementation takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout containerListFilter;

  @NonNull
  public final TextView filterTextView;

  /**
   * Tag text that the implementation writes into filterTextView; null until setTag is called.
   */
  @Bindable
  protected String mTag;

  protected ItemListBrandDetailTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImageView, ConstraintLayout containerListFilter,
      TextView filterTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.containerListFilter = containerListFilter;
    this.filterTextView = filterTextView;
  }

  /**
   * Not View.setTag: this sets the bound String variable, and the implementation then schedules a
   * rebind.
   */
  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  @NonNull
  public static ItemListBrandDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListBrandDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout id, so the object returned is always the binding for
    // this row layout.
    return ViewDataBinding.<ItemListBrandDetailTagBinding>inflateInternal(inflater, R.layout.item_list_brand_detail_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBrandDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListBrandDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListBrandDetailTagBinding>inflateInternal(inflater, R.layout.item_list_brand_detail_tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_list_brand_detail_tag.
   */
  public static ItemListBrandDetailTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBrandDetailTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListBrandDetailTagBinding)bind(component, view, R.layout.item_list_brand_detail_tag);
  }
}
