/*
 * Pairs a long game id with a version string as required JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameVerInfo extends JceStruct {
   public long gameId = 0L;
   public String gameVer = "";

   public TGameVerInfo() {
   }

   public TGameVerInfo(long gameId, String gameVer) {
      this.gameId = gameId;
      this.gameVer = gameVer;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.gameId, 0);
      _os.write(this.gameVer, 1);
   }

   /**
    * The order and tags mirror writeTo, and a stream missing either tag fails to decode.
    */
   public void readFrom(JceInputStream _is) {
      this.gameId = _is.read(this.gameId, 0, true);
      this.gameVer = _is.readString(1, true);
   }
}
