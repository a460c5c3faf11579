/*
 * Concrete policy-row binding: it maps the layout's three views into an array, clears their
 * binding tags, and writes the policy string into tvPolicyName when a binding pass runs. setPolicy
 * and invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * takes and clears those bits, then updates the text.
 */
package com.telravia.vesti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravia.mariadutrajeans.R;

public class ItemListBrandDetailPolicyBindingImpl extends ItemListBrandDetailPolicyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the icon is found by id, at slot 2; the root at slot 0 and the policy text at slot 1
    // are found by their binding tags.
    sViewsWithIds.put(R.id.instagramIconImageView, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the policy was set and 0x2 means full invalidation; -1 starts with every bit
   * set.
   */
  private long mDirtyFlags = -1L;

  public ItemListBrandDetailPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the bindings array size, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemListBrandDetailPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: no observable value is watched, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPolicyName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 2 is the variable id for policy. Other ids return false, and a value that is not a String
    // throws ClassCastException on the cast.
    if (2 == variableId) {
      setPolicy((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPolicy(@Nullable String Policy) {
    this.mPolicy = Policy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the mask and clears it under the lock, so a setPolicy call made during
    // the pass triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String policy = mPolicy;

    // Either bit, the policy being set or a full invalidation, causes the text to be written from
    // the mPolicy value read above.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyName, policy);
      }
    }
  }
}
