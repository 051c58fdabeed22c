/*
 * A preference that only swaps in the category layout; binding and clicks work as in Preference.
 */
package com.tencent.wegame.hall.components.preference;

import android.content.Context;

import com.tencent.wegame.hall.R;

public class PreferenceCategory extends Preference {

    public PreferenceCategory(Context context) {
        super(context);
        setLayoutResource(R.layout.x_preference_catalog);
    }
}
