package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TUnitDetailInfo extends JceStruct {

	static TUnitBaseInfo cache_baseInfo;

	public TUnitBaseInfo baseInfo = null;

	public String gameIntro = "";

	public String commentUrl = "";

	public int starRatingNum = 0;

	public String smallPreviewUrl = "";

	public String bigPreviewUrl = "";

	public String category = "";

	public String developer = "";

	public TUnitDetailInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (baseInfo != null) {
			_os.write(baseInfo, 0);
		}
		if (gameIntro != null) {
			_os.write(gameIntro, 1);
		}
		if (commentUrl != null) {
			_os.write(commentUrl, 2);
		}
		_os.write(starRatingNum, 3);
		if (smallPreviewUrl != null) {
			_os.write(smallPreviewUrl, 4);
		}
		if (bigPreviewUrl != null) {
			_os.write(bigPreviewUrl, 5);
		}
		if (category != null) {
			_os.write(category, 6);
		}
		if (developer != null) {
			_os.write(developer, 7);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseInfo == null) {
			cache_baseInfo = new TUnitBaseInfo();
		}
		baseInfo = (TUnitBaseInfo) _is.read(cache_baseInfo, 0, false);
		gameIntro = _is.readString(1, false);
		commentUrl = _is.readString(2, false);
		starRatingNum = _is.read(starRatingNum, 3, false);
		smallPreviewUrl = _is.readString(4, false);
		bigPreviewUrl = _is.readString(5, false);
		category = _is.readString(6, false);
		developer = _is.readString(7, false);
	}
}
