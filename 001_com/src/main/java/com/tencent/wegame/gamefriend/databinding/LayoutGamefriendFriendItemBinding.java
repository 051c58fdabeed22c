package com.tencent.wegame.gamefriend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.dslist.adapterview.HorzScrollView;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.gamefriend.view.FirstViewBetterLengthLinearLayout;
import com.tencent.wegame.gamefriend.R;

/**
 * One friend row: head, name, account and platform text, the game and its status, and the labels.
 */
public class LayoutGamefriendFriendItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_friend_head, 1);
        sViewsWithIds.put(R.id.gamefriend_friend_name, 2);
        sViewsWithIds.put(R.id.gamefriend_friend_name_split, 3);
        sViewsWithIds.put(R.id.gamefriend_friend_account_plat, 4);
        sViewsWithIds.put(R.id.gamefriend_friend_label_layout, 5);
        sViewsWithIds.put(R.id.gamefriend_friend_label_list, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView headView;
    @NonNull
    public final TextView userNameView;
    @NonNull
    public final View userNameSplitView;
    @NonNull
    public final TextView accountTypeAndPlatTypeView;
    @NonNull
    public final FirstViewBetterLengthLinearLayout labelLayout;
    @NonNull
    public final HorzScrollView labelListView;
    @Nullable
    private com.tencent.wegame.gamefriend.item.FriendItemData rawData;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public LayoutGamefriendFriendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headView = (ImageView) bindings[1];
        this.userNameView = (TextView) bindings[2];
        this.userNameSplitView = (View) bindings[3];
        this.accountTypeAndPlatTypeView = (TextView) bindings[4];
        this.labelLayout = (FirstViewBetterLengthLinearLayout) bindings[5];
        this.labelListView = (HorzScrollView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are assigned for this layout, so variables are set only through their setters.
        return false;
    }

    public void setRawData(@Nullable com.tencent.wegame.gamefriend.item.FriendItemData rawData) {
        this.rawData = rawData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.tencent.wegame.gamefriend.item.FriendItemData getRawData() {
        return rawData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.tencent.wegame.gamefriend.item.FriendItemData rawData = this.rawData;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null row shows an empty name and the default head; FriendItem fills the rest.
            String userName = rawData != null ? rawData.userName : null;
            String headUrl = rawData != null ? rawData.userHeadPicUrl : null;
            this.userNameView.setText(userName);
            WGImageLoader.displayImage(headUrl, this.headView, R.drawable.common_default_head);
        }
    }

    @NonNull
    public static LayoutGamefriendFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.layout_gamefriend_friend_item, root, attachToRoot), null);
    }

    @NonNull
    public static LayoutGamefriendFriendItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static LayoutGamefriendFriendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_gamefriend_friend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamefriendFriendItemBinding(bindingComponent, view);
    }
}
