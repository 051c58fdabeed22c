/*
 * Maps a game package name to an int type code, both required, at JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameType extends JceStruct {
   public String sGamePkgName = "";
   public int iGameType = 0;

   public TGameType() {
   }

   public TGameType(String sGamePkgName, int iGameType) {
      this.sGamePkgName = sGamePkgName;
      this.iGameType = iGameType;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.sGamePkgName, 0);
      _os.write(this.iGameType, 1);
   }

   /**
    * The int is read with the current value passed as its default. Because tag 1 is required, an
    * absent tag fails the decode rather than keeping that value.
    */
   public void readFrom(JceInputStream _is) {
      this.sGamePkgName = _is.readString(0, true);
      this.iGameType = _is.read(this.iGameType, 1, true);
   }
}
