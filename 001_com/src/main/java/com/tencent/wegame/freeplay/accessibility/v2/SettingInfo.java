package com.tencent.wegame.freeplay.accessibility.v2;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * 自动设置过程中查找到的节点信息
 */
public class SettingInfo {

    public static class NodeInfo {
        public AccessibilityNodeInfo node;
        public AccessibilityNodeInfo parentNode;
        public boolean found;   // 是否找到
        public boolean checked; // 开关节点是否已打开
    }
}
