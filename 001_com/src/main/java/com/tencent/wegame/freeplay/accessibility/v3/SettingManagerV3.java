package com.tencent.wegame.freeplay.accessibility.v3;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.tencent.common.log.TLog;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.freeplay.accessibility.v2.SettingInfo;
import com.tencent.wegame.freeplay.accessibility.v2.SettingSprite;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class SettingManagerV3 extends Handler {

    private SettingInfoV3.Task currentTask;
    private SettingInfoV3.StepInfo currentStep;
    private Context context;
    private boolean terminated;

    private AccessibilityService service;
    private boolean isLastStep;

    private static SettingManagerV3 instance;

    private SettingManagerV3() {

    }

    public static synchronized SettingManagerV3 getInstance() {
        if (instance == null) {
            instance = new SettingManagerV3();
        }
        return instance;
    }

    public void init(Context context, AccessibilityService service) {
        this.service = service;
        this.context = context;
    }

    public void stop() {
        currentTask = null;
        isLastStep = false;
        currentStep = null;
        terminated = true;
    }

    private boolean isTerminated() {
        return terminated;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private AccessibilityNodeInfo findNode(AccessibilityNodeInfo rootNode, String id) {
        AccessibilityNodeInfo node;
        if (rootNode == null) {
            node = null;
            TLog.d("SettingManagerV3", "node is null for id:" + id);
        } else if (TextUtils.isEmpty(id)) {
            node = findScrollableNode(rootNode);
        } else {
            List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByViewId(id);
            node = nodes == null || nodes.isEmpty() ? null : nodes.get(0);
        }
        return node;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onEvent(AccessibilityEvent event) {
        if (isTerminated()) {
            return;
        }
        if (currentTask == null || currentStep == null) {
            return;
        }

        final AccessibilityNodeInfo rootNode = service.getRootInActiveWindow();
        if (rootNode == null) {
            return;
        }

        if (currentStep.found) {
            TLog.i("SettingManagerV3", "current step found " + currentStep);
            return;
        }

        SettingInfoV3.NodeInfo nodeInfo = new SettingInfoV3.NodeInfo();
        if (currentStep.searchAction != null) {
            nodeInfo = currentStep.searchAction.findNode(rootNode); // 拿到nodeinfo
        }

        if (nodeInfo.node == null) {
            nodeInfo.node = SettingSprite.findNodeByTexts(rootNode, currentStep.textsToFound); // 根据text查找节点
            nodeInfo.parentNode = nodeInfo.node == null ? null : nodeInfo.node.getParent();
        }

        if (nodeInfo.node == null && currentStep.needScroll && rootNode != null) {
            AccessibilityNodeInfo scrollNode = findNode(service.getRootInActiveWindow(), currentStep.viewId);
            if (scrollNode == null) {
                TLog.i("SettingManagerV3", "cannot found scrollable node");
                return;
            }
            TLog.i("SettingManagerV3", "perform scroll");
            TLog.i("SettingManagerV3", scrollNode.getClassName() + ", canScrollForward:" + canScrollForward(scrollNode));
            scrollNode.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            return;
        } else if (nodeInfo.node == null && !currentStep.needScroll) {
            return;
        }

        currentStep.found = true;

        // perform node action
        boolean performNodeAction = false;
        if (currentStep.performAction != null) {
            if (currentStep.performAction.checkNode(nodeInfo)) {
                sendBackToApp(true);
                return;
            }
            performNodeAction = currentStep.performAction.performOnNode(nodeInfo);
            TLog.i("SettingManagerV3", "performNodeAction, success:" + performNodeAction);
        }

        if (!isLastStep) {
            if (currentStep.performAction == null) {
                TLog.i("SettingManagerV3", "find node, perform click and to next step, node:" + nodeInfo.node);
                SettingSprite.performClick(nodeInfo.node, nodeInfo.node.getParent());
            }

            TLog.i("SettingManagerV3", "after click send CMD_NEXT_STEP");

            sendEmptyMessage(CMD_NEXT_STEP);
        } else {
            TLog.i("SettingManagerV3", "isLast step, find switchNode txt:" + nodeInfo.node.getText());
            // 最后一步无需回退时，不点击，直接以失败结束
            if (!currentTask.needBack) {
                TLog.i("SettingManagerV3", "no need back, cancle click, return");
                finishTask(false);
                return;
            }

            if (currentStep.performAction == null) {
                TLog.i("SettingManagerV3", "islaststep find switcher");
                // 找到开关节点，未打开时点击
                SettingInfo.NodeInfo info = SettingSprite.findSwitchNode(nodeInfo.node);
                if (!info.found) {
                    TLog.i("SettingManagerV3", "node not found");
                    sendBackToApp(false); // 返回失败
                } else {
                    boolean success = !info.checked ? SettingSprite.performClick(info.node, info.node.getParent()) : info.checked;
                    sendBackToApp(success);
                }
            } else {
                sendBackToApp(performNodeAction);
            }

        }
    }

    private boolean canScrollForward(AccessibilityNodeInfo info) {
        int ACTION_SCROLL_FORWARD = 0x1000;
        return (info.getActions() & ACTION_SCROLL_FORWARD) != 0;
    }

    // breadth-first search for the first node that can scroll forward
    private AccessibilityNodeInfo findScrollableNode(AccessibilityNodeInfo rootNode) {
        if (rootNode == null) {
            return null;
        }
        Queue<AccessibilityNodeInfo> nodes = new LinkedList<>();
        nodes.add(rootNode);
        while (!nodes.isEmpty()) {
            AccessibilityNodeInfo node = nodes.poll();
            if (canScrollForward(node)) {
                return node;
            }
            int count = node.getChildCount();
            for (int i = 0; i < count; i ++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child == null) {
                    continue;
                }
                nodes.add(child);
            }
        }
        return null;
    }

    private void finishTask(boolean success) {
        TLog.i("SettingManagerV3", "remove all msg, success:" + success);
        removeCallbacksAndMessages(null);
        if (currentTask == null || currentTask.listener == null) {
            TLog.i("SettingManagerV3", "currentTask:" + currentTask);
            return;
        }
        if (currentTask != null && currentTask.listener != null) {
            currentTask.listener.onResult(success);
        } else {
            TLog.i("SettingManagerV3", "currentTask:" + currentTask);
        }
    }

    private static final int CMD_BACK = 4;

    private static final int CMD_TASK_COMPLETE = 3;
    private static final int CMD_STEP_TIMEOUT = 1;
    private static final int CMD_NEXT_STEP = 2;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (isTerminated()) {
            TLog.i("SettingManagerV3", "task is terminate, msg:" + msg.what);
            return;
        }

        if (currentTask == null) {
            TLog.i("SettingManagerV3", "handleMessage current task:" + currentTask);
            return;
        }
        switch (msg.what) {
            case CMD_TASK_COMPLETE:
                TLog.i("SettingManagerV3", "task over，" + " back:" + currentStep + ", isLastStep:" + isLastStep);
                sendBackToApp(false);
                if (currentTask != null && currentTask.listener != null) {
                    currentTask.listener.onResult(true);
                }
                break;
            case CMD_STEP_TIMEOUT:
                TLog.i("SettingManagerV3", "CMD_STEP_TIMEOUT, step:" + msg.obj);

                sendBackToApp(false);
                break;
            case CMD_NEXT_STEP:

                SettingInfoV3.StepInfo nextStep = currentTask.stepInfos.poll();

                removeMessages(CMD_STEP_TIMEOUT);// 下一步初始化之前，将所有超时的消息全部将掉，不然有消息进来
                isLastStep = currentTask.stepInfos.isEmpty();

                TLog.i("SettingManagerV3", "CMD_NEXT_STEP " + nextStep + ", isLastStep:" + isLastStep);

                // 每一步的操作都无法确定是否完成，所以有延迟时长 1.5 s
                if (nextStep == null) { // 完成所有步骤之后，发送成功的消息给用户
                    sendEmptyMessage(CMD_TASK_COMPLETE);
                } else { // 正常下一步流程
                    currentStep = nextStep;
                    sendEmptyMessageDelayed(CMD_STEP_TIMEOUT, currentStep.timeout > 0 ? currentStep.timeout : 1500);
                }

                break;

            case CMD_BACK:
                final AccessibilityNodeInfo rootNode = service.getRootInActiveWindow();
                BackInfo backInfo = (BackInfo) msg.obj;
                if (rootNode != null && rootNode.getPackageName().equals(currentTask.pkg)) {
                    finishTask(backInfo.success);
                    TLog.i("SettingManagerV3", "CMD_BACK, isLastStep:" + msg.obj + ", back to request app, ignore cmd");
                    return;
                }
                TLog.i("SettingManagerV3", "CMD_BACK, isLastStep:" + backInfo);
                performBack();
                if (backInfo.isLastStep) {
                    finishTask(backInfo.success);
                }
                break;
            default:
                break;
        }
    }

    private void cleanupAndFinish(boolean result) {
        performBack();
        removeMessages(CMD_STEP_TIMEOUT);
        removeMessages(CMD_NEXT_STEP);
        finishTask(result);
    }

    private void sendBackToApp(boolean result) {
        TLog.i("SettingManagerV3", "sendBackToAppMsg:" + currentStep + ", step:" + currentStep.step + ", success:" + result);
        int ordinal = currentStep.step.ordinal();
        removeMessages(CMD_STEP_TIMEOUT);// 不再等待
        if (AppUtil.canBackByIntent()) {
            TLog.i("SettingManagerV3", "back to app by intent");
            cleanupAndFinish(result);
            return;
        }

        if (ordinal > 0) {
            // one back press per step depth, spaced by the task's back delay
        for (int i = 0; i <= ordinal; i ++) {
            Message message = obtainMessage();
            BackInfo backInfo = new BackInfo();
            backInfo.isLastStep = (i == ordinal);
            backInfo.success = result;
            message.obj = backInfo;
            message.what = CMD_BACK;
            sendMessageDelayed(message, (currentTask.backDelay > 0 ? currentTask.backDelay : 200) * (i + 1));
        }
        }
    }

    @TargetApi(16)
    public void performBack() {
        if (service != null) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            TLog.i("SettingManagerV3", "perform back");
        }
    }

    static class BackInfo {
        public boolean isLastStep;

        public boolean success;

        @Override
        public String toString() {
            return "BackInfo{" +
                    "isLastStep=" + isLastStep +
                    ", success=" + success +
                    '}';
        }
    }
}
