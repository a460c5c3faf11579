/*
 * Concrete tag-row binding: it resolves the layout's three views, clears the binding tags on the
 * root and the text view, and writes the tag string into filterTextView when a binding pass runs.
 * setTag and invalidateAll mark mDirtyFlags under a lock and request a rebind. executeBindings
 * takes and clears the mask before it writes.
 */
package com.telravia.vesti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravia.vesti.R;

public class ItemListBrandDetailTagBindingImpl extends ItemListBrandDetailTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the check icon is found by id; the root at slot 0 and the text at slot 1 are found by
    // their binding tags.
    sViewsWithIds.put(R.id.checkImageView, 2);
  }

  /**
   * Bit 0x1 means the tag was set and 0x2 means full invalidation; -1 marks everything dirty at
   * the start.
   */
  private long mDirtyFlags = -1L;

  public ItemListBrandDetailTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemListBrandDetailTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to track and returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // These are View.setTag calls that clear the binding tags mapBindings used; they are unrelated
    // to the String setter below.
    this.containerListFilter.setTag(null);
    this.filterTextView.setTag(null);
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
    // 3 is the variable id for tag. Other ids return false, and a value that is not a String
    // throws ClassCastException on the cast.
    if (3 == variableId) {
      setTag((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable String Tag) {
    this.mTag = Tag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    // Takes a snapshot of the mask and clears it under the lock, so a setTag call made during the
    // pass triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tag = mTag;

    // Either bit causes filterTextView to be written from the mTag value read just above.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterTextView, tag);
      }
    }
  }
}
