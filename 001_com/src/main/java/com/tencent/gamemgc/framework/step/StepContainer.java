package com.tencent.gamemgc.framework.step;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序执行一组任务，每个任务收到同一组参数，执行后记录其耗时报告
 */
public class StepContainer<PARAM> {
    private static final ALog.ALogger logger = new ALog.ALogger("Step", "StepContainer");

    private PARAM[] params;

    private List<Step<PARAM>> steps = new ArrayList<Step<PARAM>>();

    public void setParams(PARAM[] params) {
        this.params = params;
    }

    public void setSteps(List<Step<PARAM>> steps) {
        this.steps = steps;
    }

    public void run() {
        for (Step<PARAM> step : steps) {
            step.execute(params);
            logger.info(step.getReport());
        }
    }
}
