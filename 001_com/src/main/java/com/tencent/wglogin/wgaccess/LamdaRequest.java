/*
 * A raw request whose body comes from the supplier each time getBody runs, so the body is built
 * lazily.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.framework.lambda.Lambda0;

public class LamdaRequest extends RawRequest {
    private Lambda0<byte []> supplier;

    public LamdaRequest(int command, int subcmd, Lambda0<byte []> supplier) {
        setCommand(command);
        setSubcmd(subcmd);
        this.supplier = supplier;
    }

    @Override
    protected byte[] getBody() {
        return supplier.call();
    }
}
