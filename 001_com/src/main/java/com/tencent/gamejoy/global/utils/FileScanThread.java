/*
 * Background thread that walks directory trees, collects readable files into FileInfo records, and
 * reports progress, then either the result list or an error code, to a FileScanListener. run holds
 * a wake lock while it scans four groups of start paths, each with its own flags, and falls back
 * to the file-system root when every group is empty. Afterwards it saves the running entry count
 * through DataManager and notifies the listener. The visited-directory set and the counters are
 * static, so they persist across thread instances and are cleared only after a successful run.
 * destroy then frees the per-run collections and marks the thread cancelled.
 */
package com.tencent.gamejoy.global.utils;

import android.os.PowerManager;

import com.tencent.component.app.ExceptionManager;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FileScanThread extends Thread
{
  private static final String LOG_TAG = FileScanThread.class.getSimpleName();
  private static Set checkedDirs = new HashSet();
  private static int fileCount = 0;
  private static int lastSavedCount = 0;
  /**
   * Checked in scanDir before each directory and each entry; setting it stops the scan with result
   * -2.
   */
  public boolean cancelled;
  private HashSet checkedFiles;
  private FileScanListener listener;
  private List resultFiles;
  private int resultCode;
  private String fileSuffix;
  private List listedPaths;
  private List fullPaths;
  private List rootPaths;
  private List deepPaths;
  /**
   * Counts the start directory as 1 and recurses only while below 5, so a scan reaches the start
   * directory plus four levels beneath it.
   */
  private int scanDepth;
  private PowerManager.WakeLock wakeLock;

  public void run()
  {
    long l = System.currentTimeMillis();
    // run resets the flag, so a cancel set before the thread starts has no effect.
    this.cancelled = false;
      try
      {
        this.wakeLock.acquire();
        boolean bool = false;
        // Flags per group: rootPaths are not recursed but suffix-filtered; listedPaths are neither
        // recursed nor filtered; deepPaths are recursed and filtered; fullPaths are recursed,
        // filtered and skip directories already cached.
        if ((this.rootPaths != null) && (this.rootPaths.size() > 0))
        {
          Iterator localIterator4 = this.rootPaths.iterator();
          while (localIterator4.hasNext())
            scanDir(new File((String)localIterator4.next()), false, true, false);
          bool = true;
        }
        if ((this.listedPaths != null) && (this.listedPaths.size() > 0))
        {
          Iterator localIterator3 = this.listedPaths.iterator();
          while (localIterator3.hasNext())
            scanDir(new File((String)localIterator3.next()), false, false, false);
          bool = true;
        }
        if ((this.deepPaths != null) && (this.deepPaths.size() > 0))
        {
          Iterator localIterator2 = this.deepPaths.iterator();
          while (localIterator2.hasNext())
            scanDir(new File((String)localIterator2.next()), true, true, false);
          bool = true;
        }
        if ((this.fullPaths != null) && (this.fullPaths.size() > 0))
        {
          Iterator localIterator1 = this.fullPaths.iterator();
          while (localIterator1.hasNext())
            scanDir(new File((String)localIterator1.next()), true, true, true);
          bool = true;
        }
        if (!bool)
        {
          File localFile = new File(File.separator);
          if (localFile.exists())
            if (localFile.isDirectory())
              if (localFile.canRead())
                scanDir(localFile, true, true, true);
        }
      }
      catch (CanceledException localCanceledException)
      {
        RLog.verbose(LOG_TAG, "run CanceledException");
        // Result codes: 0 success, -1 IOException, -2 cancelled, -3 other exception, -4 out of
        // memory; -5 is reported later for an empty result.
        this.resultCode = -2;
      }
      catch (IOException localIOException)
      {
        RLog.verbose(LOG_TAG, "run IOException");
        this.resultCode = -1;
      }
      catch (Exception localException)
      {
        RLog.verbose(LOG_TAG, "run Exception");
        this.resultCode = -3;
      }
      catch (OutOfMemoryError localOutOfMemoryError)
      {
        // Catching the error lets the finally block release the wake lock and the listener still
        // receive -4.
        ExceptionManager.getInstance().handleThrowable(localOutOfMemoryError);
        RLog.verbose(LOG_TAG, "run OutOfMemoryError");
        this.resultCode = -4;
      }
      finally
      {
        RLog.verbose(LOG_TAG, "run finally");
        this.wakeLock.release();
      }
    // Saving when the count has grown lets a cancelled or failed scan still record how far it got.
    if ((this.resultCode == 0) || (lastSavedCount < fileCount))
    {
      lastSavedCount = fileCount;
      DataManager.getInstance().setSaveDataFileSum(lastSavedCount);
    }
    if (this.listener != null)
    {
      // Cancellation counts as success here, so partial results are delivered; an empty result
      // becomes error -5.
      if ((this.resultCode == 0) || (this.resultCode == -2))
      {
        if ((this.resultFiles != null) && (this.resultFiles.size() > 0))
        {
          this.listener.onScanFinished(this.resultFiles);
        }
        else
        {
          this.listener.onScanError(-5);
        }
      }
      else
      {
        this.listener.onScanError(this.resultCode);
      }
    }
    RLog.verbose("scan file time", "use time:" + (System.currentTimeMillis() - l) + ", mCacheCheckedDir:" + checkedDirs.size() + ", mCacheCheckedFiles:" + this.checkedFiles.size() + ", fileCount:" + fileCount);
    // After a failed or cancelled run the cache survives, so the next thread's full scan skips
    // directories that were already finished.
    if (this.resultCode == 0)
    {
      checkedDirs.clear();
      fileCount = 0;
    }
    // destroy clears the same list passed to onScanFinished, so a listener must copy it if it
    // needs it later.
    destroy();
  }

  // paramBoolean1: recurse into subdirectories, paramBoolean2: only collect files ending with fileSuffix,
  // paramBoolean3: skip directories already scanned
  private void scanDir(File paramFile, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws FileScanThread.CanceledException, IOException, OutOfMemoryError
  {
    // Depth goes up on entry and down on each normal exit; on cancel it is zeroed, because the
    // exception unwinds every level at once.
    this.scanDepth += 1;
    if (this.cancelled)
    {
      this.scanDepth = 0;
      throw new CanceledException();
    }
    String str1 = paramFile.getCanonicalPath();
    // Keys are lowercased canonical paths, so case variants and links to one directory share a
    // single entry.
    if ((paramBoolean3) && (checkedDirs.contains(str1.toLowerCase())))
    {
      this.scanDepth -= 1;
      return;
    }
    // listFiles returns null for an unreadable path or a non-directory; such a path is still
    // marked as checked below.
    File[] arrayOfFile = paramFile.listFiles();
    String str2;
    if (arrayOfFile != null)
    {
      ArrayList localArrayList = new ArrayList();
      int i = arrayOfFile.length;
      for (int j = 0; j < i; j++)
      {
        // Counts every entry, including directories and skipped files, and being static it
        // accumulates across threads until a successful run resets it.
        fileCount += 1;
        File localFile = arrayOfFile[j];
        if (this.cancelled)
        {
          this.scanDepth = 0;
          throw new CanceledException();
        }
        str2 = localFile.getCanonicalPath();
        RLog.verbose(LOG_TAG, "scaning, canonicalPath=" + str2 + ", mCurScanDeep=" + this.scanDepth);
        if (localFile.isDirectory())
        {
          if (paramBoolean1)
          {
            if (this.listener != null)
              this.listener.onScanProgress(lastSavedCount, fileCount, null, paramBoolean2);
            if (this.scanDepth < 5)
              scanDir(localFile, paramBoolean1, paramBoolean2, paramBoolean3);
          }
          // Child paths are gathered so they can be removed from checkedDirs once this directory
          // is done, leaving only the topmost finished directory cached to stand for its whole
          // subtree.
          localArrayList.add(str2.toLowerCase());
          continue;
        }
        // && binds tighter than ||, so an entry is skipped when filtering is on and its lowercased
        // path lacks fileSuffix, or whenever it is unreadable; fileSuffix must be lowercase to
        // match.
        if ((paramBoolean2) && (!str2.toLowerCase().endsWith(this.fileSuffix)) || (!localFile.canRead()))
        {
          if (this.listener != null)
            this.listener.onScanProgress(lastSavedCount, fileCount, null, paramBoolean2);
          // Yielding between entries gives other threads time during long scans.
          yield();
        }
        else if (!this.checkedFiles.contains(str2.toLowerCase()))
        {
          // This de-duplication makes a file reached from two start paths appear only once in
          // resultFiles.
          this.checkedFiles.add(str2.toLowerCase());
          FileInfo localFileInfo = new FileInfo();
          localFileInfo.fileName = localFile.getName();
          localFileInfo.filePath = str2;
          localFileInfo.lastModified = localFile.lastModified();
          localFileInfo.fileSize = localFile.length();
          localFileInfo.writable = localFile.canWrite();
          this.resultFiles.add(localFileInfo);
          if (this.listener != null)
            this.listener.onScanProgress(lastSavedCount, fileCount, localFileInfo, paramBoolean2);
          yield();
        }
        else
        {
          RLog.verbose(LOG_TAG, new StringBuilder("conflic file path:").append(str2.toLowerCase()).toString());
        }
      }
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext())
      {
        str2 = (String)localIterator.next();
        checkedDirs.remove(str2);
      }
    }
    // The directory is cached even when its listing was null.
    checkedDirs.add(str1.toLowerCase());
    this.scanDepth -= 1;
  }

  public void destroy()
  {
    RLog.verbose(LOG_TAG, "destroy");
    if (this.checkedFiles != null)
    {
      this.checkedFiles.clear();
      this.checkedFiles = null;
    }
    if (this.resultFiles != null)
    {
      this.resultFiles.clear();
      this.resultFiles = null;
    }
    if (this.rootPaths != null)
    {
      this.rootPaths.clear();
      this.rootPaths = null;
    }
    this.listener = null;
    // A scan still running stops at its next cancel check and finishes with -2.
    this.cancelled = true;
    RLog.verbose(LOG_TAG, "destroy, gc");
  }

  /**
   * Thrown only inside scanDir to unwind the recursion when cancelled; run turns it into -2.
   */
  private class CanceledException extends Exception
  {
    private static final long serialVersionUID = 1L;

    private CanceledException()
    {
    }
  }

  /**
   * Snapshot of one file's name, canonical path, timestamp, size and write permission; it is an
   * inner class, so each instance references its thread.
   */
  public class FileInfo
  {
    public long fileSize;
    public String filePath;
    public String fileName;
    public long lastModified;
    public boolean writable;


    public FileInfo()
    {
    }
  }

  public static abstract interface FileScanListener
  {
    /**
     * Called on the scanning thread with the last saved count, the current entry count, a FileInfo
     * or null for directories and skipped entries, and the suffix-filter flag.
     */
    public abstract void onScanProgress(int paramInt1, int paramInt2, FileScanThread.FileInfo paramFileInfo, boolean paramBoolean);

    public abstract void onScanFinished(List paramList);

    public abstract void onScanError(int paramInt);
  }
}
