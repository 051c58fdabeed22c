/*
 * Keeps a device-status list item's views in step with a DeviceStatusItemData and a Context.
 * Setters store a variable, set its bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and rewrites only what they cover. The data fills the
 * game name, start time, data count and refused-call count texts and the avatar. The Context is
 * read only when the close button is clicked, and it is finished if it is an Activity. bind checks
 * the root view's tag before building the binding.
 */
package com.tencent.wegame.race_count.databinding;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.DataBindingHelper;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;

public class LayoutDeviceStatusItemBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expression go to fixed slots 7 to 12 of the bindings
    // array; mapBindings finds slots 0 to 6 by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_name_tv, 7);
    sViewsWithIds.put(R.id.device_status, 8);
    sViewsWithIds.put(R.id.game_info, 9);
    sViewsWithIds.put(R.id.start_game_time, 10);
    sViewsWithIds.put(R.id.network_data_count, 11);
    sViewsWithIds.put(R.id.telephone_refused_count, 12);
  }
  // views
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView dataCountText;
  @NonNull
  public final LinearLayout gameInfoLayout;
  @NonNull
  public final LinearLayout deviceStatusLayout;
  @NonNull
  public final TextView gameNameText;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final LinearLayout networkDataLayout;
  @NonNull
  public final TextView telephoneRefusedText;
  @NonNull
  public final LinearLayout startGameTimeLayout;
  @NonNull
  public final LinearLayout telephoneRefusedLayout;
  @NonNull
  public final TextView startGameTimeText;
  @NonNull
  public final RoundedImageView avatarImage;
  @NonNull
  public final TextView userNameText;
  // variables
  @Nullable
  private DeviceStatusItemData rawData;
  @Nullable
  private Context context;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  // bit 0x1: rawData, bit 0x2: context, bit 0x4: initial binding
  private long dirtyFlags = -1;
  public LayoutDeviceStatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 13 slots: 0 is the root, 1 to 6 are the tagged views bound below, and 7 to 12 come from
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.closeButton = (ImageView) bindings[2];
    // Each bound view has its binding tag cleared once mapped; the id-only views in slots 7 to 12
    // carry no binding tag and are left untouched.
    this.closeButton.setTag(null);
    this.dataCountText = (TextView) bindings[5];
    this.dataCountText.setTag(null);
    this.deviceStatusLayout = (LinearLayout) bindings[8];
    this.gameInfoLayout = (LinearLayout) bindings[9];
    this.gameNameText = (TextView) bindings[3];
    this.gameNameText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.networkDataLayout = (LinearLayout) bindings[11];
    this.telephoneRefusedText = (TextView) bindings[6];
    this.telephoneRefusedText.setTag(null);
    this.startGameTimeLayout = (LinearLayout) bindings[10];
    this.telephoneRefusedLayout = (LinearLayout) bindings[12];
    this.startGameTimeText = (TextView) bindings[4];
    this.startGameTimeText.setTag(null);
    this.avatarImage = (RoundedImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.userNameText = (TextView) bindings[7];
    setRootTag(root);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 or 0x2 is replaced by 0x4. The 0x5
        // masks in executeBindings still match 0x4, so everything is rebound anyway.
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
      // Id 14 routes to setRawData and 3 to setContext. Any other id returns false so the caller
      // knows this layout has no such variable. A value of the wrong type throws
      // ClassCastException at the cast.
      if (14 == variableId) {
            setRawData((DeviceStatusItemData) variable);
        }
        else if (3 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setRawData(@Nullable DeviceStatusItemData RawData) {
    // The field is written before the flag, so the rebind this schedules reads the new data.
    this.rawData = RawData;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setContext(@Nullable Context Context) {
    this.context = Context;
    synchronized(this) {
        // Bit 0x2 is in none of the masks tested by executeBindings, so a Context change alone
        // leaves every view as it is; the click handler reads this.context when it runs.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the super constructor got a count of 0), so this never
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the same lock the setters use. A setter that
    // runs during binding sets its bit again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String rawDataDataCount = null;
    String rawDataGameName = null;
    String rawDataTelephoneRefusedCountText = null;
    String rawDataUserId = null;
    DeviceStatusItemData rawData = this.rawData;
    int rawDataTelephoneRefusedCount = 0;
    String rawDataGameStartTimeText = null;
    long rawDataGameStartTime = 0;
    Context context = this.context;

    // 0x5 covers new data (0x1) or the initial pass (0x4). After setRawData alone the flags are
    // 0x1: the texts and avatar update, but the 0x4 test below fails and the listener is not set
    // again.
    if ((dirtyFlags & 0x5L) != 0) {
        // With null data the strings stay null and the count and start time stay 0. The texts are
        // cleared, the refused count reads "0通", and the time is whatever TimeUtils.safeFormat
        // makes of 0.
        if (rawData != null) {
            rawDataDataCount = rawData.getDataCount();
            rawDataGameName = rawData.getGameName();
            rawDataUserId = rawData.getUserId();
            rawDataTelephoneRefusedCount = rawData.getTelephoneRefusedCount();
            rawDataGameStartTime = rawData.getGameStartTime();
        }

        rawDataGameStartTimeText = TimeUtils.safeFormat(rawDataGameStartTime, "HH:mm");
        // A count of 3 becomes "3通".
        rawDataTelephoneRefusedCountText = rawDataTelephoneRefusedCount + "通";
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.closeButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.dataCountText, rawDataDataCount);
        TextViewBindingAdapter.setText(this.gameNameText, rawDataGameName);
        TextViewBindingAdapter.setText(this.telephoneRefusedText, rawDataTelephoneRefusedCountText);
        TextViewBindingAdapter.setText(this.startGameTimeText, rawDataGameStartTimeText);
        // The avatar is looked up by user id, with the common_default_head drawable passed along
        // as the default head.
        DataBindingHelper.setUserHead(this.avatarImage, rawDataUserId, getDrawableFromResource(avatarImage, R.drawable.common_default_head));
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

      Context fromContext = this.context;
            // A Context that is not an Activity makes the click a no-op; sourceId and view are not
            // consulted.
            if (fromContext instanceof Activity) {
                Activity activity = (Activity) fromContext;
                if (activity != null) {
                    activity.finish();
                }
            }
  }

  @NonNull
  public static LayoutDeviceStatusItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root whose tag is exactly this layout's tag is accepted; any other tag, including
    // null, throws.
    if (!"layout/layout_device_status_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutDeviceStatusItemBinding(bindingComponent, view);
  }

}
