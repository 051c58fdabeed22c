/*
 * Pairs a long game id with a short action type, both required, at JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameActionInfo extends JceStruct {
   public long gameId = 0L;
   public short actionType = 0;

   public TGameActionInfo() {
   }

   public TGameActionInfo(long gameId, short actionType) {
      this.gameId = gameId;
      this.actionType = actionType;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.gameId, 0);
      _os.write(this.actionType, 1);
   }

   /**
    * The short field is passed as its own typed default, which selects the short overload of read;
    * both tags must be present.
    */
   public void readFrom(JceInputStream _is) {
      this.gameId = _is.read(this.gameId, 0, true);
      this.actionType = _is.read(this.actionType, 1, true);
   }
}
