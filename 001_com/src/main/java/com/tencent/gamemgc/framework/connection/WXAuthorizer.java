/*
 * Supplies the Authorizer steps for one user id and access token: request building and reply
 * parsing go to the given AuthorityProto, and the byte step runs the cryptor with a key hashed
 * from the token.
 */
package com.tencent.gamemgc.framework.connection;

import com.tencent.gamemgc.common.util.ChecksumUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.IOException;

import com.tencent.wegame.opensdk.core.cryptor.cryptor;

public class WXAuthorizer extends Authorizer
{
    private static final ALog.ALogger logger = new ALog.ALogger("ConnectionMgr", "WXAuthorizer");

    private String userId;
    private String accessToken;
    private ProtoFactory.AuthorityProto authorityProto;

    public WXAuthorizer(String userId, String accessToken, ProtoFactory.AuthorityProto authorityProto)
    {
        this.userId = userId;
        this.accessToken = accessToken;
        this.authorityProto = authorityProto;
    }

    @Override
    protected ProtoFactory.ProtoRequest buildRequest(long serial, int reqCmd, int reqSubCmd)
    {
        // The stored user id and access token go into every request, alongside the caller's serial
        // and command pair.
        return this.authorityProto.buildQQRequest(this.userId, this.accessToken, serial, reqCmd, reqSubCmd);
    }

    @Override
    protected ProtoFactory.AuthorityResult parseResponse(byte[] resultBytes) throws IOException
    {
        return this.authorityProto.parseResult(resultBytes);
    }

    @Override
    protected byte[] encrypt(byte[] originData)
    {
        // the key is derived from the access token; the result is the decrypted QT key
        byte[] key = ChecksumUtils.md5(StringUtils.toUtf8Bytes(this.accessToken));
        // The whole input array is processed from offset zero. A null result is logged as length 0
        // and then returned to the caller unchanged.
        byte[] decryptedData = cryptor.decrypt(originData, 0, originData.length, key);
        logger.info("in decryptQTKey: qtAuth length=" + originData.length + ", qtKey length=" + (decryptedData == null ? 0 : decryptedData.length));
        return decryptedData;
    }
}
