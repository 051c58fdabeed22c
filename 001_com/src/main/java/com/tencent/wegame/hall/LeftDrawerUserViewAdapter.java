/*
 * Adapter for the drawer's signed-in state. Setters store profile text, level, grade icon and
 * channel info, and each one ends by calling clear(). onBindHolder then pushes the stored values
 * into the generated binding. refreshState derives two 0/1 flags, for floating-window permission
 * and for phone binding, from a permission check, saved config flags and the user service's live
 * data. Two static BindingAdapter methods let layouts load images and grade drawables through
 * custom attributes.
 */
package com.tencent.wegame.hall;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.ffloater.floatwindow.FloatWindowPermissionChecker;
import com.tencent.dslist.core.ViewAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerUserContentBinding;
import com.tencent.wegame.util.GamejoyUtils;

public class LeftDrawerUserViewAdapter extends ViewAdapter {
    public interface Listener {
        void onAvatarClick();

        void onChannelClick();

        void onLoginClick();

        void onSettingClick();

        void onGradeClick();

        void onMessageClick();

        void onLogoutClick();

        void onPhoneBindClick();

        void onExchangeGiftClick();

        void onHomepageClick();

        void onManagerClick();

        void onRecentVisitClick();
    }

    private final Listener listener;

    /**
     * Assigned only through setUserInfo, which passes each value through StringUtils.safeStr.
     */
    @NonNull
    private String nickName;

    @NonNull
    private String userSign;

    private int level;

    /**
     * An Integer, so it can be null; passed unchanged to the binding.
     */
    private Integer gradeIcon;

    private GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo;

    private int permissionState = 0;
    private int phoneBindState = 0;

    public LeftDrawerUserViewAdapter(Context context,
                                     Listener listener) {
        super(context,
                R.layout.layout_leftdrawer_user_content);
        this.listener = listener;
    }

    public void setUserInfo(String nickName, String userSign, Integer gradeRes) {
        this.nickName = StringUtils.safeStr(nickName);
        this.userSign = StringUtils.safeStr(userSign);
        this.gradeIcon = gradeRes;

        // refreshState runs first so both flags are current. It also calls clear(), so clear()
        // runs twice here.
        refreshState();
        clear();
    }

    public void setLevel(int level) {
        this.level = level;
        clear();
    }

    public void refreshState() {
        // Both flags are reset so stale values from an earlier call cannot remain.
        permissionState = 0;
        phoneBindState = 0;
        boolean havePermission = FloatWindowPermissionChecker.hasPermission(getContext());
        boolean clickFlag = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_PERMISSION", false);
        if (havePermission || clickFlag) {
            permissionState = 1;
        }
        // 手机号绑定状态
        boolean clicked = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_BING_PHONE", false);
        UserServiceProtocol.PhoneBindInfo phoneBindInfo;
        try {
            // Any failure along this chain, such as a missing service or no current user value,
            // counts as having no binding info.
            phoneBindInfo = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue().getPhoneBindInfo();
        } catch (Exception ignore) {
            phoneBindInfo = null;
        }
        // Example: with the bind-phone flag false and no known phone number, isUnBindState is true
        // and phoneBindState stays 0. A stored number or a true flag makes it 1.
        boolean isUnBindState = !clicked && (phoneBindInfo == null || TextUtils.isEmpty(phoneBindInfo.phoneNumber)) ? true : false;
        if (!isUnBindState) {
            phoneBindState = 1;
        }
        clear();
    }

    public void setChannelInfo(GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        clear();
    }

    @Override
    protected void onBindHolder(ViewHolder viewHolder, boolean isOnBind) {
        LayoutLeftdrawerUserContentBinding binding =
                DataBindingUtil.bind(viewHolder.getItemView());
        binding.setAvatarUrl(nickName);
        binding.setSubtitle(userSign);
        binding.setChannelInfo(channelInfo);
        // loggedIn depends only on channelInfo having a non-empty channelIcon, not on the user
        // service.
        binding.setLoggedIn(channelInfo != null && !TextUtils.isEmpty(channelInfo.channelIcon));
        binding.setFansCount(level);
        binding.setBadgeCount(permissionState);
        binding.setVipLevel(phoneBindState);
        binding.setRank(gradeIcon);
        binding.setListener(listener);
    }

    /**
     * requireAll = false lets either attribute be set on its own, and a missing one arrives as
     * null.
     */
    @BindingAdapter(requireAll = false, value = {"picUrl", "defaultDrawable"})
    public static void setPicUrl(ImageView view, String url, Drawable defaultIcon) {
        WGImageLoader.displayImage(url, view, defaultIcon);
    }

    @BindingAdapter(requireAll = false, value = {"gradeIcon"})
    public static void setGradeIcon(TextView textView, Integer gradeIcon) {
        // Passes null as the second argument and the grade value as the third.
        GamejoyUtils.setGenderAndGradeDrawables(textView, null, gradeIcon);
    }
}
