/*
 * Accepts files for File.listFiles when their absolute path ends with no excluded suffix and their
 * extension equals pattern. Directories are accepted only when acceptDirectories is set. A null
 * File is rejected.
 */
package com.tencent.gamejoy.global.utils;

import java.io.File;
import java.io.FileFilter;

public class FileExtNameFilter
  implements FileFilter
{
  private String[] excludedSuffixes;
  private boolean acceptDirectories;
  private String pattern;

  @Override
  public boolean accept(File paramFile)
  {
    if (paramFile != null)
      if (paramFile.isFile())
      {
        String str = paramFile.getAbsolutePath();
        if ((!isExcluded(str)) && (matchesExtension(str)))
          return true;
      }
      else
      {
        if ((this.acceptDirectories) && (paramFile.isDirectory()))
          return true;
      }
    return false;
  }

  private boolean matchesExtension(String paramString)
  {
    // The pattern ".*" accepts every file, even one whose name has no dot.
    if (!".*".equals(this.pattern))
    {
      // The extension runs from the last dot in the whole path, dot included: "/a/b.tar.gz" gives
      // ".gz", but "/dir.x/file" gives ".x/file". The comparison is case-sensitive.
      int i = paramString.lastIndexOf('.');
      if (i < 0)
        return false;
      String str = paramString.substring(i, paramString.length());
      if ((str != null) && (str.equals(this.pattern)))
        return true;
    }
    else
    {
      return true;
    }
    return false;
  }

  private boolean isExcluded(String paramString)
  {
    if ((this.excludedSuffixes != null) && (this.excludedSuffixes.length > 0))
    {
      String[] arrayOfString = this.excludedSuffixes;
      int i = arrayOfString.length;
      for (int j = 0; j < i; j++)
      {
        String str = arrayOfString[j];
        // Each suffix is tested against the whole absolute path with a case-sensitive endsWith.
        if (paramString.endsWith(str))
          return true;
      }
    }
    return false;
  }
}
