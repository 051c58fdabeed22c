package com.tencent.wegame.mangod.advertising;

/**
 * 广告消息event
 */
public class AdMessage {
}
