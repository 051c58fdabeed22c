/*
 * Holds thirteen fields about one package and its use (an id, names and version strings, two
 * digests, a type byte, three long time values, a weight and a run-type byte) as a JCE struct with
 * accessors. writeTo and readFrom share tags 0 to 12 in declaration order. Tags 0 to 2 are
 * required on read and the rest are optional, so a message that carries only the first three tags
 * still decodes. equals, display and displaySimple cover the same thirteen fields in the same
 * order, so a new field needs a tag in both stream methods and an entry in each of these.
 */
package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SoftUpdate extends JceStruct
  implements Cloneable
{
  /**
   * Tag 0, required on read along with sProductName and sSoftVersion.
   */
  public long nProductId = 0L;

  public String sProductName = "";

  public String sSoftVersion = "";

  public String sAppname = "";

  public String sVersionName = "";

  public String sSignMd5 = "";
  /**
   * Tag 6, a single byte; it is optional on read and keeps its current value when absent.
   */
  public byte softwareType = 0;

  public String sApkMd5 = "";
  public long nSoftInstallTime = 0L;

  public long nSoftScanTime = 0L;

  public long nMobileStartTime = 0L;
  public int nSoftRunWeight = 0;
  public byte nSoftRunType = 0;

  /**
   * Both name methods return the same package-qualified string.
   */
  public String className()
  {
    return "acs.SoftUpdate";
  }

  public String fullClassName()
  {
    return "acs.SoftUpdate";
  }

  public SoftUpdate()
  {
  }

  /**
   * Assigns all thirteen fields as given, with no checks.
   */
  public SoftUpdate(long nProductId, String sProductName, String sSoftVersion, String sAppname, String sVersionName, String sSignMd5, byte softwareType, String sApkMd5, long nSoftInstallTime, long nSoftScanTime, long nMobileStartTime, int nSoftRunWeight, byte nSoftRunType)
  {
    this.nProductId = nProductId;
    this.sProductName = sProductName;
    this.sSoftVersion = sSoftVersion;
    this.sAppname = sAppname;
    this.sVersionName = sVersionName;
    this.sSignMd5 = sSignMd5;
    this.softwareType = softwareType;
    this.sApkMd5 = sApkMd5;
    this.nSoftInstallTime = nSoftInstallTime;
    this.nSoftScanTime = nSoftScanTime;
    this.nMobileStartTime = nMobileStartTime;
    this.nSoftRunWeight = nSoftRunWeight;
    this.nSoftRunType = nSoftRunType;
  }

  /**
   * Each getter and setter below reads or assigns exactly one field; the capital S or N after get
   * or set matches the field's prefix.
   */
  public long getNProductId()
  {
    return this.nProductId;
  }

  public void setNProductId(long nProductId)
  {
    this.nProductId = nProductId;
  }

  public String getSProductName()
  {
    return this.sProductName;
  }

  public void setSProductName(String sProductName)
  {
    this.sProductName = sProductName;
  }

  public String getSSoftVersion()
  {
    return this.sSoftVersion;
  }

  public void setSSoftVersion(String sSoftVersion)
  {
    this.sSoftVersion = sSoftVersion;
  }

  public String getSAppname()
  {
    return this.sAppname;
  }

  public void setSAppname(String sAppname)
  {
    this.sAppname = sAppname;
  }

  public String getSVersionName()
  {
    return this.sVersionName;
  }

  public void setSVersionName(String sVersionName)
  {
    this.sVersionName = sVersionName;
  }

  public String getSSignMd5()
  {
    return this.sSignMd5;
  }

  public void setSSignMd5(String sSignMd5)
  {
    this.sSignMd5 = sSignMd5;
  }

  public byte getSoftwareType()
  {
    return this.softwareType;
  }

  public void setSoftwareType(byte softwareType)
  {
    this.softwareType = softwareType;
  }

  public String getSApkMd5()
  {
    return this.sApkMd5;
  }

  public void setSApkMd5(String sApkMd5)
  {
    this.sApkMd5 = sApkMd5;
  }

  public long getNSoftInstallTime()
  {
    return this.nSoftInstallTime;
  }

  public void setNSoftInstallTime(long nSoftInstallTime)
  {
    this.nSoftInstallTime = nSoftInstallTime;
  }

  public long getNSoftScanTime()
  {
    return this.nSoftScanTime;
  }

  public void setNSoftScanTime(long nSoftScanTime)
  {
    this.nSoftScanTime = nSoftScanTime;
  }

  public long getNMobileStartTime()
  {
    return this.nMobileStartTime;
  }

  public void setNMobileStartTime(long nMobileStartTime)
  {
    this.nMobileStartTime = nMobileStartTime;
  }

  public int getNSoftRunWeight()
  {
    return this.nSoftRunWeight;
  }

  public void setNSoftRunWeight(int nSoftRunWeight)
  {
    this.nSoftRunWeight = nSoftRunWeight;
  }

  public byte getNSoftRunType()
  {
    return this.nSoftRunType;
  }

  public void setNSoftRunType(byte nSoftRunType)
  {
    this.nSoftRunType = nSoftRunType;
  }

  /**
   * Returns false for null; otherwise it compares the thirteen fields one by one through
   * JceUtil.equals and stops at the first mismatch.
   */
  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    SoftUpdate update = (SoftUpdate)o;
    return (JceUtil.equals(this.nProductId, update.nProductId)) && (JceUtil.equals(this.sProductName, update.sProductName)) && (JceUtil.equals(this.sSoftVersion, update.sSoftVersion)) && (JceUtil.equals(this.sAppname, update.sAppname)) && (JceUtil.equals(this.sVersionName, update.sVersionName)) && (JceUtil.equals(this.sSignMd5, update.sSignMd5)) && (JceUtil.equals(this.softwareType, update.softwareType)) && (JceUtil.equals(this.sApkMd5, update.sApkMd5)) && (JceUtil.equals(this.nSoftInstallTime, update.nSoftInstallTime)) && (JceUtil.equals(this.nSoftScanTime, update.nSoftScanTime)) && (JceUtil.equals(this.nMobileStartTime, update.nMobileStartTime)) && (JceUtil.equals(this.nSoftRunWeight, update.nSoftRunWeight)) && (JceUtil.equals(this.nSoftRunType, update.nSoftRunType));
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
   * Shallow copy through Object.clone; because Cloneable is implemented, the catch cannot run and
   * a non-null copy is returned.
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

  public void writeTo(JceOutputStream stream)
  {
    // The first three fields are written unconditionally, since readFrom requires them.
    stream.write(this.nProductId, 0);
    stream.write(this.sProductName, 1);
    stream.write(this.sSoftVersion, 2);
    // String fields from tag 3 on are written only when non-null, so a null leaves its tag out and
    // the reader falls back for that tag.
    if (this.sAppname != null)
      stream.write(this.sAppname, 3);
    if (this.sVersionName != null)
      stream.write(this.sVersionName, 4);
    if (this.sSignMd5 != null)
      stream.write(this.sSignMd5, 5);
    // Primitive fields are always written, so tags 6 and 8 to 12 appear in every encoded message.
    stream.write(this.softwareType, 6);
    if (this.sApkMd5 != null)
      stream.write(this.sApkMd5, 7);
    stream.write(this.nSoftInstallTime, 8);
    stream.write(this.nSoftScanTime, 9);
    stream.write(this.nMobileStartTime, 10);
    stream.write(this.nSoftRunWeight, 11);
    stream.write(this.nSoftRunType, 12);
  }

  public void readFrom(JceInputStream stream)
  {
    // Tags must be read back with the same numbers writeTo used; a missing required tag makes the
    // stream fail instead of falling back.
    this.nProductId = stream.read(this.nProductId, 0, true);
    this.sProductName = stream.readString(1, true);
    this.sSoftVersion = stream.readString(2, true);
    this.sAppname = stream.readString(3, false);
    this.sVersionName = stream.readString(4, false);
    this.sSignMd5 = stream.readString(5, false);
    // Optional primitive reads pass the current value as the fallback. Decoding a stream with only
    // tags 0 to 2 into a fresh instance leaves softwareType, the three long time values, the
    // weight and nSoftRunType at 0.
    this.softwareType = stream.read(this.softwareType, 6, false);
    this.sApkMd5 = stream.readString(7, false);
    this.nSoftInstallTime = stream.read(this.nSoftInstallTime, 8, false);
    this.nSoftScanTime = stream.read(this.nSoftScanTime, 9, false);
    this.nMobileStartTime = stream.read(this.nMobileStartTime, 10, false);
    this.nSoftRunWeight = stream.read(this.nSoftRunWeight, 11, false);
    this.nSoftRunType = stream.read(this.nSoftRunType, 12, false);
  }

  /**
   * Appends each field to the builder at the given indent level, labelled with its name and in tag
   * order.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.nProductId, "nProductId");
    displayer.display(this.sProductName, "sProductName");
    displayer.display(this.sSoftVersion, "sSoftVersion");
    displayer.display(this.sAppname, "sAppname");
    displayer.display(this.sVersionName, "sVersionName");
    displayer.display(this.sSignMd5, "sSignMd5");
    displayer.display(this.softwareType, "softwareType");
    displayer.display(this.sApkMd5, "sApkMd5");
    displayer.display(this.nSoftInstallTime, "nSoftInstallTime");
    displayer.display(this.nSoftScanTime, "nSoftScanTime");
    displayer.display(this.nMobileStartTime, "nMobileStartTime");
    displayer.display(this.nSoftRunWeight, "nSoftRunWeight");
    displayer.display(this.nSoftRunType, "nSoftRunType");
  }

  /**
   * Appends only the bare values in tag order; every call except the last passes true, so a
   * delimiter separates the values but none follows nSoftRunType.
   */
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.nProductId, true);
    displayer.displaySimple(this.sProductName, true);
    displayer.displaySimple(this.sSoftVersion, true);
    displayer.displaySimple(this.sAppname, true);
    displayer.displaySimple(this.sVersionName, true);
    displayer.displaySimple(this.sSignMd5, true);
    displayer.displaySimple(this.softwareType, true);
    displayer.displaySimple(this.sApkMd5, true);
    displayer.displaySimple(this.nSoftInstallTime, true);
    displayer.displaySimple(this.nSoftScanTime, true);
    displayer.displaySimple(this.nMobileStartTime, true);
    displayer.displaySimple(this.nSoftRunWeight, true);
    displayer.displaySimple(this.nSoftRunType, false);
  }
}
