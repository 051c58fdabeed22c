package com.tencent.wegame.freeplay.settings;

/**
 * Declares no members.
 */
public class Settings {
}
