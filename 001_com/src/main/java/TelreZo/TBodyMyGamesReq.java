/*
 * Request body with two parallel string lists, package names at JCE tag 0 and versions at tag 1.
 * writeTo emits them in tag order, and readFrom decodes them in the same order, each against its
 * own lazily created template list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMyGamesReq extends JceStruct {

    /**
     * Both templates hold a single String, so the decoded lists are treated as lists of strings.
     */
    static ArrayList cache_gamePackageNameList;
    static ArrayList cache_gameVersionList;

    public ArrayList gamePackageNameList  = null;
    public ArrayList gameVersionList  = null;

    public TBodyMyGamesReq() {
    }

    public TBodyMyGamesReq(ArrayList gamePackageNameList, ArrayList gameVersionList) {
        this.gamePackageNameList = gamePackageNameList;
        this.gameVersionList = gameVersionList;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        // Tags must stay 0 and 1 and match readFrom; renumbering breaks decoding of payloads
        // written with the old tags.
        jceOutputStream.write(this.gamePackageNameList, 0);
        jceOutputStream.write(this.gameVersionList, 1);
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
            cache_gameVersionList.add("");
        }
        // Both lists are required, so a payload missing either one makes readFrom fail.
        this.gameVersionList = (ArrayList) jceInputStream.read(cache_gameVersionList, 1, true);
    }
}
