/*
 * Second form of the games request: package names at tag 0, versions at tag 1 and an int from at
 * tag 2. Unlike TBodyMyGamesReq, versions decode as integers because the template holds an Integer
 * sample, so the two request classes expect different element types at tag 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMyGamesReqV2 extends JceStruct {

    static ArrayList cache_gamePackageNameList;
    static ArrayList cache_gameVersionList;

    public ArrayList gamePackageNameList = null;
    public ArrayList gameVersionList = null;
    public int from = 0;

    public TBodyMyGamesReqV2() {
    }

    public TBodyMyGamesReqV2(ArrayList gamePackageNameList, ArrayList gameVersionList, int from) {
        this.gamePackageNameList = gamePackageNameList;
        this.gameVersionList = gameVersionList;
        this.from = from;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.gamePackageNameList, 0);
        jceOutputStream.write(this.gameVersionList, 1);
        jceOutputStream.write(this.from, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample elements tell the decoder the lists' element types
        if (cache_gamePackageNameList == null) {
            cache_gamePackageNameList = new ArrayList();
            cache_gamePackageNameList.add("");
        }
        this.gamePackageNameList = (ArrayList) jceInputStream.read(cache_gamePackageNameList, 0, true);
        if (cache_gameVersionList == null) {
            cache_gameVersionList = new ArrayList();
            // The Integer sample means version entries decode as Integer values, not as String
            // values as in TBodyMyGamesReq.
            cache_gameVersionList.add(Integer.valueOf(0));
        }
        this.gameVersionList = (ArrayList) jceInputStream.read(cache_gameVersionList, 1, true);
        // The current value of from is passed as the default, but since the read is required, a
        // missing tag 2 still fails instead of falling back to it.
        this.from = jceInputStream.read(this.from, 2, true);
    }
}
