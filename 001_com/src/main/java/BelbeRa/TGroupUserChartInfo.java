package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupUserChartInfo extends JceStruct {

    static ArrayList<TGroupUserInfo4Chart> cache_groupUserInfos;

    public ArrayList<TGroupUserInfo4Chart> groupUserInfos = null;

    public int chartId = 0;

    public int subChartId = 0;

    public String chartSubName = "";

    public int showFlag = 0;

    public String gamePkgName = "";

    public TGroupUserChartInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupUserInfos != null) {
            _os.write(groupUserInfos, 0);
        }
        _os.write(chartId, 1);
        _os.write(subChartId, 2);
        if (chartSubName != null) {
            _os.write(chartSubName, 3);
        }
        _os.write(showFlag, 4);
        if (gamePkgName != null) {
            _os.write(gamePkgName, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupUserInfos == null) {
            cache_groupUserInfos = new ArrayList<TGroupUserInfo4Chart>();
            cache_groupUserInfos.add(new TGroupUserInfo4Chart());
        }
        groupUserInfos = (ArrayList<TGroupUserInfo4Chart>) _is.read(cache_groupUserInfos, 0, false);
        chartId = _is.read(chartId, 1, false);
        subChartId = _is.read(subChartId, 2, false);
        chartSubName = _is.readString(3, false);
        showFlag = _is.read(showFlag, 4, false);
        gamePkgName = _is.readString(5, false);
    }
}
