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
 * Guest page of the game-friend tab: a hint and a login button bound to GameFriendGuestContentFragment.
 */
public class FragmentGamefriendGuestContentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_guest_login_button, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView loginButton;
    @Nullable
    private com.tencent.wegame.gamefriend.GameFriendGuestContentFragment fragment;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public FragmentGamefriendGuestContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton = (TextView) bindings[1];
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

    public void setFragment(@Nullable com.tencent.wegame.gamefriend.GameFriendGuestContentFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.tencent.wegame.gamefriend.GameFriendGuestContentFragment getFragment() {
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
        final com.tencent.wegame.gamefriend.GameFriendGuestContentFragment fragment = this.fragment;
        if ((dirtyFlags & 0x3L) != 0) {
            // The login button opens the login page through the fragment; without a fragment it
            // does nothing.
            this.loginButton.setOnClickListener(fragment == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.launchLoginPage();
                }
            });
        }
    }

    @NonNull
    public static FragmentGamefriendGuestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_gamefriend_guest_content, root, attachToRoot), null);
    }

    @NonNull
    public static FragmentGamefriendGuestContentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentGamefriendGuestContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gamefriend_guest_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGamefriendGuestContentBinding(bindingComponent, view);
    }
}
