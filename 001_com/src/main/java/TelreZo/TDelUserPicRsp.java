/*
 * Holds a single int result code, written and read at JCE tag 0 as a required field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDelUserPicRsp extends JceStruct {
   public int retcode = 0;

   public TDelUserPicRsp() {
   }

   public TDelUserPicRsp(int retcode) {
      this.retcode = retcode;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.retcode, 0);
   }

   /**
    * Decoding fails if tag 0 is absent from the stream.
    */
   public void readFrom(JceInputStream _is) {
      this.retcode = _is.read(this.retcode, 0, true);
   }
}
