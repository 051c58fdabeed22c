/*
 * Callback contract whose single method name is overloaded: an int result code with either one
 * path string or a list of paths.
 */
package com.tencent.open.utils;

import java.util.ArrayList;

public abstract interface AsynLoadImgBack
{
  public abstract void a(int resultCode, String path);
  
  public abstract void a(int resultCode, ArrayList<String> pathList);
}
