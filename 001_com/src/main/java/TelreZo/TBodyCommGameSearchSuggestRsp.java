/*
 * Suggestion response body with a single required list of GameSearchSuggestItem at JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCommGameSearchSuggestRsp extends JceStruct {
    static ArrayList cache_itemList;
    public ArrayList itemList = null;

    public TBodyCommGameSearchSuggestRsp() {

    }

    public TBodyCommGameSearchSuggestRsp(ArrayList itemList) {
        this.itemList = itemList;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(itemList, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Shared template list built on first decode; its one element only serves as the type
        // prototype for decoding.
        if (cache_itemList == null) {
            cache_itemList = new ArrayList();
            GameSearchSuggestItem gamesearchsuggestitem = new GameSearchSuggestItem();
            cache_itemList.add(gamesearchsuggestitem);
        }
        itemList = (ArrayList) jceinputstream.read(cache_itemList, 0, true);
    }
}
