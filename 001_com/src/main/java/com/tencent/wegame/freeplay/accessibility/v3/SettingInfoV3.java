package com.tencent.wegame.freeplay.accessibility.v3;

import android.view.accessibility.AccessibilityNodeInfo;

import com.tencent.wegame.freeplay.accessibility.v2.SettingInfo;
import com.tencent.wegame.freeplay.accessibility.v2.SettingListener;

import java.util.LinkedList;
import java.util.List;

public class SettingInfoV3 {

    public interface SearchNodeAction {
        SettingInfoV3.NodeInfo findNode(AccessibilityNodeInfo rootNode);
    }

    public interface PerformNodeAction {
        boolean checkNode(SettingInfoV3.NodeInfo rootNode);

        boolean performOnNode(SettingInfoV3.NodeInfo rootNode);
    }

    public enum Step {
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }

    public static class StepInfo {

        public Step step;

        public boolean needScroll;

        public List<String> textsToFound;

        public String viewId;

        public boolean found;

        public long timeout; // max wait time for this step before it times out

        public PerformNodeAction performAction;

        public SearchNodeAction searchAction;

        @Override
        public String toString() {
            return "StepInfo{" +
                    "timeout=" + timeout +
                    ", step=" + step +
                    ", needScroll=" + needScroll +
                    ", textsToFound=" + textsToFound +
                    '}';
        }
    }

    public static class NodeInfo extends SettingInfo.NodeInfo {

    }

    public static class Task {

        public LinkedList<StepInfo> stepInfos;

        public SettingListener listener;

        public int backDelay;

        public String pkg;

        public boolean needBack = true;

        @Override
        public String toString() {
            return "Task{" +
                    "stepInfo=" + stepInfos +
                    ", listener=" + listener +
                    ", pkg='" + pkg + '\'' +
                    '}';
        }
    }

    public abstract static class DefaultPerformAction implements PerformNodeAction {

        @Override
        public boolean checkNode(NodeInfo rootNode) {
            return false;
        }

    }
}
