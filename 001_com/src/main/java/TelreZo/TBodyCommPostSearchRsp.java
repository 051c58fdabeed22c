/*
 * Post search response body: a required PostInfo list, a context string and an optional count at
 * tags 0 to 2, then optional BoardInfo and BangbangInfo lists at tags 3 and 4. Each list has its
 * own static template built on first decode, and readFrom reads the tags in ascending order as
 * writeTo emits them. The two trailing lists are written only when non-null and are optional on
 * read, so a message without them still decodes.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCommPostSearchRsp extends JceStruct {
    static ArrayList cache_bangbangInfoList;
    static ArrayList cache_boardInfoList;
    static ArrayList cache_resultList;
    public ArrayList resultList = null;
    public String context = "";
    public int totalRecords = 0;
    public ArrayList boardInfoList = null;
    public ArrayList bangbangInfoList = null;

    public TBodyCommPostSearchRsp() {

    }

    public TBodyCommPostSearchRsp(ArrayList resultList, String context, int totalRecords, ArrayList boardInfoList,
            ArrayList bangbangInfoList) {
        this.resultList = resultList;
        this.context = context;
        this.totalRecords = totalRecords;
        this.boardInfoList = boardInfoList;
        this.bangbangInfoList = bangbangInfoList;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(resultList, 0);
        jceoutputstream.write(context, 1);
        jceoutputstream.write(totalRecords, 2);
        // Tags 3 and 4 are skipped when null, which matches their optional reads.
        if (boardInfoList != null) {
            jceoutputstream.write(boardInfoList, 3);
        }
        if (bangbangInfoList != null) {
            jceoutputstream.write(bangbangInfoList, 4);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_resultList == null) {
            cache_resultList = new ArrayList();
            PostInfo postinfo = new PostInfo();
            cache_resultList.add(postinfo);
        }
        resultList = (ArrayList) jceinputstream.read(cache_resultList, 0, true);
        context = jceinputstream.readString(1, true);
        // A missing tag 2 leaves totalRecords at its current value, for example 0 on a new
        // instance.
        totalRecords = jceinputstream.read(totalRecords, 2, false);
        // Each template holds one prototype element that names the type to decode for its tag.
        if (cache_boardInfoList == null) {
            cache_boardInfoList = new ArrayList();
            BoardInfo boardinfo = new BoardInfo();
            cache_boardInfoList.add(boardinfo);
        }
        boardInfoList = (ArrayList) jceinputstream.read(cache_boardInfoList, 3, false);
        if (cache_bangbangInfoList == null) {
            cache_bangbangInfoList = new ArrayList();
            BangbangInfo bangbanginfo = new BangbangInfo();
            cache_bangbangInfoList.add(bangbanginfo);
        }
        bangbangInfoList = (ArrayList) jceinputstream.read(cache_bangbangInfoList, 4, false);
    }
}
