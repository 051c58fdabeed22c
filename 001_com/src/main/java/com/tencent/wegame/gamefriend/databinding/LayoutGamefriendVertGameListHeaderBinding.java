/*
 * Generated binding for a layout holding one TextView and no variables. The constructor maps that
 * single view, clears its tag, tags the root and calls invalidateAll, which marks the binding
 * dirty and asks for a rebind. executeBindings has nothing to bind, so its only effect is to clear
 * the dirty flag. hasPendingBindings reports true until then. The static bind factory checks the
 * view's layout tag before it wraps the view.
 */
package com.tencent.wegame.gamefriend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LayoutGamefriendVertGameListHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final TextView textView;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs. It is read and written only under this object's monitor.
     */
    private long dirtyFlags = -1;

    public LayoutGamefriendVertGameListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 1 is the number of views to map, so bindings[0] is the one TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, and any non-zero value makes hasPendingBindings true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock. With no expressions to evaluate, the next
        // hasPendingBindings call returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGamefriendVertGameListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view makes bind throw
        // instead of building a wrong binding.
        if (!"layout/layout_gamefriend_vert_game_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamefriendVertGameListHeaderBinding(bindingComponent, view);
    }
}
