/*
 * Returns configuration strings together with the query that produced them: the
 * TQueryConfigCondition at tag 0 and a list of string lists at tag 1. Both are required when read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TStringConfigResult extends JceStruct {

	public TQueryConfigCondition queryConfigCondition = null;		//查询配置串的请求条件
	public ArrayList<ArrayList<String>> strResults = null;

    public TStringConfigResult() {
    }
    public TStringConfigResult(TQueryConfigCondition queryConfigCondition, ArrayList<ArrayList<String>> strResults) {
        this.queryConfigCondition = queryConfigCondition;
        this.strResults = strResults;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(queryConfigCondition, 0);
        _os.write(strResults, 1);
    }

    /**
     * Static prototypes, built once on the first read. The nested one holds a single inner list
     * with one empty string, so the stream knows that tag 1 is a list of lists of strings.
     */
    static TQueryConfigCondition cache_queryConfigCondition;
    static ArrayList<ArrayList<String>> cache_strResults;
    public void readFrom(JceInputStream _is) {
        if (null == cache_queryConfigCondition) {
            cache_queryConfigCondition = new TQueryConfigCondition();
        }
        queryConfigCondition = (TQueryConfigCondition) _is.read(cache_queryConfigCondition, 0, true);
        if (null == cache_strResults) {
            cache_strResults = new ArrayList<ArrayList<String>>();
            ArrayList<String> list = new ArrayList<String>();
            list.add("");
            cache_strResults.add(list);
        }
        strResults = (ArrayList<ArrayList<String>>) _is.read(cache_strResults, 1, true);
    }
}
