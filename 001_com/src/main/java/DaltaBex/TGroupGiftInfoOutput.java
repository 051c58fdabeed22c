/*
 * Holds a group gift result: a nested game info struct, a nested gift info struct, a total count
 * and a type. They are serialised under Jce tags 0, 1, 3 and 4, and all are optional on read.
 */
package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGroupGiftInfoOutput extends JceStruct {
	/**
	 * Shared static template instances, created on the first decode and reused for every later
	 * one, that tell the stream which struct type to read for tags 0 and 1.
	 */
	static TGameGiftGameInfo cache_stGameInfo;

	static TGameGiftInfoOutput cache_stGiftInfo;

	public TGroupGiftInfoOutput() {
		stGameInfo = null;
		stGiftInfo = null;
		iGroupGiftTotalNum = 0;
		iGroupGiftType = 0;
	}

	public TGroupGiftInfoOutput(TGameGiftGameInfo stGameInfo,
			TGameGiftInfoOutput stGiftInfo, int iGroupGiftTotalNum,
			int iGroupGiftType) {
		this.stGameInfo = null;
		this.stGiftInfo = null;
		this.iGroupGiftTotalNum = 0;
		this.iGroupGiftType = 0;
		this.stGameInfo = stGameInfo;
		this.stGiftInfo = stGiftInfo;
		this.iGroupGiftTotalNum = iGroupGiftTotalNum;
		this.iGroupGiftType = iGroupGiftType;
	}

	public void writeTo(JceOutputStream _os) {
		// The nested structs may be null, for example after decoding a stream that lacks them, so
		// each is written only when present.
		if (stGameInfo != null)
			_os.write(stGameInfo, 0);
		if (stGiftInfo != null)
			_os.write(stGiftInfo, 1);
		_os.write(iGroupGiftTotalNum, 3);
		_os.write(iGroupGiftType, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_stGameInfo == null) {
			cache_stGameInfo = new TGameGiftGameInfo();
		}
		stGameInfo = (TGameGiftGameInfo) _is
				.read(cache_stGameInfo, 0, false);
		if (cache_stGiftInfo == null) {
			cache_stGiftInfo = new TGameGiftInfoOutput();
		}
		stGiftInfo = (TGameGiftInfoOutput) _is.read(cache_stGiftInfo, 1,
				false);
		iGroupGiftTotalNum = _is.read(iGroupGiftTotalNum, 3, false);
		iGroupGiftType = _is.read(iGroupGiftType, 4, false);
	}

	public TGameGiftGameInfo stGameInfo;

	public TGameGiftInfoOutput stGiftInfo;

	public int iGroupGiftTotalNum;

	public int iGroupGiftType;
}
