/*
 * Holds a static table mapping command numbers 3807 and 10002 to the value 10000.
 */
package com.tencent.gamejoy.net.http;

import java.util.HashMap;

public class HttpTaskCmdTimeOutConfig
{
  private static HashMap timeoutMap = new HashMap();
  
  static
  {
    timeoutMap.put(Integer.valueOf(3807), Integer.valueOf(10000));
    timeoutMap.put(Integer.valueOf(10002), Integer.valueOf(10000));

  }
}
