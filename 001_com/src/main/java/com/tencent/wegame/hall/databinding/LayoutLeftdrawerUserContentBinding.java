/*
 * Binds a left-drawer user panel layout to nine nullable values and sends its clicks to one
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * affected derived values into the views. The constructor maps seventeen views, creates nine click
 * forwarders numbered 1 to 9 and calls invalidateAll, so the first pass attaches the click
 * listeners and sets every bound attribute. Clicks come back through _internalCallbackOnClick,
 * which reads the current listener at click time.
 */
package com.tencent.wegame.hall.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.wegame.hall.R;

/**
 * Implements the generated callback Listener so that each OnClickListener created with an id calls
 * back into _internalCallbackOnClick with that same id.
 */
public class LayoutLeftdrawerUserContentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; here only the exchange label, which
     * lands in slot 16 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // exchangeLabel is reached this way, which is why the constructor does not clear its tag
        // as it does for the tagged views.
        sViewsWithIds.put(R.id.my_exchange_label_view, 16);
    }
    // views
    @NonNull
    public final android.widget.ImageView vipIcon;
    @NonNull
    public final android.widget.FrameLayout headContainer;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.RelativeLayout infoLayout;
    @NonNull
    public final android.widget.TextView exchangeLabel;
    @NonNull
    public final android.widget.TextView settingsText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.TextView loginText;
    @NonNull
    public final android.widget.TextView mailText;
    @NonNull
    public final android.widget.TextView fansText;
    @NonNull
    public final android.widget.TextView logoutText;
    // variables
    @Nullable
    private com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo;
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.Integer rank;
    @Nullable
    private java.lang.Integer badgeCount;
    @Nullable
    private java.lang.Integer fansCount;
    @Nullable
    private java.lang.Boolean loggedIn;
    @Nullable
    private java.lang.String avatarUrl;
    @Nullable
    private com.tencent.wegame.hall.LeftDrawerUserViewAdapter.Listener listener;
    @Nullable
    private java.lang.Integer vipLevel;
    // bits of the bindings that still have to be rebound
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener logoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener infoClickListener;
    @Nullable
    private final android.view.View.OnClickListener settingsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mailClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;

    /**
     * Slot 0 of the seventeen-entry array is the root frame; each tagged view has its tag cleared
     * once captured. Forwarder ids: close icon 1, head container 2, action layout 3, name text 4,
     * mail text 5, settings text 6, info layout 7, logout text 8, login text 9.
     */
    public LayoutLeftdrawerUserContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.vipIcon = (android.widget.ImageView) bindings[2];
        this.vipIcon.setTag(null);
        this.headContainer = (android.widget.FrameLayout) bindings[3];
        this.headContainer.setTag(null);
        this.avatarImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[5];
        this.backgroundImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[8];
        this.nameText.setTag(null);
        this.infoLayout = (android.widget.RelativeLayout) bindings[11];
        this.infoLayout.setTag(null);
        this.exchangeLabel = (android.widget.TextView) bindings[16];
        this.settingsText = (android.widget.TextView) bindings[10];
        this.settingsText.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.levelText = (android.widget.TextView) bindings[7];
        this.levelText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[15];
        this.arrowIcon.setTag(null);
        this.loginText = (android.widget.TextView) bindings[14];
        this.loginText.setTag(null);
        this.mailText = (android.widget.TextView) bindings[9];
        this.mailText.setTag(null);
        this.fansText = (android.widget.TextView) bindings[12];
        this.fansText.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[13];
        this.logoutText.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.logoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.infoClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.settingsClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.mailClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.nameClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * 0x200 is the full-rebind bit: every mask tested in executeBindings includes it, so one pass
     * refreshes all views, and it is the only bit that attaches the click listeners. Plain
     * assignment drops other pending bits, which 0x200 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200l;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is pending, including the full-rebind bit set at construction, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter; an unknown id changes nothing and
     * returns false. A value of the wrong type for a known id fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setChannelInfo((com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol.ChannelInfo) variable);
            }
            else if (13 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (7 == variableId) {
                setRank((java.lang.Integer) variable);
            }
            else if (8 == variableId) {
                setBadgeCount((java.lang.Integer) variable);
            }
            else if (16 == variableId) {
                setFansCount((java.lang.Integer) variable);
            }
            else if (4 == variableId) {
                setLoggedIn((java.lang.Boolean) variable);
            }
            else if (10 == variableId) {
                setAvatarUrl((java.lang.String) variable);
            }
            else if (12 == variableId) {
                setListener((com.tencent.wegame.hall.LeftDrawerUserViewAdapter.Listener) variable);
            }
            else if (1 == variableId) {
                setVipLevel((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter stores the value, ORs its own bit under the lock, notifies with its id and
     * requests a rebind. Bits: avatarUrl 0x1, listener 0x2, vipLevel 0x4, fansCount 0x8,
     * channelInfo 0x10, loggedIn 0x20, rank 0x40, subtitle 0x80, badgeCount 0x100. The bit is set
     * before the rebind is requested so the pass it schedules finds it.
     */
    public void setChannelInfo(@Nullable com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setRank(@Nullable java.lang.Integer rank) {
        this.rank = rank;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setBadgeCount(@Nullable java.lang.Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x100l;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setFansCount(@Nullable java.lang.Integer fansCount) {
        this.fansCount = fansCount;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setLoggedIn(@Nullable java.lang.Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setAvatarUrl(@Nullable java.lang.String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so changing the listener redraws
     * nothing; clicks read the field directly.
     */
    public void setListener(@Nullable com.tencent.wegame.hall.LeftDrawerUserViewAdapter.Listener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVipLevel(@Nullable java.lang.Integer vipLevel) {
        this.vipLevel = vipLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the constructor passes 0 to super), so there are no
     * field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock and the fields read into locals, so a setter
     * running during the pass sets a fresh bit for the next pass rather than being cleared unseen.
     * Each block below runs only when its mask shares a bit with the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelInfoImageUrl = null;
        java.lang.String avatarUrl = this.avatarUrl;
        com.tencent.wegame.hall.LeftDrawerUserViewAdapter.Listener listener = this.listener;
        int vipLevelVipVisibilityGoneVipVisibilityVisible = 0;
        java.lang.Integer vipLevel = this.vipLevel;
        java.lang.Integer fansCount = this.fansCount;
        boolean fansCountFansVisibilityInt0 = false;
        java.lang.String fansCountFansText = null;
        int fansCountFansVisibility = 0;
        int levelTextColor = 0;
        com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo = this.channelInfo;
        java.lang.Boolean loggedIn = this.loggedIn;
        boolean loggedInLevelTextColorC8GJLevelTextColorC4GJ = false;
        java.lang.Integer rank = this.rank;
        java.lang.String subtitle = this.subtitle;
        int badgeCountArrowVisibility = 0;
        java.lang.Integer badgeCount = this.badgeCount;
        java.lang.String backgroundImageLoggedInBackgroundImageAndroidStringEmpty = null;

        // vipLevel above 0 hides the VIP icon; a null vipLevel unboxes to 0, so null or 0 gives
        // VISIBLE and 3 gives GONE.
        if ((dirtyFlags & 0x204l) != 0) {

                // read vipLevel > 0
                boolean vipLevelVipLevel0 = DynamicUtil.safeUnbox(vipLevel) > 0;
            // Bits 0x4000 and 0x8000 record in the local snapshot which branch of the vipLevel
            // test was taken.
            if((dirtyFlags & 0x204l) != 0) {
                if(vipLevelVipLevel0) {
                        dirtyFlags |= 0x8000l;
                }
                else {
                        dirtyFlags |= 0x4000l;
                }
            }


                // read vipLevel > 0 ? View.GONE : View.VISIBLE
                vipLevelVipVisibilityGoneVipVisibilityVisible = ((vipLevelVipLevel0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // fansCount is unboxed once for both text and visibility: null becomes 0, giving text "0"
        // with the view GONE, while 12 gives "12" and VISIBLE.
        if ((dirtyFlags & 0x208l) != 0) {

                // read fansCount
                int fansCountUnboxed = DynamicUtil.safeUnbox(fansCount);
                // read fansCount > 0
                fansCountFansVisibilityInt0 = fansCountUnboxed > 0;
                // read fansCount + ''
                fansCountFansText = java.lang.String.valueOf(fansCountUnboxed);
            if((dirtyFlags & 0x208l) != 0) {
                if(fansCountFansVisibilityInt0) {
                        dirtyFlags |= 0x80000l;
                }
                else {
                        dirtyFlags |= 0x40000l;
                }
            }


                // read fansCount > 0 ? View.VISIBLE : View.GONE
                fansCountFansVisibility = ((fansCountFansVisibilityInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // loggedIn drives both the level text color and the background image; null unboxes to
        // false. The mask includes channelInfo's bit 0x10 so a channelInfo change alone still
        // recomputes the background.
        if ((dirtyFlags & 0x230l) != 0) {

                // read loggedIn
                loggedInLevelTextColorC8GJLevelTextColorC4GJ = DynamicUtil.safeUnbox(loggedIn);
            // 0x800 marks the logged-in branch and is the only gate for reading the channel icon
            // below; 0x400 marks logged out. The icon is therefore re-read only when loggedIn,
            // channelInfo or the full-rebind bit is dirty and loggedIn is true.
            if((dirtyFlags & 0x230l) != 0) {
                if(loggedInLevelTextColorC8GJLevelTextColorC4GJ) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }
            // Bits 0x10000 and 0x20000 record the loggedIn branch for the color test, whose mask
            // leaves out channelInfo.
            if((dirtyFlags & 0x220l) != 0) {
                if(loggedInLevelTextColorC8GJLevelTextColorC4GJ) {
                        dirtyFlags |= 0x20000l;
                }
                else {
                        dirtyFlags |= 0x10000l;
                }
            }
            // A channelInfo-only change skips this and leaves levelTextColor at 0, but
            // setTextColor below uses the same 0x220 mask, so that 0 is never written.
            if((dirtyFlags & 0x220l) != 0) {

                // read loggedIn ? R.color.C8_GJ : R.color.C4_GJ
                levelTextColor = ((loggedInLevelTextColorC8GJLevelTextColorC4GJ) ? (getColorFromResource(levelText, R.color.C8_GJ)) : (getColorFromResource(levelText, R.color.C4_GJ)));
            }
        }
        // badgeCount above 0 hides the arrow icon; null counts as 0 and leaves it VISIBLE.
        if ((dirtyFlags & 0x300l) != 0) {

                // read badgeCount > 0
                boolean badgeCountArrowVisibility0 = DynamicUtil.safeUnbox(badgeCount) > 0;
            if((dirtyFlags & 0x300l) != 0) {
                if(badgeCountArrowVisibility0) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }


                // read badgeCount > 0 ? View.GONE : View.VISIBLE
                badgeCountArrowVisibility = ((badgeCountArrowVisibility0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Logged in, the background source is channelInfo.channelIcon, or null when channelInfo is
        // null.
        if ((dirtyFlags & 0x800l) != 0) {

                // read channelInfo != null
                boolean channelInfoNull = (channelInfo) != (null);


                // read channelInfo != null ? channelInfo.imageUrl : null
                channelInfoImageUrl = ((channelInfoNull) ? (channelInfo.channelIcon) : (null));
        }
        // Logged out gives an empty string for the background URL; logged in with no channelInfo
        // gives null. Either way setPicUrl gets a null drawable as its third argument.
        if ((dirtyFlags & 0x230l) != 0) {

                // read loggedIn ? channelInfo.imageUrl : ""
                backgroundImageLoggedInBackgroundImageAndroidStringEmpty = ((loggedInLevelTextColorC8GJLevelTextColorC4GJ) ? (channelInfoImageUrl) : (""));
        }

        // Views are written only after every value is derived, each under the same mask as its
        // computation.
        if ((dirtyFlags & 0x204l) != 0) {

            this.vipIcon.setVisibility(vipLevelVipVisibilityGoneVipVisibilityVisible);
        }
        // The forwarders are final fields, so attaching them on the full-rebind pass is enough for
        // the life of the binding.
        if ((dirtyFlags & 0x200l) != 0) {

            this.headContainer.setOnClickListener(avatarClickListener);
            this.nameText.setOnClickListener(nameClickListener);
            this.infoLayout.setOnClickListener(infoClickListener);
            this.settingsText.setOnClickListener(settingsClickListener);
            this.actionLayout.setOnClickListener(actionClickListener);
            this.closeIcon.setOnClickListener(closeClickListener);
            this.loginText.setOnClickListener(loginClickListener);
            this.mailText.setOnClickListener(mailClickListener);
            this.logoutText.setOnClickListener(logoutClickListener);
        }
        // The avatar is set from avatarUrl, with the common default head drawable passed as the
        // third argument to setPicUrl.
        if ((dirtyFlags & 0x201l) != 0) {

            com.tencent.wegame.hall.LeftDrawerUserViewAdapter.setPicUrl(this.avatarImage, avatarUrl, getDrawableFromResource(avatarImage, R.drawable.common_default_head));
        }
        if ((dirtyFlags & 0x230l) != 0) {

            com.tencent.wegame.hall.LeftDrawerUserViewAdapter.setPicUrl(this.backgroundImage, backgroundImageLoggedInBackgroundImageAndroidStringEmpty, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x208l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, fansCountFansText);
            this.fansText.setVisibility(fansCountFansVisibility);
        }
        // levelText is bound from three variables, rank through setGradeIcon, subtitle as text and
        // loggedIn as color, each under its own mask so one change does not rewrite the others.
        if ((dirtyFlags & 0x240l) != 0) {

            com.tencent.wegame.hall.LeftDrawerUserViewAdapter.setGradeIcon(this.levelText, rank);
        }
        if ((dirtyFlags & 0x280l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, subtitle);
        }
        if ((dirtyFlags & 0x220l) != 0) {

            this.levelText.setTextColor(levelTextColor);
        }
        // Arrow visibility changes only with badgeCount or a full rebind.
        if ((dirtyFlags & 0x300l) != 0) {

            this.arrowIcon.setVisibility(badgeCountArrowVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.tencent.wegame.hall.LeftDrawerUserViewAdapter.Listener listener = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The listener is read afresh on each click, so one set after binding works without a
        // rebind, and a null listener makes every click do nothing. An id outside 1 to 9 matches
        // no case and is ignored.
        switch(sourceId) {
            // Id 1 comes from the close icon and calls onLoginClick.
            case 1: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onLoginClick();
                }
                break;
            }
            // Id 2 comes from the head container and calls onAvatarClick.
            case 2: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onAvatarClick();
                }
                break;
            }
            // Id 3 comes from the action layout and also calls onAvatarClick.
            case 3: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onAvatarClick();
                }
                break;
            }
            // Id 4 comes from the name text and calls onChannelClick.
            case 4: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onChannelClick();
                }
                break;
            }
            // Id 5 comes from the mail text and calls onGradeClick.
            case 5: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onGradeClick();
                }
                break;
            }
            // Id 6 comes from the settings text and calls onPhoneBindClick.
            case 6: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onPhoneBindClick();
                }
                break;
            }
            // Id 7 comes from the info layout and calls onLogoutClick.
            case 7: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onLogoutClick();
                }
                break;
            }
            // Id 8 comes from the logout text and calls onMessageClick.
            case 8: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMessageClick();
                }
                break;
            }
            // Id 9 comes from the login text and calls onSettingClick.
            case 9: {
                listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSettingClick();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a view whose tag equals this layout's binding tag string; any other tag, null
     * included, throws RuntimeException naming that tag. bindingComponent may be null and is
     * passed through to the constructor.
     */
    @NonNull
    public static LayoutLeftdrawerUserContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        android.view.View root = view;
        Object tagObject = root.getTag();
        if (!("layout/layout_leftdrawer_user_content_0".equals(tagObject))) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new LayoutLeftdrawerUserContentBinding(bindingComponent, root);
    }
}
