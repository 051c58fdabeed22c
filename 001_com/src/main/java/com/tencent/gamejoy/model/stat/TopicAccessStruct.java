package com.tencent.gamejoy.model.stat;

/**
 * One access count per topic, identified by topic type and id.
 */
public class TopicAccessStruct
{
	// 1- 资讯 2- 活动 3- 游戏 4- 论坛话题 5- 礼包
	public int topicType 	= 0;
	//对应的索引
	public long topicId = 0;
	//被访问次数
	public int accessCount = 0;
}
