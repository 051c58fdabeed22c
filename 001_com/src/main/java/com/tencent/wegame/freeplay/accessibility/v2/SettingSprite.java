package com.tencent.wegame.freeplay.accessibility.v2;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * 在设置页面的节点树上查找文字、开关并点击
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SettingSprite {

    /**
     * 按顺序用每个文字查找，返回第一个文字完全相同的节点；都没有时为 null
     */
    public static AccessibilityNodeInfo findNodeByTexts(AccessibilityNodeInfo rootNode, List<String> texts) {
        if (rootNode == null || texts == null) {
            return null;
        }
        for (String text : texts) {
            List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByText(text);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                if (node != null && node.getText() != null && text.equals(node.getText().toString())) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * 点击节点；节点本身不可点击时点击 parent，再不行就沿父节点向上找第一个可点击的
     */
    public static boolean performClick(AccessibilityNodeInfo node, AccessibilityNodeInfo parent) {
        if (node != null && node.isClickable()) {
            return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        AccessibilityNodeInfo target = parent;
        while (target != null && !target.isClickable()) {
            target = target.getParent();
        }
        return target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * 在文字节点所在的一行（父节点的子树）里找可勾选的开关节点
     */
    public static SettingInfo.NodeInfo findSwitchNode(AccessibilityNodeInfo textNode) {
        SettingInfo.NodeInfo info = new SettingInfo.NodeInfo();
        AccessibilityNodeInfo row = textNode == null ? null : textNode.getParent();
        AccessibilityNodeInfo switchNode = findCheckable(row);
        if (switchNode != null) {
            info.found = true;
            info.node = switchNode;
            info.parentNode = switchNode.getParent();
            info.checked = switchNode.isChecked();
        }
        return info;
    }

    private static AccessibilityNodeInfo findCheckable(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (node.isCheckable()) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findCheckable(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
