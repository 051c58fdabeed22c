/*
 * Holds an int type code with a title and a URL. Unlike the required-field structs beside it, all
 * three tags are optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedSimpleInfo extends JceStruct {
   public int type = 0;
   public String title = "";
   public String url = "";

   public TFeedSimpleInfo() {
   }

   public TFeedSimpleInfo(int type, String title, String url) {
      this.type = type;
      this.title = title;
      this.url = url;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.type, 0);
      // A null title or url is left out of the stream rather than written, so tag 1 or 2 may be
      // absent.
      if(null != this.title) {
         _os.write(this.title, 1);
      }

      if(null != this.url) {
         _os.write(this.url, 2);
      }

   }

   /**
    * Each read is optional, so a stream missing tag 1 or 2, as writeTo produces for null fields,
    * still decodes.
    */
   public void readFrom(JceInputStream _is) {
      this.type = _is.read(this.type, 0, false);
      this.title = _is.readString(1, false);
      this.url = _is.readString(2, false);
   }
}
