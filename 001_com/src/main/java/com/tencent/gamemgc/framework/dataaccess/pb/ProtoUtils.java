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
        if ((bytes == null) || (messageType == null)) {
            return null;
        }
        Wire wire = getWire();
        return wire.parseFrom(bytes, messageType);
    }

    public static Wire getWire()
    {
        return WireHolder.getInstance();
    }
}
