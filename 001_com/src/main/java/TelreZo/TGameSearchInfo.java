/*
 * Describes a game by package name, display name and icon URL; only the package name at tag 0 is
 * required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameSearchInfo extends JceStruct {
   public String gamePkgName = "";
   public String gameName = "";
   public String gameIconUrl = "";

   public TGameSearchInfo() {
   }

   public TGameSearchInfo(String gamePkgName, String gameName, String gameIconUrl) {
      this.gamePkgName = gamePkgName;
      this.gameName = gameName;
      this.gameIconUrl = gameIconUrl;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.gamePkgName, 0);
      // gameName and gameIconUrl are skipped when null, while gamePkgName is always written.
      if(null != this.gameName) {
         _os.write(this.gameName, 1);
      }

      if(null != this.gameIconUrl) {
         _os.write(this.gameIconUrl, 2);
      }

   }

   /**
    * Tags 1 and 2 are optional, so streams without them, as writeTo produces for null fields,
    * still decode.
    */
   public void readFrom(JceInputStream _is) {
      this.gamePkgName = _is.readString(0, true);
      this.gameName = _is.readString(1, false);
      this.gameIconUrl = _is.readString(2, false);
   }
}
