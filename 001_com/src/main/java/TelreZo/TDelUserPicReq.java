/*
 * Carries a request holding a user id and three string keys. writeTo encodes them at JCE tags 0 to
 * 3, and readFrom decodes them in the same tag order, with every tag required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDelUserPicReq extends JceStruct {
   public long uid = 0L;
   public String bid = "";
   public String parentid = "";
   public String fileid = "";

   public TDelUserPicReq() {
   }

   public TDelUserPicReq(long uid, String bid, String parentid, String fileid) {
      this.uid = uid;
      this.bid = bid;
      this.parentid = parentid;
      this.fileid = fileid;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.uid, 0);
      _os.write(this.bid, 1);
      _os.write(this.parentid, 2);
      _os.write(this.fileid, 3);
   }

   /**
    * Tag numbers here must match those in writeTo. Each read is required, so a stream that lacks
    * any of the four tags fails to decode.
    */
   public void readFrom(JceInputStream _is) {
      this.uid = _is.read(this.uid, 0, true);
      this.bid = _is.readString(1, true);
      this.parentid = _is.readString(2, true);
      this.fileid = _is.readString(3, true);
   }
}
