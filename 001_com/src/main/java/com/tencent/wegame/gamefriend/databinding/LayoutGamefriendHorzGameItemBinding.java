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
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.gamefriend.R;

/**
 * A game in the horizontal strip: icon, name and how many friends play it.
 */
public class LayoutGamefriendHorzGameItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_game_icon, 1);
        sViewsWithIds.put(R.id.gamefriend_game_name, 2);
        sViewsWithIds.put(R.id.gamefriend_game_friend_count, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView gameIconView;
    @NonNull
    public final TextView gameNameView;
    @NonNull
    public final TextView friendCountView;
    @Nullable
    private com.tencent.wegame.gamefriend.item.FriendGameItemData rawData;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public LayoutGamefriendHorzGameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gameIconView = (ImageView) bindings[1];
        this.gameNameView = (TextView) bindings[2];
        this.friendCountView = (TextView) bindings[3];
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

    public void setRawData(@Nullable com.tencent.wegame.gamefriend.item.FriendGameItemData rawData) {
        this.rawData = rawData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.tencent.wegame.gamefriend.item.FriendGameItemData getRawData() {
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
        final com.tencent.wegame.gamefriend.item.FriendGameItemData rawData = this.rawData;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item shows empty texts and the default icon.
            String gameName = rawData != null ? rawData.getGameName() : null;
            String picUrl = rawData != null ? rawData.getGamePicUrl() : null;
            String friendCount = rawData != null ? rawData.getPlayedFriendCount() + "位好友在玩" : null;
            this.gameNameView.setText(gameName);
            this.friendCountView.setText(friendCount);
            WGImageLoader.displayImage(picUrl, this.gameIconView, R.drawable.default_apk_icon);
        }
    }

    @NonNull
    public static LayoutGamefriendHorzGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.layout_gamefriend_horz_game_item, root, attachToRoot), null);
    }

    @NonNull
    public static LayoutGamefriendHorzGameItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static LayoutGamefriendHorzGameItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_gamefriend_horz_game_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamefriendHorzGameItemBinding(bindingComponent, view);
    }
}
