package com.tencent.gamejoy.ui.ganggroup;

/**
 * Event source and code under which UploadGroupPicService reports a gang group picture upload:
 * params are the result code (1 success, 0 failure), the server message and the picture url.
 */
final class EventId {
	static final String GANG_GROUP_EVENT_SOURCE = "GangGroup";
	static final int MSG_UPLOAD_GROUP_PIC_FLAG = 1;

	private EventId() {
	}
}
