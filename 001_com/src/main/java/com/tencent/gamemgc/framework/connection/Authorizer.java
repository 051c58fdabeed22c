package com.tencent.gamemgc.framework.connection;

import java.io.IOException;

/**
 * 一种授权方式：构造授权请求（带序号、命令字和子命令字）、解析授权回包、处理回包里的票据
 */
public abstract class Authorizer {

    protected abstract ProtoFactory.ProtoRequest buildRequest(long serial, int reqCmd, int reqSubCmd);

    protected abstract ProtoFactory.AuthorityResult parseResponse(byte[] resultBytes) throws IOException;

    protected abstract byte[] encrypt(byte[] originData);
}
