/*
 * Maps a gender code to its drawable and sets it on a TextView (right slot) or an ImageView, with
 * 0 meaning no icon.
 */
package com.tencent.wegame.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.module_common.R;

public class GenderUtils {

    public static void setGenderDrawable(TextView textView, int gender) {
        int genderDrawableResourceId = getGenderResId(gender);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, genderDrawableResourceId, 0);
    }

    public static void setGenderImage(ImageView imageView, int gender) {
        int genderDrawableResourceId = getGenderResId(gender);
        imageView.setImageResource(genderDrawableResourceId);
    }

    /**
     * Only the service's female and male codes map to icons; any other value returns 0, which
     * setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
     */
    public static int getGenderResId(int gender) {
        if(gender == UserServiceProtocol.Gender.female.toInteger()) {
            return R.drawable.common_sex_female;
        } else if(gender == UserServiceProtocol.Gender.male.toInteger()) {
            return R.drawable.common_sex_male;
        } else {
            return 0;
        }
    }
}
