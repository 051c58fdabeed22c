package com.tencent.wegame.gamefriend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.tencent.wegame.gamefriend.R;

/**
 * QQ page of the game-friend tab: the friend list container under a floating header that holds the game section and the friend list title.
 */
public class FragmentGamefriendQqContentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_floating_header_container, 1);
        sViewsWithIds.put(R.id.gamefriend_game_list_layout, 2);
        sViewsWithIds.put(R.id.gamefriend_game_option_layout, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout floatingHeaderContainer;
    @NonNull
    public final LayoutGamefriendGameSectionBinding gameListLayout;
    @NonNull
    public final LayoutGamefriendFriendSectionTitleBinding gameOptionLayout;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public FragmentGamefriendQqContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.floatingHeaderContainer = (LinearLayout) bindings[1];
        this.gameListLayout = LayoutGamefriendGameSectionBinding.bind((View) bindings[2], bindingComponent);
        this.gameOptionLayout = LayoutGamefriendFriendSectionTitleBinding.bind((View) bindings[3], bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        gameListLayout.invalidateAll();
        gameOptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameListLayout.hasPendingBindings()) {
            return true;
        }
        if (gameOptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are assigned for this layout, so variables are set only through their setters.
        return false;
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
        // No variables: the fragment fills the included sections itself.
        executeBindingsOn(gameListLayout);
        executeBindingsOn(gameOptionLayout);
    }

    @NonNull
    public static FragmentGamefriendQqContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_gamefriend_qq_content, root, attachToRoot), null);
    }

    @NonNull
    public static FragmentGamefriendQqContentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentGamefriendQqContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gamefriend_qq_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGamefriendQqContentBinding(bindingComponent, view);
    }
}
