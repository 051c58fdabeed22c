package com.tencent.gamejoy.global.utils;

/**
 * 功能: 用于在Intent中传输的extra key
 */

public class IntentExtraKeys {
}
