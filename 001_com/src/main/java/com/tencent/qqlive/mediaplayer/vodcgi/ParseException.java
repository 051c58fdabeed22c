/*
 * Checked exception that wraps a parse cause; its error code is always 0.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public class ParseException extends Exception
{
    private int errCode = 0;
    
    public ParseException(Throwable e)
    {
        super(e);
    }

    public int getErrCode()
    {
        return errCode;
    }
}
