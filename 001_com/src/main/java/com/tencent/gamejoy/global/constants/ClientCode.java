/*
 * Maps client-side failures to negative integer error codes, and error codes to messages shown to
 * the user. getErrorCode sorts a Throwable by its type, and encodeMajorCode and encodeMinorCode
 * shift codes into separate negative ranges. getErrorMessage looks up an Android string resource
 * named after the code and falls back to a generic text when there is none.
 */
package com.tencent.gamejoy.global.constants;

import android.content.Context;
import android.content.res.Resources;

import com.tencent.component.ComponentContext;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

public class ClientCode
{
  private static Context appContext;

  public static int encodeMajorCode(int paramInt)
  {
    int i = paramInt;
    // Worked example: 5 gives -20005, while -1 first becomes -743 and then gives -19257.
    if (paramInt < 0)
      i = -744 - paramInt;
    return -20000 - i;
  }

  public static int encodeMinorCode(int paramInt)
  {
    // Codes above -11000 are moved below it, so 3 becomes -11003 and -5 becomes -10995; codes at
    // or below -11000 are returned unchanged.
    if (paramInt > -11000)
      return -11000 - paramInt;
    return paramInt;
  }

  public static int getErrorCode(Throwable paramThrowable)
  {
    // The order of the checks matters. Most of the exceptions tested first are IOException
    // subclasses, and ConnectionPoolTimeoutException extends ConnectTimeoutException, so each
    // specific check must come before its parent to get its own code.
    if ((paramThrowable instanceof ClientProtocolException))
      return -10001;
    if ((paramThrowable instanceof SSLPeerUnverifiedException))
      return -10002;
    if ((paramThrowable instanceof NoHttpResponseException))
      return -10003;
    if ((paramThrowable instanceof UnknownHostException))
      return -10004;
    if ((paramThrowable instanceof ConnectionPoolTimeoutException))
      return -10005;
    if ((paramThrowable instanceof ConnectTimeoutException))
      return -10006;
    if ((paramThrowable instanceof IllegalStateException))
      return -10007;
    if ((paramThrowable instanceof SocketException))
      return -10008;
    if ((paramThrowable instanceof SocketTimeoutException))
      return -10009;
    if ((paramThrowable instanceof FileNotFoundException))
      return -10010;
    if ((paramThrowable instanceof ConnectionClosedException))
      return -10011;
    if ((paramThrowable instanceof IOException))
      return -10012;
    if (!(paramThrowable instanceof Exception) && (paramThrowable instanceof OutOfMemoryError))
      return -10014;
    // Anything not matched above gets -10013, and so does a null Throwable.
    return -10013;
  }

  public static String getErrorMessage(int paramInt)
  {
    Context localContext = appContext;
    if (localContext == null)
      localContext = ComponentContext.getAppContext();
    if (localContext == null)
      return String.valueOf(paramInt);
    Resources localResources = localContext.getResources();
    if (localResources != null)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("error_");
      // Example: -10004 becomes the resource name error_minor_10004, and 20005 becomes
      // error_20005.
      if (paramInt < 0)
        localStringBuilder.append("minor_");
      localStringBuilder.append(Math.abs(paramInt));
      try
      {
        int i = localResources.getIdentifier(localStringBuilder.toString(), "string", localContext.getPackageName());
        if (i != 0)
          return localResources.getString(i);
        // A code with no matching string resource gets a generic network-busy, try-again text that
        // ends with the code in parentheses.
        return "网络繁忙，请稍后重试(" + paramInt + ")";
      }
      catch (Resources.NotFoundException localNotFoundException)
      {
        // resource lookup failed: fall back to an empty message
      }
    }
    return "";
  }

  /**
   * The server's message with the command and the code appended, e.g. "xxx(1234|-5)".
   */
  public static String formatErrorMsg(String msg, String cmd, int code)
  {
    return msg + "(" + cmd + "|" + code + ")";
  }
}
