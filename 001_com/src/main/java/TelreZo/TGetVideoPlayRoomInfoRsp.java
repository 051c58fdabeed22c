package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 14, in the order of the fields below; every tag is optional on read.
 */
public final class TGetVideoPlayRoomInfoRsp extends JceStruct {

	static TTvPlayBill cache_playBill;

	public long lAnchorSybId = 0L;

	public long anchorId = 0L;

	public long tvStationId = 0L;

	public String gamePictureUrl = "";

	public long gameId = 0L;

	public String gameName = "";

	public String videoTitle = "";

	public long anchorRoomId = 0L;

	public int face = 0;

	public String anchorName = "";

	public int followNum = 0;

	public int ifListen = 0;

	public int liveRoomId = 0;

	public String chatRoomId = "";

	public TTvPlayBill playBill = null;

	public TGetVideoPlayRoomInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lAnchorSybId, 0);
		_os.write(anchorId, 1);
		_os.write(tvStationId, 2);
		if (gamePictureUrl != null) {
			_os.write(gamePictureUrl, 3);
		}
		_os.write(gameId, 4);
		if (gameName != null) {
			_os.write(gameName, 5);
		}
		if (videoTitle != null) {
			_os.write(videoTitle, 6);
		}
		_os.write(anchorRoomId, 7);
		_os.write(face, 8);
		if (anchorName != null) {
			_os.write(anchorName, 9);
		}
		_os.write(followNum, 10);
		_os.write(ifListen, 11);
		_os.write(liveRoomId, 12);
		if (chatRoomId != null) {
			_os.write(chatRoomId, 13);
		}
		if (playBill != null) {
			_os.write(playBill, 14);
		}
	}

	public void readFrom(JceInputStream _is) {
		lAnchorSybId = _is.read(lAnchorSybId, 0, false);
		anchorId = _is.read(anchorId, 1, false);
		tvStationId = _is.read(tvStationId, 2, false);
		gamePictureUrl = _is.readString(3, false);
		gameId = _is.read(gameId, 4, false);
		gameName = _is.readString(5, false);
		videoTitle = _is.readString(6, false);
		anchorRoomId = _is.read(anchorRoomId, 7, false);
		face = _is.read(face, 8, false);
		anchorName = _is.readString(9, false);
		followNum = _is.read(followNum, 10, false);
		ifListen = _is.read(ifListen, 11, false);
		liveRoomId = _is.read(liveRoomId, 12, false);
		chatRoomId = _is.readString(13, false);
		if (cache_playBill == null) {
			cache_playBill = new TTvPlayBill();
		}
		playBill = (TTvPlayBill) _is.read(cache_playBill, 14, false);
	}
}
