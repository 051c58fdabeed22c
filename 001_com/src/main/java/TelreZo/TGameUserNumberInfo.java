/*
 * Holds four strings about a game at required JCE tags 0 to 3, in field order: package name, name,
 * icon URL and a text describing its user count.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameUserNumberInfo extends JceStruct {
   public String gamePkgName = "";
   public String gameName = "";
   public String gameIconURL = "";
   public String userNumberDescription = "";

   public TGameUserNumberInfo() {
   }

   /**
    * The parameter order matches the tag order used by writeTo and readFrom.
    */
   public TGameUserNumberInfo(String gamePkgName, String gameName, String gameIconURL, String userNumberDescription) {
      this.gamePkgName = gamePkgName;
      this.gameName = gameName;
      this.gameIconURL = gameIconURL;
      this.userNumberDescription = userNumberDescription;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.gamePkgName, 0);
      _os.write(this.gameName, 1);
      _os.write(this.gameIconURL, 2);
      _os.write(this.userNumberDescription, 3);
   }

   /**
    * Every tag is required and read as a string, so the user number arrives as preformatted text
    * rather than as a numeric count.
    */
   public void readFrom(JceInputStream _is) {
      this.gamePkgName = _is.readString(0, true);
      this.gameName = _is.readString(1, true);
      this.gameIconURL = _is.readString(2, true);
      this.userNumberDescription = _is.readString(3, true);
   }
}
