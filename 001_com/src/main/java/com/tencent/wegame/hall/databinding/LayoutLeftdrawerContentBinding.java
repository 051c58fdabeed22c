/*
 * Binds the left drawer content layout, whose content frame includes both a guest layout and a
 * user layout, each with its own child binding. The parent watches the two child bindings as
 * observed fields and keeps a three-bit dirty mask. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to both children. So a pending change in either child counts
 * as pending for the whole drawer, and one rebind pass runs all three bindings.
 */
package com.tencent.wegame.hall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.gamejoy.R;

public class LayoutLeftdrawerContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: slot 0 is the root and slot 1 the content frame. The
        // included guest and user layouts sit inside slot 1 and fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_leftdrawer_guest_content", "layout_leftdrawer_user_content"},
            new int[] {2, 3},
            new int[] {R.layout.layout_leftdrawer_guest_content,
                R.layout.layout_leftdrawer_user_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout contentFrame;
    @Nullable
    public final LayoutLeftdrawerGuestContentBinding guestContent;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    public final LayoutLeftdrawerUserContentBinding userContent;

    private long mDirtyFlags = -1;
    public LayoutLeftdrawerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, ids 0 and 1, which onFieldChange dispatches.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.guestContent = (LayoutLeftdrawerGuestContentBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests are handled
        // through this parent.
        setContainedBinding(this.guestContent);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userContent = (LayoutLeftdrawerUserContentBinding) bindings[3];
        setContainedBinding(this.userContent);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind. Bits 0x1 and 0x2 are set by changes in the
                // user and guest content.
                mDirtyFlags = 0x4L;
        }
        guestContent.invalidateAll();
        userContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own mask, so pending work in either child
        // makes the drawer pending even when the mask is zero.
        if (guestContent.hasPendingBindings()) {
            return true;
        }
        if (userContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the user binding and 1 is the guest binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserContent((LayoutLeftdrawerUserContentBinding) object, fieldId);
            case 1 :
                return onChangeGuestContent((LayoutLeftdrawerGuestContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserContent(LayoutLeftdrawerUserContentBinding UserContent, int fieldId) {
        // Only field id 0 marks the binding dirty, here with bit 0x1. For example, a later guest
        // change adds 0x2 for a mask of 0x3, and executeBindings then clears both bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuestContent(LayoutLeftdrawerGuestContentBinding GuestContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared but never inspected, so both children run on every pass whatever
            // bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(guestContent);
        executeBindingsOn(userContent);
    }
    @NonNull
    public static LayoutLeftdrawerContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any root whose tag does not name this layout.
        if (!"layout/layout_leftdrawer_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeftdrawerContentBinding(bindingComponent, view);
    }
}
