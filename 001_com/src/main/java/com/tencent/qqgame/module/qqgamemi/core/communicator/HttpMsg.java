package com.tencent.qqgame.module.qqgamemi.core.communicator;

/**
 * Http请求消息封装类
 */
public class HttpMsg {
}
