/*
 * Games response body: a list of TMyGameInfo entries at tag 0, encoded by writeTo and decoded by
 * readFrom against a shared single-element template.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMyGamesRsp extends JceStruct {

    /**
     * Filled once with one TMyGameInfo and then shared by every instance.
     */
    static ArrayList cache_list;

    public ArrayList list = null;

    public TBodyMyGamesRsp() {
    }

    public TBodyMyGamesRsp(ArrayList list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.list, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_list == null) {
            cache_list = new ArrayList();
            TMyGameInfo tMyGameInfo = new TMyGameInfo();
            cache_list.add(tMyGameInfo);
        }
        // Required read; each element is decoded as the template element's type, TMyGameInfo.
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, true);
    }
}
