/*
 * Serializes an outgoing request into bytes. Each subclass supplies a pkgId and a JCE body built
 * from the constructor args. toBytes wraps that body in a TPackage header carrying a sequence
 * number, the user id and a single extension head. The sequence comes from a process-wide counter
 * when the object is constructed. setSecure must be called before toBytes for the ticket fields to
 * be written into the extension head.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.utils.WupTools;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseSendProtocolData
{
    /**
     * Shared by every instance; getAndIncrement gives each constructor a distinct value starting
     * at 1, even when called from several threads.
     */
    public static final AtomicInteger sequenceCounter = new AtomicInteger(1);
    protected int pkgId;
    protected Object[] args;
    private int sequence;
    private boolean secure;
    private boolean needResponse;

    public BaseSendProtocolData(Object... args)
    {
        this.args = args;
        sequence = sequenceCounter.getAndIncrement();
    }

    public byte[] toBytes()
    {
        TPackage tpackage = buildPackage();
        // The body is encoded first and stored as raw bytes in pkgBody, so the outer encode
        // carries it as an opaque payload.
        tpackage.pkgBody = WupTools.encode(buildBody(args));
        return WupTools.encode(tpackage);
    }

    public void setPkgId(int pkgId) {
        this.pkgId = pkgId;
    }

    public TPackage buildPackage()
    {
        TPackage tpackage = new TPackage();
        tpackage.sequence = sequence;
        tpackage.uid = PluginConstant.getUin();
        // Narrowed to short, so a pkgId outside the short range wraps around.
        tpackage.pkgId = (short) pkgId;
        TPackExtHead exHead = new TPackExtHead();
        exHead.appId = PluginConstant.appId;
        exHead.appVer = PluginConstant.getRuntimeConfig().getClientVersion();
        exHead.channel = PluginConstant.sessionId;
        exHead.platform = 5;
        // The subclass hook runs before the secure block, so in secure mode the ticket fields
        // written below override anything the hook set on exHead.
        fillExtHead(tpackage, exHead);
        if (secure) {
            exHead.svcType = 3;
            exHead.sign = PluginConstant.ticketA;
            exHead.encData = PluginConstant.ticketB;
            exHead.TokenType = (short) PluginConstant.channelType;
            exHead.Token = new String(PluginConstant.ticketC);
        }
        tpackage.extHead = new ArrayList<>();
        tpackage.extHead.add(exHead);
        return tpackage;
    }

    protected void fillExtHead(TPackage pack, TPackExtHead exHead)
    {
        pack.pkgType = 1;
    }

    protected abstract JceStruct buildBody(Object[] args);

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSecure(boolean isSecure) {
        this.secure = isSecure;
    }

    /**
     * Marks a request whose sender waits for the server's answer.
     */
    public void setNeedResponse(boolean needResponse) {
        this.needResponse = needResponse;
    }
}
