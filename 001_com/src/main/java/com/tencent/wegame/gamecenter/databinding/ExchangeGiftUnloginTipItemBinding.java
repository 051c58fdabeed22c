/*
 * Binds a single string to the tip text of the exchange-gift row shown to a user who is not logged
 * in. setRawData stores the string, marks bit 1 and requests a rebind; invalidateAll marks bit 2,
 * and executeBindings writes the text whenever either bit is pending.
 */
package com.tencent.wegame.gamecenter.databinding;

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

import com.tencent.wegame.gamecenter.R;

public class ExchangeGiftUnloginTipItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView lockedGiftIcon;
    private long mDirtyFlags = -1;
    @Nullable
    private String rawData;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tipText;

    static {
        // The locked icon is found by its view id rather than a binding tag, so this map tells
        // mapBindings to place it at index 2; that is why its tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.locked_gift_icon, 2);
    }

    public ExchangeGiftUnloginTipItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the String variable is plain, so onFieldChange never has anything
        // to handle and returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lockedGiftIcon = (ImageView) bindings[2];
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; mask 3 in executeBindings covers it together with the
            // setRawData bit 1.
            this.mDirtyFlags = 2;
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
        // Only id 14 is known here; any other id returns false.
        if (14 == variableId) {
            setRawData((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRawData(@Nullable String RawData) {
        this.rawData = RawData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are taken and cleared under the lock so a setRawData arriving during this bind
            // schedules another pass.
            this.mDirtyFlags = 0;
        }
        String rawData2 = this.rawData;
        if ((3 & dirtyFlags) != 0) {
            // A null rawData is passed straight to the adapter as the text.
            TextViewBindingAdapter.setText(this.tipText, rawData2);
        }
    }

    @NonNull
    public static ExchangeGiftUnloginTipItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws.
        if ("layout/exchange_gift_unlogin_tip_item_0".equals(view.getTag())) {
            return new ExchangeGiftUnloginTipItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
