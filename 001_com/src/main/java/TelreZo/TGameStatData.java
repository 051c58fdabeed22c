/*
 * Pairs a long game id with an int online count as required JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameStatData extends JceStruct {
   public long gameId = 0L;
   public int onlineNumber = 0;

   public TGameStatData() {
   }

   public TGameStatData(long gameId, int onlineNumber) {
      this.gameId = gameId;
      this.onlineNumber = onlineNumber;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.gameId, 0);
      _os.write(this.onlineNumber, 1);
   }

   /**
    * Each read passes the current field as a typed default, which selects the long and int
    * overloads of read; both tags must be present.
    */
   public void readFrom(JceInputStream _is) {
      this.gameId = _is.read(this.gameId, 0, true);
      this.onlineNumber = _is.read(this.onlineNumber, 1, true);
   }
}
