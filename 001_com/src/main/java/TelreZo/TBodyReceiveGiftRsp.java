/*
 * Carries a gift index and a list of TUserPrizeInfo entries through Jce streams. writeTo and
 * readFrom use the same tags, 0 for the index and 1 for the list, so a struct written on one side
 * reads back field for field on the other. The index is required on read and the list is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyReceiveGiftRsp extends JceStruct {

    public long giftIndex = 0L;
    public ArrayList recvPrizes = null;

    public TBodyReceiveGiftRsp() {
    }

    public TBodyReceiveGiftRsp(long giftIndex, ArrayList recvPrizes) {
        this.giftIndex = giftIndex;
        this.recvPrizes = recvPrizes;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(giftIndex, 0);

        // A null prize list is left out entirely, so tag 1 is absent from the output and a reader
        // sees only the index.
        if (null != recvPrizes) {
            _os.write(recvPrizes, 1);

        }

    }

    static ArrayList recvPrizesCache;

    public void readFrom(JceInputStream _is) {
        giftIndex = _is.read(giftIndex, 0, true);

        // The prototype's single TUserPrizeInfo only fixes the element type for decoding. The
        // decoded list is what gets assigned, not this cache.
        if (null == recvPrizesCache) {
            recvPrizesCache = new ArrayList();
            TUserPrizeInfo info = new TUserPrizeInfo();

            recvPrizesCache.add(info);

        }
        recvPrizes = (ArrayList) _is.read(recvPrizesCache, 1, false);

    }

}
