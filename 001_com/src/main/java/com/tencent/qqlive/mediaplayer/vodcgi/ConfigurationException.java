package com.tencent.qqlive.mediaplayer.vodcgi;

/**
 * A request that cannot be built from what it was given (no video id). VideoServices reports it to
 * the callback as 1011.
 */
public class ConfigurationException extends RuntimeException
{
    public ConfigurationException(String msg)
    {
        super(msg);
    }
}
