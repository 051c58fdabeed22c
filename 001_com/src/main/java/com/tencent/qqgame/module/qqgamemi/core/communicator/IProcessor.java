package com.tencent.qqgame.module.qqgamemi.core.communicator;

/**
 * HTTP请求的相关操作流程接口
 */
public interface IProcessor extends IErrorProcessor {
}
