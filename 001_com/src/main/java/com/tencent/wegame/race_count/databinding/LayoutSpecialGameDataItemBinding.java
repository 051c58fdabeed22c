/*
 * Binds one special-game data row: a SpecailGameDataItemData supplies the text, visibility and
 * drawable choices for the row's text and image views, and a Context is kept only for the two
 * click handlers. Each setter stores its variable, sets that variable's dirty bit and asks for a
 * rebind. executeBindings later snapshots and clears the bits under a lock, then pushes values to
 * the views only when the data bit or the all bit is set. Click listeners made in the constructor
 * call back into _internalCallbackOnClick with a source id, which either finishes the hosting
 * Activity or opens the gift list page.
 */
package com.tencent.wegame.race_count.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.item.SpecailGameDataItemData;

public class LayoutSpecialGameDataItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids of views that have no bound expression to their slots (16 to 18) in the array
   * mapBindings fills, so those three views are found by id.
   */
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  @Nullable
  private SpecailGameDataItemData rawData;

  @Nullable
  private android.content.Context context;

  /**
   * Bits of pending work: 0x1 means rawData changed, 0x2 means context changed, and 0x4 means
   * everything, including attaching the click listeners. It starts at -1, but the constructor's
   * invalidateAll replaces that with 0x4 before any bind runs.
   */
  private long dirtyFlags = -1;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView upScoreText;

  @NonNull
  public final android.widget.TextView subTitleText;

  @NonNull
  public final android.widget.TextView gameNameText;

  @NonNull
  public final android.widget.RelativeLayout deviceStatusLayout;

  @NonNull
  public final android.widget.TextView todayLoseCountText;

  @NonNull
  public final android.widget.TextView giftButton;

  @NonNull
  public final android.widget.ImageView compensateGiftIcon;

  @NonNull
  public final android.widget.RelativeLayout dataWinLayout;

  @NonNull
  public final android.widget.LinearLayout deviceStatusContainer;

  @NonNull
  private final android.widget.TextView todayLoseDesText;

  @NonNull
  private final android.widget.ImageView scoreCompareIcon;

  @NonNull
  public final android.widget.TextView noWinText;

  @NonNull
  public final android.widget.TextView dataCountText;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView headImage;

  @NonNull
  public final android.widget.TextView todayWinCountText;

  @NonNull
  public final android.widget.TextView todayWinDesText;

  @NonNull
  public final android.widget.ImageView winIcon;

  /**
   * Both listeners route back to _internalCallbackOnClick, and the int given at creation (1 for
   * close, 2 for gift) arrives there as sourceId.
   */
  @Nullable
  private final android.view.View.OnClickListener giftClickListener;

  @Nullable
  private final android.view.View.OnClickListener closeClickListener;
  static {
    viewIds.put(R.id.ll_data_win, 16);
    viewIds.put(R.id.device_status, 17);
    viewIds.put(R.id.ll_device_status, 18);
  }


  public LayoutSpecialGameDataItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // There are 19 view slots: index 0 is the root layout, 1 to 15 are the views with bound
    // values, and 16 to 18 are the id-only views from viewIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIds);
    this.closeButton = (android.widget.ImageView) bindings[2];
    // Resets the view's tag to null once the view is captured. The views at slots 16 to 18 are
    // reached through viewIds and are left as they are.
    this.closeButton.setTag(null);
    this.upScoreText = (android.widget.TextView) bindings[12];
    this.upScoreText.setTag(null);
    this.subTitleText = (android.widget.TextView) bindings[4];
    this.subTitleText.setTag(null);
    this.gameNameText = (android.widget.TextView) bindings[1];
    this.gameNameText.setTag(null);
    this.deviceStatusLayout = (android.widget.RelativeLayout) bindings[17];
    this.todayLoseCountText = (android.widget.TextView) bindings[10];
    this.todayLoseCountText.setTag(null);
    this.giftButton = (android.widget.TextView) bindings[15];
    this.giftButton.setTag(null);
    this.compensateGiftIcon = (android.widget.ImageView) bindings[9];
    this.compensateGiftIcon.setTag(null);
    this.dataWinLayout = (android.widget.RelativeLayout) bindings[16];
    this.deviceStatusContainer = (android.widget.LinearLayout) bindings[18];
    this.todayLoseDesText = (android.widget.TextView) bindings[11];
    this.todayLoseDesText.setTag(null);
    this.scoreCompareIcon = (android.widget.ImageView) bindings[13];
    this.scoreCompareIcon.setTag(null);
    this.noWinText = (android.widget.TextView) bindings[8];
    this.noWinText.setTag(null);
    this.dataCountText = (android.widget.TextView) bindings[14];
    this.dataCountText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
    this.headImage.setTag(null);
    this.todayWinCountText = (android.widget.TextView) bindings[6];
    this.todayWinCountText.setTag(null);
    this.todayWinDesText = (android.widget.TextView) bindings[7];
    this.todayWinDesText.setTag(null);
    this.winIcon = (android.widget.ImageView) bindings[5];
    this.winIcon.setTag(null);
    setRootTag(root);
    // listeners
    this.giftClickListener = new OnClickListener(this, 2);
    this.closeClickListener = new OnClickListener(this, 1);
    // Sets the all bit so the first bind fills every view and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment rather than an OR, because a full rebind already covers both
        // variables and their own bits add nothing.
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
      // Unknown ids return false so the caller can tell this binding has no such variable. A
      // non-null value of the wrong type for id 14 or id 3 fails here with ClassCastException.
      setRawData((SpecailGameDataItemData) variable);
    } else if (3 == variableId) {
      setContext((android.content.Context) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is accepted; on the next bind it blanks the text views and hides the optional views,
   * because every value read from the data keeps its default.
   */
  public void setRawData(@Nullable SpecailGameDataItemData rawData) {
    this.rawData = rawData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  /**
   * The context is read only by the click handlers, so its bit 0x2 alone never updates a view.
   * executeBindings tests 0x5 and 0x4, and both 0x2 & 0x5 and 0x2 & 0x4 are 0.
   */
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
    // No observable fields are registered (the constructor passes 0 to super), so there is never a
    // field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock. A setter that runs meanwhile then sets its
    // bit on the fresh value and triggers another bind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String rawDataTodayWinCount = null;
    java.lang.String rawDataUpScoreDes = null;
    com.tencent.wegame.racecount.item.SpecailGameDataItemData rawData = this.rawData;
    java.lang.String rawDataUserId = null;
    int rawDataShowWinDrawable = 0;
    java.lang.String rawDataGameName = null;
    java.lang.String rawDataTodayWinDes = null;
    java.lang.String rawDataTodayLoseDes = null;
    java.lang.String rawDataGetGiftDes = null;
    int rawDataCompensateGiftCount = 0;
    java.lang.String rawDataDataCount = null;
    int rawDataScoreCompare = 0;
    java.lang.String rawDataNoWinDes = null;
    boolean rawDataTodayWinCountJavaLangStringEmpty = false;
    java.lang.String rawDataTodayLoseCount = null;
    boolean rawDataTodayWinDesJavaLangStringEmpty = false;
    boolean rawDataCompensateGiftCountInt02 = false;
    boolean rawDataScoreCompareInt02 = false;
    boolean rawDataScoreCompareInt12 = false;
    boolean rawDataNoWinDesJavaLangStringEmpty = false;
    int rawDataScoreCompareInt132 = 0;
    java.lang.String rawDataSubTitle = null;
    android.content.Context context = this.context;
    int rawDataTodayWinCountRawDataTodayWinCountJavaLangStringEmptyInt8Int0 = 0;
    int rawDataScoreCompareInt8Int0 = 0;
    int rawDataNoWinDesJavaLangStringEmpytInt8Int02 = 0;
    int rawDataTodayWinDesRawDataTodayWinDesJavaLangStringEmptyInt8Int02 = 0;
    int rawDataCompensateGiftCountInt0VISIBLEGONE = 0;

    // Values are read only when bit 0x1 or 0x4 is set. For example, flags 0x2 give 0x2 & 0x5 = 0,
    // so the whole block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {



        // With rawData null, the isEmpty checks below see null and report empty, while
        // compensateGiftCount and scoreCompare stay 0. As a result, the win description, win
        // count, no-win text, gift icon and score icon all end up hidden.
        if (rawData != null) {
          // read rawData.todayWinCount
          rawDataTodayWinCount = rawData.getTodayWinCount();
          // read rawData.upScoreDes
          rawDataUpScoreDes = rawData.getUpScoreDes();
          // read rawData.todayLoseCount
          rawDataTodayLoseCount = rawData.getTodayLoseCount();
          // read rawData.userId
          rawDataUserId = rawData.getUserId();
          // read rawData.showWinDrawable
          rawDataShowWinDrawable = rawData.getShowWinDrawable();
          // read rawData.gameName
          rawDataGameName = rawData.getGameName();
          // read rawData.todayWinDes
          rawDataTodayWinDes = rawData.getTodayWinDes();
          // read rawData.todayLoseDes
          rawDataTodayLoseDes = rawData.getTodayLoseDes();
          // read rawData.getGiftDes
          rawDataGetGiftDes = rawData.getGetGiftDes();
          // read rawData.compensateGiftCount
          rawDataCompensateGiftCount = rawData.getCompensateGiftCount();
          // read rawData.dataCount
          rawDataDataCount = rawData.getDataCount();
          // read rawData.scoreCompare
          rawDataScoreCompare = rawData.getScoreCompare();
          // read rawData.noWinDes
          rawDataNoWinDes = rawData.getNoWinDes();
          // read rawData.subTitle
          rawDataSubTitle = rawData.getSubTitle();
        }


        // read TextUtils.isEmpty(rawData.todayWinCount)
        rawDataTodayWinCountJavaLangStringEmpty = android.text.TextUtils.isEmpty(rawDataTodayWinCount);
        // read TextUtils.isEmpty(rawData.todayWinDes)
        rawDataTodayWinDesJavaLangStringEmpty = android.text.TextUtils.isEmpty(rawDataTodayWinDes);
        // read rawData.compensateGiftCount.equals(0)
        rawDataCompensateGiftCountInt02 = (rawDataCompensateGiftCount) == (0);
        // read rawData.scoreCompare.equals(0)
        rawDataScoreCompareInt02 = (rawDataScoreCompare) == (0);
        // read rawData.scoreCompare.equals(1)
        rawDataScoreCompareInt12 = (rawDataScoreCompare) == (1);
        // read TextUtils.isEmpty(rawData.noWinDes)
        rawDataNoWinDesJavaLangStringEmpty = android.text.TextUtils.isEmpty(rawDataNoWinDes);
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataTodayWinCountJavaLangStringEmpty) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataTodayWinDesJavaLangStringEmpty) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataCompensateGiftCountInt02) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataScoreCompareInt02) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataScoreCompareInt12) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(rawDataNoWinDesJavaLangStringEmpty) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read TextUtils.isEmpty(rawData.noWinDes) ? 8 : 0
        rawDataNoWinDesJavaLangStringEmpytInt8Int02 = ((rawDataNoWinDesJavaLangStringEmpty) ? (8) : (0));
        // read TextUtils.isEmpty(rawData.todayWinDes) ? 8 : 0
        rawDataTodayWinDesRawDataTodayWinDesJavaLangStringEmptyInt8Int02 = ((rawDataTodayWinDesJavaLangStringEmpty) ? (8) : (0));
        // read TextUtils.isEmpty(rawData.todayWinCount) ? 8 : 0
        rawDataTodayWinCountRawDataTodayWinCountJavaLangStringEmptyInt8Int0 = ((rawDataTodayWinCountJavaLangStringEmpty) ? (8) : (0));
        // read rawData.scoreCompare.equals(0) ? 8 : 0
        rawDataScoreCompareInt8Int0 = ((rawDataScoreCompareInt02) ? (8) : (0));
        // read rawData.scoreCompare.equals(1) ? R.drawable.score_compare_up : R.drawable.score_compare_down
        rawDataScoreCompareInt132 = ((rawDataScoreCompareInt12) ? (R.drawable.score_compare_up) : (R.drawable.score_compare_down));
        // read rawData.compensateGiftCount.equals(0) ? 8 : 0
        rawDataCompensateGiftCountInt0VISIBLEGONE = ((rawDataCompensateGiftCountInt02) ? (8) : (0));
    }
    // Visibility values are View.GONE (8) or View.VISIBLE (0). A scoreCompare of 1 shows
    // score_compare_up, 2 shows score_compare_down, and 0 hides the icon. A compensateGiftCount of
    // 0 hides the gift icon and any other count shows it. An empty or null todayWinDes,
    // todayWinCount or noWinDes hides its own text view.
    if ((dirtyFlags & 0x5L) != 0) {

        this.todayWinDesText.setVisibility(rawDataTodayWinDesRawDataTodayWinDesJavaLangStringEmptyInt8Int02);
        this.todayWinCountText.setVisibility(rawDataTodayWinCountRawDataTodayWinCountJavaLangStringEmptyInt8Int0);
        this.noWinText.setVisibility(rawDataNoWinDesJavaLangStringEmpytInt8Int02);
        this.compensateGiftIcon.setVisibility(rawDataCompensateGiftCountInt0VISIBLEGONE);
        this.scoreCompareIcon.setVisibility(rawDataScoreCompareInt8Int0);
        // The drawable is set even when the icon is hidden, so a scoreCompare of 0 leaves it
        // holding score_compare_down.
        this.scoreCompareIcon.setImageResource(rawDataScoreCompareInt132);
        com.tencent.wegame.racecount.DataBindingHelper.setWinDesBg(this.winIcon, rawDataShowWinDrawable);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.upScoreText, rawDataUpScoreDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, rawDataSubTitle);
        // The title is given both userId and gameName. The head image is given userId plus the
        // common_default_head drawable, which DataBindingHelper receives as its third argument.
        com.tencent.wegame.racecount.DataBindingHelper.setUserGameTitle(this.gameNameText, rawDataUserId, rawDataGameName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.todayLoseCountText, rawDataTodayLoseCount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.giftButton, rawDataGetGiftDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.todayLoseDesText, rawDataTodayLoseDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.noWinText, rawDataNoWinDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dataCountText, rawDataDataCount);
        com.tencent.wegame.racecount.DataBindingHelper.setUserHead(this.headImage, rawDataUserId, getDrawableFromResource(headImage, R.drawable.common_default_head));
        android.databinding.adapters.TextViewBindingAdapter.setText(this.todayWinCountText, rawDataTodayWinCount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.todayWinDesText, rawDataTodayWinDes);
    }
    // Listeners are attached only on a full rebind. They read context and rawData at click time,
    // so later setter calls need no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {

        this.closeButton.setOnClickListener(closeClickListener);
        this.giftButton.setOnClickListener(giftClickListener);
    }
  }
  // callbacks
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // context
            android.content.Context context = this.context;
            // A context that is null or not an Activity makes the close button do nothing, since
            // instanceof is false for null.
            if (context instanceof android.app.Activity) {
                android.app.Activity activity = (android.app.Activity) context;
                if (activity != null) {
                    activity.finish();
                }
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // rawData
            com.tencent.wegame.racecount.item.SpecailGameDataItemData rawData = this.rawData;
            // context
            android.content.Context context = this.context;
            // Without row data the gift click is ignored. The context passed on may still be null.
            if (rawData != null) {
                rawData.launchGiftListPage(context);
            }
            break;
        }
        default:
            break;
    }
  }
  @NonNull
  public static LayoutSpecialGameDataItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects a view whose root tag is not this layout's marker string by throwing a
    // RuntimeException that names the tag it found. A null tag also fails, since equals(null) is
    // false.
    if(!"layout/layout_special_game_data_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutSpecialGameDataItemBinding(bindingComponent, view);
  }
}
