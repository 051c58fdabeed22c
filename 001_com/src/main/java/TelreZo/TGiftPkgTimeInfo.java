/*
 * Pairs a long package id with an int timestamp as required JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGiftPkgTimeInfo extends JceStruct {
   public long packageId = 0L;
   public int timestamp = 0;

   public TGiftPkgTimeInfo() {
   }

   public TGiftPkgTimeInfo(long packageId, int timestamp) {
      this.packageId = packageId;
      this.timestamp = timestamp;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.packageId, 0);
      _os.write(this.timestamp, 1);
   }

   /**
    * timestamp is an int, not a long, so it is read through the int overload; both tags must be
    * present.
    */
   public void readFrom(JceInputStream _is) {
      this.packageId = _is.read(this.packageId, 0, true);
      this.timestamp = _is.read(this.timestamp, 1, true);
   }
}
