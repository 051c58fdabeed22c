/*
 * Pairs a file id with a picture URL, encoded as required JCE strings at tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDynamicPicInfo extends JceStruct {
   public String fileid = "";
   public String picUrl = "";

   public TDynamicPicInfo() {
   }

   public TDynamicPicInfo(String fileid, String picUrl) {
      this.fileid = fileid;
      this.picUrl = picUrl;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.fileid, 0);
      _os.write(this.picUrl, 1);
   }

   /**
    * Reads the tags in the same order writeTo writes them; renumbering either side breaks decoding
    * of data exchanged with peers.
    */
   public void readFrom(JceInputStream _is) {
      this.fileid = _is.readString(0, true);
      this.picUrl = _is.readString(1, true);
   }
}
