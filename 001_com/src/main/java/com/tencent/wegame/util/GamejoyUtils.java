/*
 * Provides helpers for the signed-in user and for decorating a name TextView with grade and gender
 * icons. The current user is read from the user service's LiveData on each call, so the result is
 * whatever value that LiveData holds at that moment. Icon resource ids come from GenderUtils and
 * ChannelOwnerInfo, and 0 is treated as having no icon.
 */
package com.tencent.wegame.util;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelOwnerInfo;
import com.tencent.wegame.common.textspan.CenteredImageSpan;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class GamejoyUtils {

    /**
     * A null userId or no signed-in user gives false rather than an exception.
     */
    public static boolean isCurrentUser(String userId) {
        UserServiceProtocol.User user = getCurrentUser();
        return userId != null && user != null && userId.equals(user.getUserId());
    }

    public static UserServiceProtocol.User getCurrentUser() {
        UserServiceProtocol service = WGServiceManager.getService(UserServiceProtocol.class);
        LiveData<UserServiceProtocol.User> userLiveData = service.getUserLiveData();
        // Null when the service has no LiveData or the LiveData has no value yet.
        return userLiveData == null ? null : userLiveData.getValue();
    }

    public static String getCurrentUserId(){
        UserServiceProtocol.User user = getCurrentUser();
        // An empty string stands for no signed-in user, so callers never receive null.
        return user != null ? user.getUserId() : "";
    }

    public static void setGenderAndGradeDrawables(TextView textView, Integer gender, Integer grade) {
        int genderDrawableResourceId = gender != null ? GenderUtils.getGenderResId(gender) : 0;
        int gradeDrawableResourceId = grade != null ? ChannelOwnerInfo.getGradeResoucesId(grade, true) : 0;

        // Grade goes in the left drawable slot and gender in the right; a 0 id leaves that slot
        // empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(gradeDrawableResourceId, 0, genderDrawableResourceId, 0);
    }

    public static void setGradeDrawable(TextView textView, Integer gender, Integer grade) {
        int gradeDrawableResourceId = grade != null ? ChannelOwnerInfo.getGradeResoucesId(grade, true) : 0;

        // Only the grade icon is shown, in the right slot, and a null grade clears it.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, gradeDrawableResourceId, 0);
    }

    public static void setNameWithIcons(TextView textView, String name, Integer gender, Integer grade) {
        if(null == textView || null == textView.getContext()) {
            return;
        }

        Context context = textView.getContext();
        // The text is reset first, so calling this again replaces the icons rather than adding
        // more.
        textView.setText(name == null ? "" : name);

        int genderDrawableResourceId = gender != null ? GenderUtils.getGenderResId(gender) : 0;
        int gradeDrawableResourceId = grade != null ? ChannelOwnerInfo.getGradeResoucesId(grade, true) : 0;

        if(0 != gradeDrawableResourceId) {
            CenteredImageSpan gradeSpan = new CenteredImageSpan(context, gradeDrawableResourceId);
            // The id's digits serve only as placeholder text, and the span set over their whole
            // length draws the icon in their place.
            SpannableString gradeSpannableStr = new SpannableString(gradeDrawableResourceId+"");
            gradeSpannableStr.setSpan(gradeSpan, 0, gradeSpannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(gradeSpannableStr);
        }

        if(0 != genderDrawableResourceId) {
            // 4dp converted to pixels is passed as both sizes of the gender icon; the grade icon
            // gets no size, and it is always appended before the gender icon.
            int size = (int) DeviceUtils.dp2px(context, 4);

            CenteredImageSpan genderSpan = new CenteredImageSpan(context, genderDrawableResourceId, size, size);
            SpannableString genderSpannableStr = new SpannableString(genderDrawableResourceId+"");
            genderSpannableStr.setSpan(genderSpan, 0, genderSpannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(genderSpannableStr);
        }
    }
}
