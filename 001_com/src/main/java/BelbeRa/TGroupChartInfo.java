package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupChartInfo extends JceStruct {

    static ArrayList<TGroupInfo4Chart> cache_groupInfos;

    public ArrayList<TGroupInfo4Chart> groupInfos = null;

    public int chartId = 0;

    public String chartName = "";

    public String chartSubName = "";

    public int subChartId = 0;

    public String gamePkgName = "";

    public int showFlag = 0;

    public TGroupChartInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupInfos != null) {
            _os.write(groupInfos, 0);
        }
        _os.write(chartId, 1);
        if (chartName != null) {
            _os.write(chartName, 2);
        }
        if (chartSubName != null) {
            _os.write(chartSubName, 3);
        }
        _os.write(subChartId, 4);
        if (gamePkgName != null) {
            _os.write(gamePkgName, 5);
        }
        _os.write(showFlag, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupInfos == null) {
            cache_groupInfos = new ArrayList<TGroupInfo4Chart>();
            cache_groupInfos.add(new TGroupInfo4Chart());
        }
        groupInfos = (ArrayList<TGroupInfo4Chart>) _is.read(cache_groupInfos, 0, false);
        chartId = _is.read(chartId, 1, false);
        chartName = _is.readString(2, false);
        chartSubName = _is.readString(3, false);
        subChartId = _is.read(subChartId, 4, false);
        gamePkgName = _is.readString(5, false);
        showFlag = _is.read(showFlag, 6, false);
    }
}
