/*
 * Carries one outgoing command and its parameters, plus the retry flags and the bookkeeping that
 * PBSender sets while it queues, sends and resends the request.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import com.tencent.gamemgc.common.util.StringUtils;

public class PBRequest<PARAM>
{
    public int command;
    public int subCommand;
    public PARAM[] params;
    public boolean retryWhenBound;
    public boolean retryWhenUnbound;
    /**
     * Only this flag defaults to true, so on a connection close a new request is requeued unless
     * the caller clears it.
     */
    public boolean retryReopen = true;
    PBSender.OnPBSenderListener<PARAM> listener;
    boolean canceled;
    long enqueueTime;
    boolean boundWhenClose;
    String uuidWhenClose;
    boolean needRetry; // mark this request is a retry request: close->enqueue->open->resend

    public PBRequest(int command, int subCommand, PARAM[] params)
    {
        this.command = command;
        this.subCommand = subCommand;
        this.params = params;
    }

    public PBRequest() {}

    public String toString()
    {
        // Shows only the first parameter, or "null" when params is null or empty.
        return "PBRequest{command=" + StringUtils.formatLongWithHex(this.command) + ", subcmd=" + StringUtils.formatLongWithHex(this.subCommand) + ", params[0]=" + (((this.params != null) && (this.params.length > 0)) ? this.params[0] : "null") + "}";
    }
}
