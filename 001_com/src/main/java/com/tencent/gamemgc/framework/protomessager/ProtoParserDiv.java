/*
 * Adds abstract command, subcommand and encode hooks to the parser; ProtoMessager sends with
 * getCmd and getSubCmd and builds request bytes with encode.
 */
package com.tencent.gamemgc.framework.protomessager;

/**
 * ProtoParser的子类。增加了命令号和子命令号判定。
 */
public abstract class ProtoParserDiv<PARAM, RESULT, STATUS> extends ProtoParser<PARAM, RESULT, STATUS> {
    /**
     * 获取命令号
     */
    protected abstract int getCmd();

    /**
     * 获取子命令号
     */
    protected abstract int getSubCmd();

    protected abstract byte[] encode(PARAM... param);
}
