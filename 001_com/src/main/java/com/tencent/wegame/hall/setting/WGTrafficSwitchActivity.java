/*
 * Image-loading network preference screen with three checkbox items: all networks, Wi-Fi only and
 * manual, carrying the values 0, 2 and 3. All networks starts checked and the other two start
 * unchecked. Each item's listener acts only when that item becomes checked: it sets that item on
 * and the other two off, so the three behave like a single-choice group. Unchecking an item
 * triggers nothing.
 */
package com.tencent.wegame.hall.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.components.preference.CheckBoxItemPreference;
import com.tencent.wegame.hall.components.preference.PreferenceActivity;

@NavigationBar
public class WGTrafficSwitchActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.info_image_load_setting);
        enableBackBarButton();
        final Resources resources = getResources();

        CheckBoxItemPreference checkBoxItemPreferenceAllNetwork = new CheckBoxItemPreference(getApplicationContext());
        checkBoxItemPreferenceAllNetwork.setTitle(resources.getString(R.string.info_image_load_all_network));
        checkBoxItemPreferenceAllNetwork.value = 0;
        checkBoxItemPreferenceAllNetwork.setChecked(true, false);
        getPreferenceManager().addPreference(checkBoxItemPreferenceAllNetwork);

        // The final aliases let each anonymous listener below reach all three items.
        final CheckBoxItemPreference checkAll = checkBoxItemPreferenceAllNetwork;

        CheckBoxItemPreference checkBoxItemPreferenceWifi = new CheckBoxItemPreference(getApplicationContext());
        checkBoxItemPreferenceWifi.setTitle(resources.getString(R.string.info_image_load_only_wifi));
        checkBoxItemPreferenceWifi.value = 2;
        checkBoxItemPreferenceWifi.setChecked(false, false);
        getPreferenceManager().addPreference(checkBoxItemPreferenceWifi);

        final CheckBoxItemPreference checkWifi = checkBoxItemPreferenceWifi;

        CheckBoxItemPreference checkBoxItemPreferenceManual = new CheckBoxItemPreference(getApplicationContext());
        checkBoxItemPreferenceManual.setTitle(resources.getString(R.string.info_image_load_manual));
        checkBoxItemPreferenceManual.value = 3;
        checkBoxItemPreferenceManual.setChecked(false, false);
        getPreferenceManager().addPreference(checkBoxItemPreferenceManual);

        final CheckBoxItemPreference checkManual = checkBoxItemPreferenceManual;

        checkBoxItemPreferenceAllNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // For example, tapping Wi-Fi while all networks is checked fires the Wi-Fi
                // listener with isChecked true. That listener clears all networks and manual and
                // leaves Wi-Fi as the only checked item. This branch handles the mirror case for
                // all networks.
                if (isChecked) {
                    checkAll.setChecked(true, false);
                    checkWifi.setChecked(false, false);
                    checkManual.setChecked(false, false);
                }
            }
        });

        checkBoxItemPreferenceWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // This branch makes Wi-Fi the single checked item.
                if (isChecked) {
                    checkAll.setChecked(false, false);
                    checkWifi.setChecked(true, false);
                    checkManual.setChecked(false, false);
                }
            }
        });


        checkBoxItemPreferenceManual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // This branch makes manual the single checked item. When an item is unchecked, no
                // branch runs, so the other items stay as they were.
                if (isChecked) {
                    checkAll.setChecked(false, false);
                    checkWifi.setChecked(false, false);
                    checkManual.setChecked(true, false);
                }
            }
        });
    }
}
