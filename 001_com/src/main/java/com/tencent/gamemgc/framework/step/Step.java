/*
 * Base for a timed unit of work. execute stores its parameters, records a start time, calls the
 * subclass's perform, then records an end time and builds a report string from the step name and
 * elapsed milliseconds. getReport stays null until a first execute gets through markEnd.
 */
package com.tencent.gamemgc.framework.step;

/**
 * 初始化任务
 */
public abstract class Step<PARAM> {

    private PARAM[] params;

    private long startTime;

    private long endTime;

    private String report;

    public void execute(PARAM... params) {
        this.params = params;
        markStart();
        perform();
        markEnd();
    }

    protected PARAM[] getParams() {
        return params;
    }

    protected abstract void perform();

    public String getReport() {
        return report;
    }

    /**
     * 根据获取的开始时间和结束时间构建运行时间
     */
    private void buildReport() {
        // For example, start 1000 and end 1250 give duration=250.
        report = "step(name=" + getName() + ", duration=" + (endTime - startTime) + ")";
    }

    /**
     * 获取系统时间毫秒数, 用于标记时间开始
     */
    protected void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 获取系统时间毫秒数, 用于标记时间结束
     */
    protected void markEnd() {
        endTime = System.currentTimeMillis();
        buildReport();
    }

    /**
     * @return 获取执行步骤名称
     */
    protected abstract String getName();
}
