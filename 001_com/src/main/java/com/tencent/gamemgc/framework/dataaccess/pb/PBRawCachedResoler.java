package com.tencent.gamemgc.framework.dataaccess.pb;

import com.squareup.wire1.Message;
import com.tencent.gamemgc.common.util.ByteUtils;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.dataaccess.DAConfig;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;
import com.tencent.gamemgc.framework.dataaccess.resolver.RawCachedResolver;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.File;
import java.io.IOException;

import okio.ByteString;

public abstract class PBRawCachedResoler<PARAM, RESULT, STATUS>
        extends RawCachedResolver<PARAM, RESULT, STATUS, byte[]>
{
    private static final ALog.ALogger logger = new ALog.ALogger("DataAccess", "PBRawCachedResoler");

    PBSender.LoginState loginState;

    private OnProtoMessagerListener<PARAM, RESULT, STATUS> listener = new ResolverMessagerListener(this);

    private ProtoMessager<PARAM, RESULT, STATUS> messager = new ResolverMessager(this);

    protected String getUuid()
    {
        return (this.loginState == null) ? null : this.loginState.getUuid();
    }

    @Override
    protected Object readRaw(String cacheId)
    {
        return ensureCacheEntry(cacheId);
    }

    @Override
    protected void requestRemote(PARAM[] params)
    {
        sendRequest(params);
    }

    @Override
    protected void saveRawCache(String cacheId, byte[] raw)
    {
        File cacheDir = DAConfig.getCacheDir();
        File cacheFile = new File(cacheDir, cacheId);
        try
        {
            ByteUtils.writeBytes(cacheFile, raw);
        }
        catch (IOException e)
        {
            logger.warn("write raw error: " + e);
        }
    }

    protected byte[] ensureCacheEntry(String cacheId)
    {
        File dir = DAConfig.getCacheDir();
        File file = new File(dir, cacheId);
        try
        {
            byte[] raw = ByteUtils.readBytes(file);
            if ((raw != null) && (raw.length > 0)) {
                return raw;
            }
        }
        catch (IOException e)
        {
            logger.info("no cache exist!");
        }
        return null;
    }

    @Override
    protected RESULT parseResponse(PARAM[] params, byte[] data)
            throws RawCachedResolver.ParseException
    {
        RESULT result = null;
        try
        {
            result = parseResult(params, data);
            return result;
        }
        catch (IOException e)
        {
            logger.error("parse raw error: " + e);
            throw new RawCachedResolver.ParseException(ErrorFactoryPb.PARSE_FAILED);
        }
        catch (IllegalStateException e)
        {
            logger.error("bad pb format: " + e);
            throw new RawCachedResolver.ParseException(ErrorFactoryPb.INVALID_FORMAT);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            logger.error("bad data length: " + e);
            throw new RawCachedResolver.ParseException(ErrorFactoryPb.INVALID_FORMAT);
        }
        catch (IllegalArgumentException e)
        {
            logger.error("bad data format: " + e);
            throw new RawCachedResolver.ParseException(ErrorFactoryPb.INVALID_FORMAT);
        }
    }

    public abstract int getCommand();

    public abstract int getSubCommand();

    public abstract byte[] buildRequestData(PARAM... params);

    public abstract RESULT parseResult(PARAM[] params, byte[] data)
            throws IOException;

    private void sendRequest(PARAM[] params)
    {
        this.messager.sendRequest(this.listener, params);
    }

    protected ByteString toByteString(String string)
    {
        ByteString data = ProtoUtils.toByteString(string);
        return data;
    }

    protected String fromByteString(ByteString byteString)
    {
        return ProtoUtils.fromByteString(byteString);
    }

    protected <M extends Message> M parseMessage(byte[] bytes, Class<M> messageType)
            throws IOException
    {
        M ins = (M) ProtoUtils.parseMessage(bytes, messageType);

        ReportStatusHelper.reportStatus(getCommand(), getSubCommand(), ins);
        return ins;
    }
}
