/*
 * Holds four strings and an int flag as required JCE tags 0 to 4, in declaration order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameGiftInfo extends JceStruct {
   public String url = "";
   public String picUrl = "";
   public String title = "";
   public int flag = 0;
   public String desc = "";

   public TGameGiftInfo() {
   }

   public TGameGiftInfo(String url, String picUrl, String title, int flag, String desc) {
      this.url = url;
      this.picUrl = picUrl;
      this.title = title;
      this.flag = flag;
      this.desc = desc;
   }

   /**
    * Every field is written unconditionally; unlike the optional structs, no string is
    * null-checked before it is written.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.url, 0);
      _os.write(this.picUrl, 1);
      _os.write(this.title, 2);
      _os.write(this.flag, 3);
      _os.write(this.desc, 4);
   }

   /**
    * All five tags are required, so a stream lacking any one of them fails to decode instead of
    * falling back to defaults.
    */
   public void readFrom(JceInputStream _is) {
      this.url = _is.readString(0, true);
      this.picUrl = _is.readString(1, true);
      this.title = _is.readString(2, true);
      this.flag = _is.read(this.flag, 3, true);
      this.desc = _is.readString(4, true);
   }
}
