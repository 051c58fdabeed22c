/*
 * Config whose rule items list package names to shield together with notification texts and parent
 * notification texts.
 */
package com.tencent.wegame.freeplay.config.pojo;

import com.tencent.wegame.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShieldNotificationSetting extends IConfig<ShieldNotificationSetting.NotificationStrConfig> {

    public static class NotificationStrConfig extends BaseConfigItem {

        //屏蔽的包名
        public List<String> shieldPkgs;
        //通知文本
        public List<String> notiTexts;
        //父级通知文本
        public List<String> parentNotiTexts;

        @Override
        public NotificationStrConfig clone() throws CloneNotSupportedException {
            // super.clone copies only the list references, so each list is replaced by a fresh
            // ArrayList copy and changes to the clone's lists leave the original's alone. All
            // three lists must be non-null, because new ArrayList(null) throws
            // NullPointerException.
            NotificationStrConfig clone = (NotificationStrConfig) super.clone();
            clone.notiTexts = new ArrayList<>(notiTexts);
            clone.parentNotiTexts = new ArrayList<>(parentNotiTexts);
            clone.shieldPkgs = new ArrayList<>(shieldPkgs);
            return clone;
        }

        public static boolean isValid(NotificationStrConfig str) {
            // Both notiTexts and shieldPkgs must be non-empty; parentNotiTexts is not checked.
            return str != null && !CollectionUtils.isEmpty(str.notiTexts)
                    && !CollectionUtils.isEmpty(str.shieldPkgs);
        }

        @Override
        public String toString() {
            return super.toString() + " NotificationStrConfig{" +
                    "notiTexts=" + notiTexts +
                    ", parentNotiTexts=" + parentNotiTexts +
                    ", shieldPkgs=" + shieldPkgs +
                    '}';
        }
    }
}
