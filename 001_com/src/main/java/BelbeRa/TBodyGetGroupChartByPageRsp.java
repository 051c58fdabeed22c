package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupChartByPageRsp extends JceStruct {

    static ArrayList<TGroupInfo4Chart> cache_groupInfos;

    public String context = "";

    public ArrayList<TGroupInfo4Chart> groupInfos = null;

    public TBodyGetGroupChartByPageRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (context != null) {
            _os.write(context, 0);
        }
        if (groupInfos != null) {
            _os.write(groupInfos, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        context = _is.readString(0, false);
        if (cache_groupInfos == null) {
            cache_groupInfos = new ArrayList<TGroupInfo4Chart>();
            cache_groupInfos.add(new TGroupInfo4Chart());
        }
        groupInfos = (ArrayList<TGroupInfo4Chart>) _is.read(cache_groupInfos, 1, false);
    }
}
