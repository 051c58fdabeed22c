/*
 * Holds a URL, a description and an int flag as optional JCE tags 0 to 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TForumItem extends JceStruct {
   public String url = "";
   public String desc = "";
   public int flag = 0;

   public TForumItem() {
   }

   public TForumItem(String url, String desc, int flag) {
      this.url = url;
      this.desc = desc;
      this.flag = flag;
   }

   public void writeTo(JceOutputStream _os) {
      // Skips a null url or desc, so only strings that are present get written; flag is always
      // written.
      if(null != this.url) {
         _os.write(this.url, 0);
      }

      if(null != this.desc) {
         _os.write(this.desc, 1);
      }

      _os.write(this.flag, 2);
   }

   /**
    * Optional reads accept streams where writeTo skipped a null string, and an absent flag tag
    * leaves the current value in place.
    */
   public void readFrom(JceInputStream _is) {
      this.url = _is.readString(0, false);
      this.desc = _is.readString(1, false);
      this.flag = _is.read(this.flag, 2, false);
   }
}
