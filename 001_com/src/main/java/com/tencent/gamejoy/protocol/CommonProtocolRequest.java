/*
 * Generic request that carries a JCE struct and a response class set by the caller.
 * getRequestStruct and getResponseClass return them unchanged, and both are null until their
 * setters are called.
 */
package com.tencent.gamejoy.protocol;

import com.qq.taf.jce.JceStruct;

public class CommonProtocolRequest extends BaseProtocolRequest{

    private JceStruct jceStruct;

    private Class responseClass;

    public void setJceStruct(JceStruct paramJceStruct) {
        this.jceStruct = paramJceStruct;
    }

    /** 业务请求，同setJceStruct */
    public void setBusiRequest(JceStruct busiRequest) {
        setJceStruct(busiRequest);
    }

    @Override
    public JceStruct getRequestStruct()
    {
      return this.jceStruct;
    }

    public void setResponseClass(Class responseClass) {
        this.responseClass = responseClass;
    }

    @Override
    public Class getResponseClass() {
        return this.responseClass;
    }
}
