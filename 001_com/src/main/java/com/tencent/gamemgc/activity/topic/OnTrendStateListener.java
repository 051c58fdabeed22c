package com.tencent.gamemgc.activity.topic;

import com.tencent.gamemgc.topic.edit.v2.TopicEditFragment;

/**
 * TopicEditFragmentHelper的动态编辑监听，页面在其中加上发表和上下文页面的状态回调
 */
public class OnTrendStateListener extends TopicEditFragment.TrendEditListenerAdapter {
}
