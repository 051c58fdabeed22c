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
import com.tencent.dslist.adapterview.HorzScrollView;
import com.tencent.wegame.gamefriend.R;

/**
 * The game section of friends: its title, the horizontal game strip and a split bar.
 */
public class LayoutGamefriendGameSectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamefriend_game_list_view, 1);
        sViewsWithIds.put(R.id.gamefriend_game_section_split_bar, 2);
        sViewsWithIds.put(R.id.gamefriend_game_section_title, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final HorzScrollView gameListView;
    @NonNull
    public final View splitBarView;
    @NonNull
    public final LayoutGamefriendGameSectionTitleBinding sectionTitleBinding;
    /**
     * One dirty bit per variable plus one for invalidateAll; starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public LayoutGamefriendGameSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gameListView = (HorzScrollView) bindings[1];
        this.splitBarView = (View) bindings[2];
        this.sectionTitleBinding = LayoutGamefriendGameSectionTitleBinding.bind((View) bindings[3], bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        sectionTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitleBinding.hasPendingBindings()) {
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
        // No variables: the adapter fills the strip and the title itself.
        executeBindingsOn(sectionTitleBinding);
    }

    @NonNull
    public static LayoutGamefriendGameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.layout_gamefriend_game_section, root, attachToRoot), null);
    }

    @NonNull
    public static LayoutGamefriendGameSectionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static LayoutGamefriendGameSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_gamefriend_game_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamefriendGameSectionBinding(bindingComponent, view);
    }
}
