/*
 * Carries the summary and the chosen list entry, both of which PKDetailResultBean's constructor
 * needs.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import java.io.Serializable;

public class PkDetailFlowReqBean implements Serializable {

    public PKResultCountBean pKResultCountBean;

    public PKResultInfoBean pKResultInfoBean;
}
