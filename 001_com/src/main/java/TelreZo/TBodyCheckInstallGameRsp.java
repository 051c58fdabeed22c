/*
 * Response body with a required list of TUnitBaseInfo at tag 0 and two optional URL strings at
 * tags 1 and 2. writeTo skips a null string and readFrom treats those tags as optional, so either
 * side may leave them out.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCheckInstallGameRsp extends JceStruct {
    static ArrayList cache_gameDataList;
    public ArrayList gameDataList = null;
    public String smallResBaseUrl = "";
    public String bigResBaseUrl = "";

    public TBodyCheckInstallGameRsp() {

    }

    public TBodyCheckInstallGameRsp(ArrayList gamedatalist, String smallResBaseUrl, String bigResBaseUrl) {
        this.gameDataList = gamedatalist;
        this.smallResBaseUrl = smallResBaseUrl;
        this.bigResBaseUrl = bigResBaseUrl;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(gameDataList, 0);
        if (smallResBaseUrl != null) {
            jceoutputstream.write(smallResBaseUrl, 1);
        }
        if (bigResBaseUrl != null) {
            jceoutputstream.write(bigResBaseUrl, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Lazily creates the shared template; its one element makes the stream decode each list
        // entry as TUnitBaseInfo.
        if (cache_gameDataList == null) {
            cache_gameDataList = new ArrayList();
            TUnitBaseInfo tunitbaseinfo = new TUnitBaseInfo();
            cache_gameDataList.add(tunitbaseinfo);
        }
        gameDataList = (ArrayList) jceinputstream.read(cache_gameDataList, 0, true);
        // An absent optional string gives null here, and writeTo then leaves that tag out.
        smallResBaseUrl = jceinputstream.readString(1, false);
        bigResBaseUrl = jceinputstream.readString(2, false);
    }
}
