/*
 * Holds one push message: its content, a start and end time, and a type. After construction only
 * the content and the two times can be changed, because the type has no setter.
 */
package com.tencent.gamejoy.model.push;

/**
 * Push信息实体
 */
public class PushEntity {

	private String content;
	private long startTime;
	private long endTime;
	private int type;

	public PushEntity(String content, long startTime, long endTime,int type) {
		super();
		this.content = content;
		this.startTime = startTime;
		this.endTime = endTime;
		this.type=type;
	}
 
	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

}
