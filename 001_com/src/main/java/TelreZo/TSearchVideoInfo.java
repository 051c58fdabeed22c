/*
 * Describes a video search hit: the title at tag 0, the game name at tag 1 and a nested
 * TPopVideoInfo at tag 2. writeTo and readFrom walk the tags in the same order, and all three are
 * required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchVideoInfo extends JceStruct {

	public String title = "";		//视频标题
	public String gameName = "";	//视频所对应的游戏名称
	public TPopVideoInfo detailInfo = null;

    public TSearchVideoInfo() {
    }
    public TSearchVideoInfo(String title, String gameName, TPopVideoInfo detailInfo) {
        this.title = title;
        this.gameName = gameName;
        this.detailInfo = detailInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(title, 0);
        _os.write(gameName, 1);
        _os.write(detailInfo, 2);
    }

    /**
     * Prototype built once and reused by every read to type the nested struct at tag 2.
     */
    static TPopVideoInfo cache_detailInfo;
    public void readFrom(JceInputStream _is) {
        title = _is.readString(0, true);
		gameName = _is.readString(1, true);
        if (null == cache_detailInfo) {
            cache_detailInfo = new TPopVideoInfo();
        }
        detailInfo = (TPopVideoInfo) _is.read(cache_detailInfo, 2, true);
    }
}
