/*
 * Unchecked failure carrying an error code and an optional detail code. Processor.throwFailure and
 * throwFailureWithDetail throw it, and the getters read the codes back.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public class FailureException extends RuntimeException
{    
    private int errCode;
    private int detailCode = 0; // 失败的详细原因码

    public FailureException(int code, int errorDetailCode, String msg, Throwable error)
    {
        super(msg, error);
        this.detailCode = errorDetailCode;
        this.errCode = code;
    }

    public FailureException(int code, String msg, Throwable error)
    {
        super(msg, error);
        this.errCode = code;
    }

    /**
     * Wraps a cause only, so both codes stay 0.
     */
    public FailureException(Throwable error)
    {
        super(error);
    }

    public int getErrCode()
    {
        return errCode;
    }

    public int getDetailCode()
    {
        return detailCode;
    }
}
