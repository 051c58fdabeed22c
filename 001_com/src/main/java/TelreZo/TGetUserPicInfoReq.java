/*
 * Carries a request for a page of entries. It holds a user id and two string keys at tags 0 to 2,
 * followed by pageSize and curPage as required ints at tags 3 and 4.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPicInfoReq extends JceStruct {
   public long uid = 0L;
   public String bid = "";
   public String parentid = "";
   public int pageSize = 0;
   public int curPage = 0;

   public TGetUserPicInfoReq() {
   }

   public TGetUserPicInfoReq(long uid, String bid, String parentid, int pageSize, int curPage) {
      this.uid = uid;
      this.bid = bid;
      this.parentid = parentid;
      this.pageSize = pageSize;
      this.curPage = curPage;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.uid, 0);
      _os.write(this.bid, 1);
      _os.write(this.parentid, 2);
      _os.write(this.pageSize, 3);
      _os.write(this.curPage, 4);
   }

   /**
    * All five tags are required. The ints are stored exactly as read, with no range check on page
    * size or page number, so zero or negative values pass through unchanged.
    */
   public void readFrom(JceInputStream _is) {
      this.uid = _is.read(this.uid, 0, true);
      this.bid = _is.readString(1, true);
      this.parentid = _is.readString(2, true);
      this.pageSize = _is.read(this.pageSize, 3, true);
      this.curPage = _is.read(this.curPage, 4, true);
   }
}
