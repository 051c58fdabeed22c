/*
 * Binds a single gift row: the gift description from a SpecailGameDataItemData fills one text
 * view, and a click on that view opens the gift list page. The dirty bits work as in the game-data
 * row: 0x1 for data, 0x2 for context and 0x4 for a full rebind. The text refreshes on 0x5 and the
 * listener is attached on 0x4, while the Context is held only for the click.
 */
package com.tencent.wegame.race_count.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.wegame.racecount.item.SpecailGameDataItemData;

public class LayoutSpecialGiftItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null here means there are no id-only lookups: both views have bound values.
   */
  @Nullable
  private static final android.util.SparseIntArray viewIds = null;

  @Nullable
  private SpecailGameDataItemData rawData;

  @Nullable
  private android.content.Context context;

  private long dirtyFlags = -1;

  @NonNull
  public final android.widget.TextView giftText;

  @NonNull
  private final android.widget.LinearLayout giftContainer;

  @Nullable
  private final android.view.View.OnClickListener giftClickListener;

  public LayoutSpecialGiftItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // There are two slots: 0 is the LinearLayout root and 1 is the gift text.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
    this.giftText = (android.widget.TextView) bindings[1];
    this.giftText.setTag(null);
    this.giftContainer = (android.widget.LinearLayout) bindings[0];
    this.giftContainer.setTag(null);
    setRootTag(root);
    // listeners
    this.giftClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (14 == variableId) {
      setRawData((SpecailGameDataItemData) variable);
    } else if (3 == variableId) {
      setContext((android.content.Context) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRawData(@Nullable SpecailGameDataItemData rawData) {
    this.rawData = rawData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setContext(@Nullable android.content.Context context) {
    this.context = context;
    synchronized(this) {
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.tencent.wegame.racecount.item.SpecailGameDataItemData rawData = this.rawData;
    java.lang.String rawDataGetGiftDes = null;
    android.content.Context context = this.context;

    if ((dirtyFlags & 0x5L) != 0) {



        // When rawData is null, rawDataGetGiftDes stays null and the text view is given null, so
        // text from an earlier item is not kept.
        if (rawData != null) {
          // read rawData.getGiftDes
          rawDataGetGiftDes = rawData.getGetGiftDes();
        }
    }
    // A context-only change (0x2) skips both blocks below, because 0x2 & 0x5 and 0x2 & 0x4 are
    // both 0.
    if ((dirtyFlags & 0x5L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.giftText, rawDataGetGiftDes);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.giftText.setOnClickListener(giftClickListener);
    }
  }
  // callbacks
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // rawData != null
    boolean rawDataJavaLangObjectNull = false;
    // rawData
    com.tencent.wegame.racecount.item.SpecailGameDataItemData rawData = this.rawData;
    // context
    android.content.Context context = this.context;



    // rawData is tested through the local copy, so a setter on another thread cannot swap it
    // between the null check and the call.
    rawDataJavaLangObjectNull = (rawData) != (null);
    if(rawDataJavaLangObjectNull) {


        rawData.launchGiftListPage(context);
    }
  }
  @NonNull
  public static LayoutSpecialGiftItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only a root tagged with this layout's marker and throws a RuntimeException that
    // names any other tag.
    if(!"layout/layout_special_gift_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutSpecialGiftItemBinding(bindingComponent, view);
  }
}
