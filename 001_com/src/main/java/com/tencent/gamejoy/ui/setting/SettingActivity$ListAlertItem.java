/*
 * Holds one entry of a selectable list alert: the text to show and whether it starts out selected.
 */
package com.tencent.gamejoy.ui.setting;

public class SettingActivity$ListAlertItem {
        public String title;
        public boolean selected;

        public SettingActivity$ListAlertItem(String t, boolean s) {
            title = t;
            selected = s;
        }
    }
