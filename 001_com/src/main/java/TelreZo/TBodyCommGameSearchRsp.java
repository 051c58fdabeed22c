/*
 * Game search response body: a required TSearchGameInfo list at tag 0, a required context string
 * at tag 1 and an optional integer totalRecords at tag 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCommGameSearchRsp extends JceStruct {
    static ArrayList cache_resultList;
    public ArrayList resultList = null;
    public String context = "";
    public int totalRecords = 0;

    public TBodyCommGameSearchRsp() {

    }

    public TBodyCommGameSearchRsp(ArrayList resultList, String context, int totalRecords) {
        this.resultList = resultList;
        this.context = context;
        this.totalRecords = totalRecords;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(resultList, 0);
        jceoutputstream.write(context, 1);
        jceoutputstream.write(totalRecords, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Created on first decode, the static template holds one TSearchGameInfo so the stream
        // knows how to build each element.
        if (cache_resultList == null) {
            cache_resultList = new ArrayList();
            TSearchGameInfo tsearchgameinfo = new TSearchGameInfo();
            cache_resultList.add(tsearchgameinfo);
        }
        resultList = (ArrayList) jceinputstream.read(cache_resultList, 0, true);
        context = jceinputstream.readString(1, true);
        // If tag 2 is absent, totalRecords keeps its current value, which is 0 on a new instance.
        totalRecords = jceinputstream.read(totalRecords, 2, false);
    }
}
