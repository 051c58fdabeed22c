/*
 * Binds a gift list item to a GiftItemData and a Context. The gift name fills giftDescText, and
 * isGiftGot decides which of the locked and unlocked state texts is visible. Setters mark bit 0x1
 * or 0x2 in dirtyFlags and request a rebind, and executeBindings consumes the bits and updates
 * views for data changes or the initial pass. Tapping the locked text opens the gift detail for
 * whichever item is bound at tap time.
 */
package com.tencent.wegame.race_count.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.racecount.item.GiftItem;
import com.tencent.wegame.racecount.item.GiftItemData;

public class LayoutGiftItemBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null because every view this layout keeps has a binding tag. mapBindings
    // finds all 4 slots by tag: 0 root, 1 description, 2 locked, 3 unlocked.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final TextView lockedStateText;
  @NonNull
  public final TextView unlockedStateText;
  @NonNull
  public final TextView giftDescText;
  @NonNull
  private final RelativeLayout rootLayout;
  // variables
  @Nullable
  private GiftItemData giftItemData;
  @Nullable
  private Context context;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  // bit 0x1: rawData, bit 0x2: context, bit 0x4: initial binding
  private long dirtyFlags = -1;
  public LayoutGiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.lockedStateText = (TextView) bindings[2];
    this.lockedStateText.setTag(null);
    this.unlockedStateText = (TextView) bindings[3];
    this.unlockedStateText.setTag(null);
    this.giftDescText = (TextView) bindings[1];
    this.giftDescText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial-binding bit remains, and both the 0x5 and 0x4 tests match it, so all
        // views and the listener are rebound.
        dirtyFlags = 0x4L;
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
      // The ids match the device-status binding: 14 for the item data and 3 for the Context; any
      // other id returns false.
      if (14 == variableId) {
            setRawData((GiftItemData) variable);
        }
        else if (3 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setRawData(@Nullable GiftItemData RawData) {
    // Stored in giftItemData despite the setter's name; executeBindings and the click handler both
    // read this field.
    this.giftItemData = RawData;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setContext(@Nullable Context Context) {
    this.context = Context;
    synchronized(this) {
        // 0x2 is never tested in executeBindings; the Context matters only to the click handler,
        // which reads it at click time.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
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
      // Taken and cleared under the setters' lock, so a change made during binding schedules
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int lockedStateTextVisibility = 0;
    int unlockedStateTextVisibility = 0;
    String giftItemDataGiftName = null;
    boolean giftItemDataIsGiftGot = false;
    GiftItemData giftItemData = this.giftItemData;
    Context context = this.context;

    if ((dirtyFlags & 0x5L) != 0) {
        // Null data leaves the name null and isGiftGot false, so the description is cleared and
        // the locked text shows.
        if (giftItemData != null) {
            giftItemDataGiftName = giftItemData.getGiftName();
            giftItemDataIsGiftGot = giftItemData.isGiftGot();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(giftItemDataIsGiftGot) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        // The two texts are exclusive but both keep their space. A got gift makes the locked text
        // INVISIBLE and shows the unlocked one; otherwise it is the reverse.
        lockedStateTextVisibility = giftItemDataIsGiftGot ? View.INVISIBLE : View.VISIBLE;
        unlockedStateTextVisibility = giftItemDataIsGiftGot ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.lockedStateText.setVisibility(lockedStateTextVisibility);
        this.unlockedStateText.setVisibility(unlockedStateTextVisibility);
        TextViewBindingAdapter.setText(this.giftDescText, giftItemDataGiftName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Set only when 0x4 is present, so a later setRawData (0x1) does not touch the listener.
        this.lockedStateText.setOnClickListener(clickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

      GiftItemData rawData = this.giftItemData;
      Context context = this.context;
            // The data and Context are read when the tap happens. With no data the tap does
            // nothing, and a null Context is passed on as is.
            if (rawData != null) {
                GiftItem.openGiftDetail(context, rawData.getGiftId(), rawData.getGiftName());
            }
  }

  @NonNull
  public static LayoutGiftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any root that is not tagged for layout_gift_item by throwing a RuntimeException.
    if (!"layout/layout_gift_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutGiftItemBinding(bindingComponent, view);
  }

}
