package com.tencent.wegame.gamevoice.chat.view.span;

/**
 * 聊天 span 的标记接口
 */
public interface IChatSpan {

}
