/*
 * Binds the locked-gift item to a LockedGiftItemData, showing in lockedGiftText how many gifts are
 * still to be unlocked today; the icon is only looked up and never bound. With a single variable,
 * dirtyFlags uses 0x1 for the data and 0x2 for the initial pass. setRawData marks 0x1 and requests
 * a rebind, which executeBindings carries out.
 */
package com.tencent.wegame.race_count.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.item.LockedGiftItemData;

public class LayoutLockedGiftItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon has an id but no binding expression, so it is mapped to slot 2 by id rather than by
    // tag, and its tag is not cleared.
    sViewsWithIds.put(R.id.locked_gift_icon, 2);
  }
  // views
  @NonNull
  public final ImageView lockedGiftIcon;
  @NonNull
  public final TextView lockedGiftText;
  @NonNull
  private final RelativeLayout rootLayout;
  // variables
  @Nullable
  private LockedGiftItemData lockedGiftItemData;

  // bit 0x1: rawData, bit 0x2: initial binding
  private long dirtyFlags = -1;
  public LayoutLockedGiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 3 slots: 0 is the root, 1 the bound text, 2 the icon.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.lockedGiftIcon = (ImageView) bindings[2];
    this.lockedGiftText = (TextView) bindings[1];
    this.lockedGiftText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The initial-binding bit is 0x2 here, not 0x4 as in the two-variable bindings.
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
      // Only id 14 is known here; id 3, which the other item bindings accept as the Context,
      // returns false.
      if (14 == variableId) {
            setRawData((LockedGiftItemData) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setRawData(@Nullable LockedGiftItemData RawData) {
    this.lockedGiftItemData = RawData;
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
      // Taken and cleared under the lock, so a setRawData during binding triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String lockedGiftTextValue = null;
    LockedGiftItemData lockedGiftItemData = this.lockedGiftItemData;

    // 0x3 covers new data or the initial pass. Null data counts as 0, giving "今日还有0个礼包待解锁"; a
    // count of 5 gives "今日还有5个礼包待解锁".
    if ((dirtyFlags & 0x3L) != 0) {
        lockedGiftTextValue = String.format("今日还有%s个礼包待解锁",
            Integer.valueOf(lockedGiftItemData != null ? lockedGiftItemData.getLockedCount() : 0));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.lockedGiftText, lockedGiftTextValue);
    }
  }

  @NonNull
  public static LayoutLockedGiftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the root's tag names layout_locked_gift_item.
    if (!"layout/layout_locked_gift_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutLockedGiftItemBinding(bindingComponent, view);
  }

}
