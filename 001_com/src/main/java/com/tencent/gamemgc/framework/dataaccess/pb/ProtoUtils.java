/*
 * Static helpers that convert strings to and from UTF-8 ByteStrings and parse Wire messages from
 * bytes; null input gives null instead of an exception. Several methods are aliases that delegate
 * to the three core conversions.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import com.squareup.wire1.Message;
import com.squareup.wire1.Wire;

import java.io.IOException;

import okio.ByteString;

public class ProtoUtils
{
    public static ByteString toByteString(String string)
    {
        if (string == null) {
            return null;
        }
        return ByteString.encodeUtf8(string);
    }

    public static String fromByteString(ByteString byteString)
    {
        if (byteString == null) {
            return null;
        }
        return byteString.utf8();
    }

    public static <M extends Message> M parseMessage(byte[] bytes, Class<M> messageType)
            throws IOException
    {
        // A null array or class returns null rather than throwing, so callers must check the
        // result; errors inside Wire's parseFrom can still throw.
        if ((bytes == null) || (messageType == null)) {
            return null;
        }
        Wire wire = getWire();
        return wire.parseFrom(bytes, messageType);
    }

    /**
     * This and each alias below forward directly to toByteString, fromByteString or parseMessage,
     * with the same null handling.
     */
    public static ByteString stringToByteString(String string)
    {
        return toByteString(string);
    }

    public static ByteString encodeString(String string)
    {
        return toByteString(string);
    }

    public static String decodeString(ByteString byteString)
    {
        return fromByteString(byteString);
    }

    public static String getString(ByteString byteString)
    {
        return fromByteString(byteString);
    }

    public static String byteStringToString(ByteString byteString)
    {
        return fromByteString(byteString);
    }

    public static <M extends Message> M parseFrom(byte[] bytes, Class<M> messageType)
            throws IOException
    {
        return parseMessage(bytes, messageType);
    }

    public static <M extends Message> M parse(byte[] bytes, Class<M> messageType)
            throws IOException
    {
        return parseMessage(bytes, messageType);
    }

    public static Wire getWire()
    {
        // The Wire instance comes from WireHolder instead of being built on each call.
        return WireHolder.getInstance();
    }
}
