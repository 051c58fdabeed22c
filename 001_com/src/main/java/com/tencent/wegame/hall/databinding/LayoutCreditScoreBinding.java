/*
 * Binds the credit score layout: it holds the root LinearLayout and two TextViews located through
 * an id table, and tracks whether a rebind is pending. No variables or observed fields feed it, so
 * a rebind only clears the dirty mask. bind checks the root view's tag before building the object.
 */
package com.tencent.wegame.hall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.hall.R;

public class LayoutCreditScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slot 1 holds the score text, slot 2 the
        // rank text, and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit_score_view, 1);
        sViewsWithIds.put(R.id.credit_score_rank_view, 2);
    }
    // views
    @NonNull
    public final TextView creditScoreRankView;
    @NonNull
    public final TextView creditScoreView;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, marking everything dirty until the constructor's invalidateAll narrows
     * the mask to 0x1.
     */
    private long mDirtyFlags = -1;
    public LayoutCreditScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.creditScoreRankView = (TextView) bindings[2];
        this.creditScoreView = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full rebind, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so an invalidateAll that comes later
            // sets it again for the next pass. Nothing else is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutCreditScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag does not name this layout, for example a
        // root from another layout or an untagged view.
        if (!"layout/layout_credit_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCreditScoreBinding(bindingComponent, view);
    }
}
