/*
 * Holds ListAlertItem, a mutable pair of display text and a checked flag for one entry in a
 * list-style alert.
 */
package com.tencent.gamejoy.ui.setting;

public class SettingActivity {

    public static class ListAlertItem {
        public String text; // 不同list条目的文字不同
        public boolean checked;

        public ListAlertItem(String text, boolean checked) {
            this.text = text;
            this.checked = checked;
        }
    }
}
