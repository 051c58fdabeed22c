/*
 * Holds a timestamp, an update flag and a list of TDailyRecommendInfo entries. writeTo writes them
 * under tags 0, 1 and 2, and readFrom reads them back in that same order with every tag required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyDailyRecommendRsp extends JceStruct
{

    static ArrayList cache_list;
    public long timestamp;
    public boolean update;
    public ArrayList list;

    public TBodyDailyRecommendRsp()
    {
        // A freshly built object defaults update to true, not false.
        timestamp = 0L;
        update = true;
        list = null;
    }

    public TBodyDailyRecommendRsp(long timestamp, boolean update, ArrayList list)
    {
        this.timestamp = 0L;
        this.update = true;
        this.list = null;
        this.timestamp = timestamp;
        this.update = update;
        this.list = list;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(timestamp, 0);
        jceoutputstream.write(update, 1);
        jceoutputstream.write(list, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        timestamp = jceinputstream.read(timestamp, 0, true);
        update = jceinputstream.read(update, 1, true);
        // The shared sample list holds one TDailyRecommendInfo so the decoder knows which struct
        // type to build for each element. It is created on the first read only.
        if (cache_list == null)
        {
            cache_list = new ArrayList();
            TDailyRecommendInfo recommendInfo = new TDailyRecommendInfo();
            cache_list.add(recommendInfo);
        }
        list = (ArrayList)jceinputstream.read(cache_list, 2, true);
    }
}
