/*
 * Links an app package name string to a long game id, written and read as required tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameBaseInfo extends JceStruct {
   public String appPkgName = "";
   public long gameId = 0L;

   public TGameBaseInfo() {
   }

   public TGameBaseInfo(String appPkgName, long gameId) {
      this.appPkgName = appPkgName;
      this.gameId = gameId;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.appPkgName, 0);
      _os.write(this.gameId, 1);
   }

   /**
    * Tag order matches writeTo: the string comes at tag 0 and the id at tag 1, the reverse of the
    * id-first structs such as TGameVerInfo.
    */
   public void readFrom(JceInputStream _is) {
      this.appPkgName = _is.readString(0, true);
      this.gameId = _is.read(this.gameId, 1, true);
   }
}
