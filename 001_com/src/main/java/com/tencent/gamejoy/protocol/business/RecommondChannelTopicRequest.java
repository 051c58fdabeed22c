/*
 * Publishes a recommendation of one topic to a channel: the channel id, topic id, reason text and
 * send type given to the constructor are copied field by field into a TPublishPindaoDailyReq.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TPublishPindaoDailyReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RecommondChannelTopicRequest extends QQGameProtocolRequest {

	

	public long pindaoId; //频道id
	public long topicId ;//推荐的话题id
	public String recommendWord; //推荐理由
	public int sendType;
	/**
	 * Topic id comes before channel id here but the fields are listed the other way; both are
	 * long, so swapped arguments compile silently.
	 */
	public RecommondChannelTopicRequest(Handler mUiHandler,long topicId,long pindaoId,String reason,int sendType) {
		super(28610,mUiHandler);
        this.pindaoId = pindaoId;
        this.topicId = topicId;
		this.recommendWord = reason;
		this.sendType = sendType;
	}

	@Override
	protected JceStruct packageJceStruct(Object[] objects) {
		
		TPublishPindaoDailyReq req = new TPublishPindaoDailyReq();
		req.pindao_id = pindaoId;
		req.topic_id = topicId;
		req.recommend_word = recommendWord;
		req.send_type = sendType;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return null;
	}

}
