/*
 * Result of a detail request: the assembled detail and a status code.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

public class PkDetailFlowRespBean {

    public PKDetailResultBean detailResult;

    public int status;

}
