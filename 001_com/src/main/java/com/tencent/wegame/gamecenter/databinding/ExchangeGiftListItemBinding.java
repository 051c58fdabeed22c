/*
 * Binds one exchange-gift list row to an ExchangeGiftEntity and a Context through Android data
 * binding. Setters store the variable, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and updates only the views whose masks match.
 * Property changes on the entity arrive through onFieldChange, which sets finer bits so a status
 * or received-state change refreshes just those views. Clicks on the icon and on the receive text
 * come back through _internalCallbackOnClick, which forwards them to the entity with the stored
 * context.
 */
package com.tencent.wegame.gamecenter.databinding;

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

import com.ff.ffloater.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.gamecenter.myexchange.ExchangeGiftEntity;
import com.tencent.wegame.gamecenter.myexchange.MyExchangeGiftActivity;

public class ExchangeGiftListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView giftMemoText;
    @NonNull
    public final TextView giftStatusText;
    @NonNull
    public final TextView receiveGiftText;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private Context context;
    /**
     * Pending-work bits: 1 entity replaced or changed as a whole, 2 context set, 4 and 8 single
     * entity property changes, 16 full refresh; starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ExchangeGiftEntity rawData;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView giftIconImage;
    @NonNull
    public final TextView giftTitleMemoText;
    @NonNull
    public final TextView giftTitleText;

    public ExchangeGiftListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used as local field 0 by the updateRegistration call
        // in setRawData.
        super(bindingComponent, root, 1);
        // Collects the seven tagged views of the layout at indexes 0 to 6, with no included
        // layouts and no lookups by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.receiveGiftText = (TextView) bindings[6];
        // Each mapped view's tag is cleared after lookup; the root is tagged with this binding
        // through setRootTag below.
        this.receiveGiftText.setTag(null);
        this.giftStatusText = (TextView) bindings[5];
        this.giftStatusText.setTag(null);
        this.giftMemoText = (TextView) bindings[4];
        this.giftMemoText.setTag(null);
        this.giftTitleText = (TextView) bindings[2];
        this.giftTitleText.setTag(null);
        this.giftTitleMemoText = (TextView) bindings[3];
        this.giftTitleMemoText.setTag(null);
        this.giftIconImage = (RoundedImageView) bindings[1];
        this.giftIconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are the values _internalCallbackOnClick switches on: 1 for the icon,
        // 2 for the receive text.
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 1);
        // Schedules the first bind so every view is filled once before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: it replaces any pending bits with the full-refresh bit
            // 16, which every mask in executeBindings includes.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setRawData and id 3 to setContext; any other id returns false so the
        // caller knows this binding has no such variable.
        if (14 == variableId) {
            setRawData((ExchangeGiftEntity) variable);
        } else if (3 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRawData(@Nullable ExchangeGiftEntity RawData) {
        // Moves the change listener to the new entity so its later notifications reach
        // onFieldChange as local field 0.
        updateRegistration(0, RawData);
        this.rawData = RawData;
        synchronized (this) {
            // Bit 1 is in the masks for all text, image and visibility updates, so replacing the
            // entity redraws the whole row except the click listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setContext(@Nullable Context Context) {
        // Bit 2 is tested by no mask in executeBindings, so a new context changes nothing on
        // screen; it is only read when a click is handled.
        this.context = Context;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onRawDataChanged(ExchangeGiftEntity RawData, int fieldId) {
        // Field id 0 is treated like a new setRawData; id 6 sets bit 4, which recomputes only the
        // status text, and id 9 sets bit 8, which recomputes only the two visibilities; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 9) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRawDataChanged((ExchangeGiftEntity) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are copied and cleared under the lock so a change made during this bind
            // schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        String rawDataGiftIconUrl = null;
        String rawDataGiftTitleMemo = null;
        String rawDataGiftMemo = null;
        ExchangeGiftEntity rawData = this.rawData;
        String rawDataGiftStatusText = null;
        int giftStatusTextVisibility = 0;
        String rawDataGiftTitleName = null;
        int receiveGiftTextVisibility = 0;
        // 29 is 16|8|4|1, the union of the three masks below, so entity values are read only when
        // some entity-driven view needs them.
        if ((29 & dirtyFlags) != 0) {
            // With a null entity these strings stay null and the text views are given null text.
            if ((17 & dirtyFlags) != 0 && rawData != null) {
                rawDataGiftIconUrl = rawData.giftIconUrl;
                rawDataGiftTitleMemo = rawData.giftTitleMemo;
                rawDataGiftMemo = rawData.giftMemo;
                rawDataGiftTitleName = rawData.giftTitleName;
            }
            if ((21 & dirtyFlags) != 0 && rawData != null) {
                rawDataGiftStatusText = rawData.getGiftStatusText();
            }
            if ((25 & dirtyFlags) != 0) {
                // A null entity counts as not received. Example: hasReceived true gives
                // giftStatusText 0 (VISIBLE) and receiveGiftText 4 (INVISIBLE); false swaps them,
                // so exactly one of the two shows.
                boolean rawDataHasReceived = rawData != null ? rawData.getHasReceived() : false;
                if ((25 & dirtyFlags) != 0) {
                    if (rawDataHasReceived) {
                        dirtyFlags = dirtyFlags | 64 | 256;
                    } else {
                        dirtyFlags = dirtyFlags | 32 | 128;
                    }
                }
                giftStatusTextVisibility = rawDataHasReceived ? 0 : 4;
                receiveGiftTextVisibility = rawDataHasReceived ? 4 : 0;
            }
        }
        if ((21 & dirtyFlags) != 0) {
            // Both text views get the same status string; the visibility step below decides which
            // one is seen.
            TextViewBindingAdapter.setText(this.receiveGiftText, rawDataGiftStatusText);
            TextViewBindingAdapter.setText(this.giftStatusText, rawDataGiftStatusText);
        }
        if ((25 & dirtyFlags) != 0) {
            this.receiveGiftText.setVisibility(receiveGiftTextVisibility);
            this.giftStatusText.setVisibility(giftStatusTextVisibility);
        }
        // Listeners are attached only on a full refresh, because the two callbacks never change
        // after construction.
        if ((16 & dirtyFlags) != 0) {
            this.receiveGiftText.setOnClickListener(this.mCallback8);
            this.giftIconImage.setOnClickListener(this.mCallback7);
        }
        if ((17 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.giftMemoText, rawDataGiftMemo);
            TextViewBindingAdapter.setText(this.giftTitleText, rawDataGiftTitleName);
            TextViewBindingAdapter.setText(this.giftTitleMemoText, rawDataGiftTitleMemo);
            // The icon URL and a default drawable resource are handed to the activity's static
            // loader together with the target view.
            MyExchangeGiftActivity.loadImage(this.giftIconImage, rawDataGiftIconUrl, getDrawableFromResource(this.giftIconImage, R.drawable.common_default_head));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = true;
        switch (sourceId) {
            case 1:
                // Both cases read the current entity and context at click time; with no entity the
                // click does nothing, while a null context is passed through unchanged.
                ExchangeGiftEntity rawData = this.rawData;
                Context localContextGetContext = this.context;
                if (rawData == null) {
                    z = false;
                }
                if (z) {
                    rawData.toGameInfo(localContextGetContext);
                    return;
                }
                return;
            case 2:
                ExchangeGiftEntity rawData2 = this.rawData;
                Context localContextGetContext2 = this.context;
                if (rawData2 == null) {
                    z = false;
                }
                if (z) {
                    rawData2.receiveGift(localContextGetContext2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ExchangeGiftListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view carrying this layout's binding tag; any other view, untagged
        // ones included, throws.
        if ("layout/exchange_gift_list_item_0".equals(view.getTag())) {
            return new ExchangeGiftListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
