package com.tencent.wegame.hall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.hall.LeftDrawerGuestViewAdapter;

/**
 * Guest panel of the left drawer. Avatar, setting and register clicks go to listener, and
 * unreadCount drives the badge.
 */
public class LayoutLeftdrawerGuestContentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView registerText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView unreadBadge;
    @NonNull
    public final TextView settingText;
    // variables
    @Nullable
    private LeftDrawerGuestViewAdapter.Listener listener;
    @Nullable
    private Integer unreadCount;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener settingClickListener;
    @Nullable
    private final android.view.View.OnClickListener registerClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;

    /**
     * Flags: 0x1 is listener, 0x2 is unreadCount and 0x4 is a full rebind. 0x8 and 0x10 record the
     * badge branch during executeBindings.
     */
    private long mDirtyFlags = -1;
    public LayoutLeftdrawerGuestContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 the avatar, 2 the setting text, 3 the badge and 4 the register
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (RoundedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.registerText = (TextView) bindings[4];
        this.registerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadBadge = (ImageView) bindings[3];
        this.unreadBadge.setTag(null);
        this.settingText = (TextView) bindings[2];
        this.settingText.setTag(null);
        setRootTag(root);
        // listeners
        settingClickListener = new OnClickListener(this, 2);
        registerClickListener = new OnClickListener(this, 3);
        loginClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 12 and 8 match those sent by notifyPropertyChanged in the setters below. Unknown ids
        // return false.
        if (12 == variableId) {
            setListener((LeftDrawerGuestViewAdapter.Listener) variable);
        }
        else if (8 == variableId) {
            setUnreadCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Click handlers read listener at click time, so a new listener takes effect without any view
     * being rebound.
     */
    public void setListener(@Nullable LeftDrawerGuestViewAdapter.Listener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setUnreadCount(@Nullable Integer unreadCount) {
        this.unreadCount = unreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int unreadCountGtInteger0UnreadBadgeAndroidViewViewGONEUnreadBadgeAndroidViewViewVISIBLE = 0;
        boolean unreadCountGtInteger0 = false;
        LeftDrawerGuestViewAdapter.Listener listener = this.listener;
        java.lang.Integer unreadCount = this.unreadCount;

        // 0x6 covers an unreadCount change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                // read unreadCount > 0
                unreadCountGtInteger0 = DynamicUtil.safeUnbox(unreadCount) > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(unreadCountGtInteger0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read unreadCount > 0 ? View.GONE : View.VISIBLE
                unreadCountGtInteger0UnreadBadgeAndroidViewViewGONEUnreadBadgeAndroidViewViewVISIBLE = ((unreadCountGtInteger0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click listeners are attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarImage.setOnClickListener(loginClickListener);
            this.registerText.setOnClickListener(registerClickListener);
            this.settingText.setOnClickListener(settingClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.unreadBadge.setVisibility(unreadCountGtInteger0UnreadBadgeAndroidViewViewGONEUnreadBadgeAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LeftDrawerGuestViewAdapter.Listener listener = this.listener;
        // listener != null
        boolean listenerNotNull = false;



        // A null listener makes every click a no-op, and unknown source ids do nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onLoginClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onSettingClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onRegisterClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutLeftdrawerGuestContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or binding throws.
        if (!"layout/layout_leftdrawer_guest_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeftdrawerGuestContentBinding(bindingComponent, view);
    }
}
