package com.tencent.qqgame.chatgame;

public final class BuildConfig
{
}
