/*
 * Pairs a service id with a list of condition strings for JCE encoding. writeTo puts svcId at tag
 * 0 and the list at tag 1, and readFrom decodes the same two tags, both as required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TQueryConfigCondition extends JceStruct {

	public String svcId = "";		//Svcid
	public ArrayList<String> conditions = null;

    public TQueryConfigCondition() {
    }
    public TQueryConfigCondition(String svcId, ArrayList<String> conditions) {
        this.svcId = svcId;
        this.conditions = conditions;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(svcId, 0);
        _os.write(conditions, 1);
    }

    /**
     * Shared prototype list, built once on the first read, whose single empty string tells the
     * stream that tag 1 holds a list of strings.
     */
    static ArrayList<String> cache_conditions;
    public void readFrom(JceInputStream _is) {
        svcId = _is.readString(0, true);
        if (null == cache_conditions) {
            cache_conditions = new ArrayList<String>();
            cache_conditions.add("");
        }
        conditions = (ArrayList<String>) _is.read(cache_conditions, 1, true);
    }
}
