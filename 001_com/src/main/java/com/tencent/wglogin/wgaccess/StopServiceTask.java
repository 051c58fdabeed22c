/*
 * Runnable that stops the owner's access service, logging the exception message instead of
 * propagating it when the call fails, including when no service is bound.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.framework.common.ALog;

class StopServiceTask implements Runnable {
    WGAccessInstance owner;

    @Override
    public void run() {
        try{
            owner.getService().stop();
        }catch (Exception e){
            ALog.error("WGAccessInstance",e.getMessage());
        }

    }
}
