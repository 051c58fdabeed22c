/*
 * Collects initialization steps and hands them, together with an Android Context, to a
 * StepContainer to run. addStep queues steps, and runSteps gives the container a one-element
 * parameter array holding the context, then the step list, then calls run. IntializeStep adds an
 * optional attached instance and reads the context back as its first parameter.
 */
package com.tencent.gamemgc.framework.step;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化任务流程表
 */
public class InitializeStepTable {

	private List<Step<android.content.Context>> steps;

	private StepContainer<android.content.Context> container;

	public InitializeStepTable() {
		super();
		steps = new ArrayList<Step<Context>>();
		container = new StepContainer<android.content.Context>();
	}

	/**
	 * 添加任务
	 */
	public void addStep(IntializeStep step) {
		steps.add(step);
	}

	/**
	 * 执行已添加任务
	 * 
	 * @param context
	 *            上下文
	 */
	public void runSteps(android.content.Context context) {
		container.setParams(new Context[]{context});
		container.setSteps(steps);
		container.run();
	}

	/**
	 * 初始任务
	 */
	public static abstract class IntializeStep<INSTANCE> extends
			Step<android.content.Context> {

		private INSTANCE instance;

		public IntializeStep() {
			super();
		}

		/**
		 * 设置实例
		 */
		public IntializeStep setInstance(INSTANCE instance) {
			// Returns this so a step can be built and given its instance in one expression.
			this.instance = instance;
			return this;
		}

		/**
		 * 获取实例
		 */
		protected INSTANCE getInstance() {
			return instance;
		}

		/**
		 * 获取上下文
		 */
		protected Context getContext() {
			return getParams()[0];
		}
	}

}
