/*
 * Binds the logged-out tip row: a plain String is written into the locked-gift text view whenever
 * it changes or a full rebind is requested. Only two flag bits exist here, 0x1 for the string and
 * 0x2 for everything, and the layout attaches no listeners.
 */
package com.tencent.wegame.race_count.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.wegame.race_count.R;

public class LayoutUnloginTipItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the icon's id to slot 2, so the icon is found by id and its tag is left alone, unlike the
   * text at slot 1 and the root at slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  @Nullable
  private java.lang.String rawData;

  private long dirtyFlags = -1;

  @NonNull
  public final android.widget.ImageView lockedGiftIcon;

  @NonNull
  public final android.widget.TextView lockedGiftText;

  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  static {
    viewIds.put(R.id.locked_gift_icon, 2);
  }


  public LayoutUnloginTipItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
    this.lockedGiftIcon = (android.widget.ImageView) bindings[2];
    this.lockedGiftText = (android.widget.TextView) bindings[1];
    this.lockedGiftText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // In this binding 0x2 is the all bit, not the context bit it is in the game-data row
        // binding.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      // A non-String value for id 14 throws ClassCastException, and any other id is refused with
      // false.
      setRawData((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRawData(@Nullable java.lang.String rawData) {
    this.rawData = rawData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String rawData = this.rawData;

    // Mask 0x3 covers both bits, so either a new string or invalidateAll rewrites the text. A null
    // rawData gives the text view null.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.lockedGiftText, rawData);
    }
  }
  @NonNull
  public static LayoutUnloginTipItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Guards against binding a view that was not inflated from this layout, reporting the tag
    // actually found.
    if(!"layout/layout_unlogin_tip_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutUnloginTipItemBinding(bindingComponent, view);
  }
}
