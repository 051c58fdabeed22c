/*
 * Creates one static instance at class load, and each instance holds an empty ConfigState.
 */
package com.tencent.gamemgc.framework.viewcontroller;

/**
 * ViewController 的配置
 */
public class ViewControllerConfig {
	class ConfigState {
	}

	private static ViewControllerConfig instance = new ViewControllerConfig();
	private ConfigState state = new ConfigState();
}
