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
import com.tencent.wegame.gamefriend.R;

/**
 * The game-friend tab: a title bar with the avatar (login) and the privacy switch, over the content page container.
 */
public class FragmentGamefriendMainBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_avatar_view, 1);
        sViewsWithIds.put(R.id.gamefriend_privacy_setting_view, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView privacySettingView;
    @Nullable
    private com.tencent.wegame.gamefriend.GameFriendTabFragment fragment;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public FragmentGamefriendMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.privacySettingView = (TextView) bindings[2];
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

    public void setFragment(@Nullable com.tencent.wegame.gamefriend.GameFriendTabFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.tencent.wegame.gamefriend.GameFriendTabFragment getFragment() {
        return fragment;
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
        final com.tencent.wegame.gamefriend.GameFriendTabFragment fragment = this.fragment;
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar and the privacy switch hand their clicks to the fragment; without a
            // fragment they do nothing.
            this.avatarView.setOnClickListener(fragment == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onLoginButtonClick(v);
                }
            });
            this.privacySettingView.setOnClickListener(fragment == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onPrivacyClick(v);
                }
            });
        }
    }

    @NonNull
    public static FragmentGamefriendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_gamefriend_main, root, attachToRoot), null);
    }

    @NonNull
    public static FragmentGamefriendMainBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentGamefriendMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gamefriend_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGamefriendMainBinding(bindingComponent, view);
    }
}
