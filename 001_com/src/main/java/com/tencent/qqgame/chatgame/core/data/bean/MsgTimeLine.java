/*
 * Persists message sequence counters as MsgTimeLine rows keyed by id, each holding a client-side
 * local sequence and the current user's send sequence.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "MsgTimeLine", version = 56)
public class MsgTimeLine 
{
	@Id(strategy = 1)
	public long id;
	@Column
	public long clientMsgSeq;//客户端本地序列号
	@Column
	public long mSendSeq;//当前用户发送消息序列号
	
	public MsgTimeLine()
	{
		
	}
	
	public  MsgTimeLine(long id, long clientMsgSeq, long mSendSeq)
	{
		super();
		this.id = id;
		this.clientMsgSeq = clientMsgSeq;
		this.mSendSeq = mSendSeq;
	}
}
