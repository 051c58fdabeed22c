/*
 * Carries six fields (two long ids, a URL string, an int size, a digest string and a package name)
 * as a JCE struct with accessors. writeTo and readFrom use tags 0 to 5 in field order, and every
 * tag is required on read, so a stream that lacks any field fails to decode. equals, clone and the
 * two display methods each cover the same six fields.
 */
package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApkPatchDetail extends JceStruct
  implements Cloneable
{
  public long patchId = 0L;
  public long pkgId4NewVersion = 0L;
  public String patchFileUrl = "";
  public int patchFileSize = 0;
  public String patchFielMd5 = "";
  public String packageName = "";

  /**
   * className and fullClassName both return the same package-qualified name.
   */
  public String className()
  {
    return "acs.ApkPatchDetail";
  }

  public String fullClassName()
  {
    return "acs.ApkPatchDetail";
  }

  public ApkPatchDetail()
  {
  }

  public ApkPatchDetail(long patchId, long pkgId4NewVersion, String patchFileUrl, int patchFileSize, String patchFielMd5, String packageName)
  {
    this.patchId = patchId;
    this.pkgId4NewVersion = pkgId4NewVersion;
    this.patchFileUrl = patchFileUrl;
    this.patchFileSize = patchFileSize;
    this.patchFielMd5 = patchFielMd5;
    this.packageName = packageName;
  }

  /**
   * The accessors below each read or assign one field, with no validation.
   */
  public long getPatchId()
  {
    return this.patchId;
  }

  public void setPatchId(long patchId)
  {
    this.patchId = patchId;
  }

  public long getPkgId4NewVersion()
  {
    return this.pkgId4NewVersion;
  }

  public void setPkgId4NewVersion(long pkgId4NewVersion)
  {
    this.pkgId4NewVersion = pkgId4NewVersion;
  }

  public String getPatchFileUrl()
  {
    return this.patchFileUrl;
  }

  public void setPatchFileUrl(String patchFileUrl)
  {
    this.patchFileUrl = patchFileUrl;
  }

  public int getPatchFileSize()
  {
    return this.patchFileSize;
  }

  public void setPatchFileSize(int patchFileSize)
  {
    this.patchFileSize = patchFileSize;
  }

  public String getPatchFielMd5()
  {
    return this.patchFielMd5;
  }

  public void setPatchFielMd5(String patchFielMd5)
  {
    this.patchFielMd5 = patchFielMd5;
  }

  public String getPackageName()
  {
    return this.packageName;
  }

  public void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }

  /**
   * Compares all six fields pairwise with JceUtil.equals, stopping at the first mismatch, and
   * returns false for a null argument.
   */
  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    ApkPatchDetail detail = (ApkPatchDetail)o;
    return (JceUtil.equals(this.patchId, detail.patchId)) && (JceUtil.equals(this.pkgId4NewVersion, detail.pkgId4NewVersion)) && (JceUtil.equals(this.patchFileUrl, detail.patchFileUrl)) && (JceUtil.equals(this.patchFileSize, detail.patchFileSize)) && (JceUtil.equals(this.patchFielMd5, detail.patchFielMd5)) && (JceUtil.equals(this.packageName, detail.packageName));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Object.clone makes a shallow field copy; because the class implements Cloneable, the catch
   * branch cannot run and the result is never null.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return copy;
  }

  /**
   * All six fields are written unconditionally, in tag order, to match the required reads in
   * readFrom.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.patchId, 0);
    stream.write(this.pkgId4NewVersion, 1);
    stream.write(this.patchFileUrl, 2);
    stream.write(this.patchFileSize, 3);
    stream.write(this.patchFielMd5, 4);
    stream.write(this.packageName, 5);
  }

  public void readFrom(JceInputStream stream)
  {
    // Each read is required, so the values passed in as fallbacks are never used in place of
    // missing data.
    this.patchId = stream.read(this.patchId, 0, true);
    this.pkgId4NewVersion = stream.read(this.pkgId4NewVersion, 1, true);
    this.patchFileUrl = stream.readString(2, true);
    this.patchFileSize = stream.read(this.patchFileSize, 3, true);
    this.patchFielMd5 = stream.readString(4, true);
    this.packageName = stream.readString(5, true);
  }

  /**
   * Appends each field to the builder at the given indent level, labelled with its name.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.patchId, "patchId");
    displayer.display(this.pkgId4NewVersion, "pkgId4NewVersion");
    displayer.display(this.patchFileUrl, "patchFileUrl");
    displayer.display(this.patchFileSize, "patchFileSize");
    displayer.display(this.patchFielMd5, "patchFielMd5");
    displayer.display(this.packageName, "packageName");
  }

  /**
   * Appends only the bare values in the same order; the true flag on every field except
   * packageName asks for a delimiter, so none trails the last value.
   */
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.patchId, true);
    displayer.displaySimple(this.pkgId4NewVersion, true);
    displayer.displaySimple(this.patchFileUrl, true);
    displayer.displaySimple(this.patchFileSize, true);
    displayer.displaySimple(this.patchFielMd5, true);
    displayer.displaySimple(this.packageName, false);
  }
}
