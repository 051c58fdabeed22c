package com.tencent.wegame.gamefriend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.wegame.gamefriend.R;

/**
 * WeChat page of the game-friend tab: game friends need a QQ account, so it offers to switch account through GameFriendWXContentFragment.
 */
public class FragmentGamefriendWxContentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_wx_change_account_button, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView changeAccountButton;
    @Nullable
    private com.tencent.wegame.gamefriend.GameFriendWXContentFragment fragment;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public FragmentGamefriendWxContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.changeAccountButton = (TextView) bindings[1];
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

    public void setFragment(@Nullable com.tencent.wegame.gamefriend.GameFriendWXContentFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.tencent.wegame.gamefriend.GameFriendWXContentFragment getFragment() {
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
        final com.tencent.wegame.gamefriend.GameFriendWXContentFragment fragment = this.fragment;
        if ((dirtyFlags & 0x3L) != 0) {
            // The button switches to a QQ account through the fragment; without a fragment it does
            // nothing.
            this.changeAccountButton.setOnClickListener(fragment == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.changeLoginAccount();
                }
            });
        }
    }

    @NonNull
    public static FragmentGamefriendWxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_gamefriend_wx_content, root, attachToRoot), null);
    }

    @NonNull
    public static FragmentGamefriendWxContentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentGamefriendWxContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gamefriend_wx_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGamefriendWxContentBinding(bindingComponent, view);
    }
}
