package com.tencent.gamejoy.ui.video.live;

/**
 * Holds a private selected index, -1 when none, and a visibility flag.
 */
public class ChatRoomInfoPopupView {

	private int selectedIndex = -1;

	private boolean visible = false;

}
