/*
 * A plain event record made of an integer type and string extras; its subclasses mark join and
 * quit, and the voice event carries a list of room users.
 */
package com.tencent.wgroom;

import com.tencent.wgroom.Service.WGSRoomUserItem;

import java.util.List;
import java.util.Map;

public class Event {
	public int type;
	public Map<String, String> extras;

	public static class JoinRoomEvent extends Event {

	}

	public static class QuitRoomEvent extends Event {

	}

	public static class MemberVoiceEvent extends Event {
		public List<WGSRoomUserItem> users;
	}
}
