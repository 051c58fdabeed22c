/*
 * Holds four strings, a title, a brief and two URLs, as required JCE tags 0 to 3. On top of the
 * encoding it adds name reporting, getters and setters, value equality, cloning and text output
 * through JceDisplayer. equals compares all four fields with JceUtil.equals; display writes them
 * with labels, and displaySimple writes them without labels.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TGameRichBriefInfo extends JceStruct implements Cloneable {
   public String title = "";
   public String brief = "";
   public String moreUrl = "";
   public String detailUrl = "";

   /**
    * className and fullClassName both return the same package-qualified name.
    */
   public String className() {
      return "TelreZo.TGameRichBriefInfo";
   }

   public String fullClassName() {
      return "TelreZo.TGameRichBriefInfo";
   }

   public TGameRichBriefInfo() {
   }

   public TGameRichBriefInfo(String title, String brief, String moreUrl, String detailUrl) {
      this.title = title;
      this.brief = brief;
      this.moreUrl = moreUrl;
      this.detailUrl = detailUrl;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getBrief() {
      return this.brief;
   }

   public void setBrief(String brief) {
      this.brief = brief;
   }

   public String getMoreUrl() {
      return this.moreUrl;
   }

   public void setMoreUrl(String moreUrl) {
      this.moreUrl = moreUrl;
   }

   public String getDetailUrl() {
      return this.detailUrl;
   }

   public void setDetailUrl(String detailUrl) {
      this.detailUrl = detailUrl;
   }

   /**
    * Any object that is not a TGameRichBriefInfo, null included, gives false. Otherwise the four
    * fields are compared pairwise in tag order, and the first mismatch short-circuits to false.
    */
   public boolean equals(Object o) {
      if(!(o instanceof TGameRichBriefInfo)) {
         return false;
      } else {
         TGameRichBriefInfo other = (TGameRichBriefInfo)o;
         return JceUtil.equals(this.title, other.title) && JceUtil.equals(this.brief, other.brief) && JceUtil.equals(this.moreUrl, other.moreUrl) && JceUtil.equals(this.detailUrl, other.detailUrl);
      }
   }

   /**
    * Every call creates an exception, catches it, prints its stack trace and returns 0, so all
    * instances hash to 0 whatever their field values.
    */
   public int hashCode() {
      int sValue = 0;

      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return sValue;
      }
   }

   /**
    * Delegates to super.clone. Because the class implements Cloneable, the catch branch is not
    * expected to run; if it did with assertions off, the method would return null.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
         assert false;
      }

      return o;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.title, 0);
      _os.write(this.brief, 1);
      _os.write(this.moreUrl, 2);
      _os.write(this.detailUrl, 3);
   }

   public void readFrom(JceInputStream _is) {
      this.title = _is.readString(0, true);
      this.brief = _is.readString(1, true);
      this.moreUrl = _is.readString(2, true);
      this.detailUrl = _is.readString(3, true);
   }

   /**
    * Writes each field with its name at indentation level _level, in the same order as the tags.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.title, "title");
      _ds.display(this.brief, "brief");
      _ds.display(this.moreUrl, "moreUrl");
      _ds.display(this.detailUrl, "detailUrl");
   }

   /**
    * The boolean argument is true for the first three fields and false for detailUrl, the last one
    * written.
    */
   public void displaySimple(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.displaySimple(this.title, true);
      _ds.displaySimple(this.brief, true);
      _ds.displaySimple(this.moreUrl, true);
      _ds.displaySimple(this.detailUrl, false);
   }
}
