package com.tencent.qqgame.module.qqgamemi.core.communicator;

/**
 * 错误提示、异常处理接口
 */
public interface IErrorProcessor {
}
