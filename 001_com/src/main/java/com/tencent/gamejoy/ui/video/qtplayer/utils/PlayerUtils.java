package com.tencent.gamejoy.ui.video.qtplayer.utils;

public class PlayerUtils {
}
