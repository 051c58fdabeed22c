/*
 * Connects a raw-byte cached resolver to the protobuf messaging layer. Remote requests go out
 * through an inner ProtoMessager, which asks the subclass for the command pair and the request
 * bytes. saveRaw writes bytes to a file named by the cache id in the shared cache directory, and
 * readRaw reads that file back. parseRaw runs the subclass's parseResult and turns each known
 * failure into a ParseException carrying an error code.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import com.squareup.wire1.Message;
import com.tencent.gamemgc.common.util.ByteUtils;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.dataaccess.DAConfig;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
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

    /**
     * Set in ResolverMessager.buildRequestData just before the subclass builds its bytes, so it
     * stays null until the first request is built.
     */
    PBSender.LoginState loginState;

    /**
     * A single listener and a single messager serve every request this resolver sends.
     */
    private OnProtoMessagerListener<PARAM, RESULT, STATUS> listener = new ResolverMessagerListener<PARAM, RESULT, STATUS>(this);

    private ProtoMessager<PARAM, RESULT, STATUS> messager = new ResolverMessager<PARAM, RESULT, STATUS>(this);

    protected String getUuid()
    {
        // Returns null before the first request is built, or when the messager supplied no login
        // state.
        return (this.loginState == null) ? null : this.loginState.getUuid();
    }

    @Override
    protected byte[] readRaw(String cacheId)
    {
        // Reads only the file cache; null means there is no usable cached copy.
        return ensureCacheEntry(cacheId);
    }

    @Override
    protected void requestRemote(PARAM[] params)
    {
        sendRequest(params);
    }

    @Override
    protected void saveRaw(String cacheId, byte[] raw)
    {
        // The file name is the cache id itself, inside the directory that DAConfig returns.
        File cacheDir = DAConfig.getCacheDir();
        File cacheFile = new File(cacheDir, cacheId);
        try
        {
            ByteUtils.writeBytes(cacheFile, raw);
        }
        catch (IOException e)
        {
            // A write failure is logged and swallowed, and saveRaw returns normally in either
            // case.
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
            // An empty read, a null read and any IOException all end in a null return.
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
    protected RESULT parseRaw(PARAM[] params, byte[] data)
            throws RawCachedResolver.ParseException
    {
        RESULT result = null;
        try
        {
            // IOException maps to PARSE_FAILED. IllegalStateException,
            // ArrayIndexOutOfBoundsException and IllegalArgumentException all map to
            // INVALID_FORMAT. Any other runtime exception passes through unchanged.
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

    /**
     * The inner messager forwards its own command, subcommand and request-building calls to these.
     */
    public abstract int getCommand();

    public abstract int getSubCommand();

    public abstract byte[] buildRequestData(PARAM... params);

    public abstract RESULT parseResult(PARAM[] params, byte[] data)
            throws IOException;

    private void sendRequest(PARAM[] params)
    {
        // The same listener goes with every request; errors come back through reportError.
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
        // Every message parsed through this helper is also reported with this resolver's command
        // pair, even when ProtoUtils returns null because the bytes were null.
        M ins = ProtoUtils.parseMessage(bytes, messageType);

        ReportStatusHelper.reportStatus(getCommand(), getSubCommand(), ins);
        return ins;
    }

    /**
     * Sends this resolver's command and hands the raw reply to publishRawData, which caches it
     * and parses it through parseResult.
     */
    private static class ResolverMessager<PARAM, RESULT, STATUS> extends ProtoMessager<PARAM, RESULT, STATUS>
    {
        private final PBRawCachedResoler<PARAM, RESULT, STATUS> resolver;

        ResolverMessager(PBRawCachedResoler<PARAM, RESULT, STATUS> resolver)
        {
            this.resolver = resolver;
        }

        @Override
        public int getCommand()
        {
            return resolver.getCommand();
        }

        @Override
        public int getSubCommand()
        {
            return resolver.getSubCommand();
        }

        @Override
        public byte[] buildRequestData(PARAM... params)
        {
            // The login state is captured before the subclass builds its bytes, so getUuid already
            // works inside buildRequestData.
            resolver.loginState = getLoginState();
            return resolver.buildRequestData(params);
        }

        @Override
        public void parse(PARAM[] params, byte[] data, ResultPublisher<RESULT, STATUS> resultPublisher)
        {
            // This override never calls resultPublisher.
            resolver.publishRawData(params, data);
        }
    }

    /**
     * The reply is already published by ResolverMessager.parse; errors go to the resolver's
     * listener.
     */
    private static class ResolverMessagerListener<PARAM, RESULT, STATUS> implements OnProtoMessagerListener<PARAM, RESULT, STATUS>
    {
        private final PBRawCachedResoler<PARAM, RESULT, STATUS> resolver;

        ResolverMessagerListener(PBRawCachedResoler<PARAM, RESULT, STATUS> resolver)
        {
            this.resolver = resolver;
        }

        @Override
        public void onError(ProtoMessageRequest<PARAM, RESULT, STATUS> request, BaseError ex)
        {
            // The error is reported together with the failed request's own parameters.
            resolver.reportError(request.getParams(), ex);
        }

        @Override
        public void onResult(ProtoMessageRequest<PARAM, RESULT, STATUS> request, STATUS rspStatus, RESULT rspData)
        {
        }
    }
}
