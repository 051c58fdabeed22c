/*
 * Pairs a query condition struct with a list of JSON strings and serializes both as required JCE
 * tags 0 and 1. The two static cache fields give readFrom sample objects of the nested types.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TJsonConfigResult extends JceStruct {
    static ArrayList<String> cache_jsonResults;
    static TQueryConfigCondition cache_queryConfigCondition;
    public TQueryConfigCondition queryConfigCondition = null;
    public ArrayList<String> jsonResults = null;

    public TJsonConfigResult() {
    }

    public TJsonConfigResult(TQueryConfigCondition queryConfigCondition, ArrayList<String> jsonResults) {
        this.queryConfigCondition = queryConfigCondition;
        this.jsonResults = jsonResults;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.queryConfigCondition, 0);
        _os.write(this.jsonResults, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each cache is built once, on the first read, and is then shared by every instance as a
        // static field.
        if (cache_queryConfigCondition == null) {
            cache_queryConfigCondition = new TQueryConfigCondition();
        }
        this.queryConfigCondition = (TQueryConfigCondition) _is.read(cache_queryConfigCondition, 0, true);
        if (cache_jsonResults == null) {
            cache_jsonResults = new ArrayList<>();
            // The single empty string gives the list a String element, which serves as the sample
            // for the list read's element type.
            cache_jsonResults.add("");
        }
        this.jsonResults = (ArrayList) _is.read(cache_jsonResults, 1, true);
    }
}
