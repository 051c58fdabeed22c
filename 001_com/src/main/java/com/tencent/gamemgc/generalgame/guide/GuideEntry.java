/*
 * Holds the gift count and gift URL read from one server reply.
 */
package com.tencent.gamemgc.generalgame.guide;

/**
 * 对应于服务端返回的礼包信息结构
 */
public class GuideEntry {
	int count;
	String giftUrl;
}
