package com.tencent.qqlive.mediaplayer.vodcgi;

public final class SdkConstants
{
}
