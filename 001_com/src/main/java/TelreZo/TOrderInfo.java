/*
 * Serializes an entry with a long id and an int order at required tags 0 and 1, followed by an
 * optional name, timestamp, update type and icon URL at tags 2 to 5.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOrderInfo extends JceStruct {

	public TOrderInfo() {
	}

	public long id = 0;
	public int order = 0;
	public String name = "";

	public int timestamp = 0;
	public short updateType = 0;
	public String iconUrl = "";

	public TOrderInfo(long id, int order, String name, int timestamp, short updateType, String iconUrl) {
		this.id = id;
		this.order = order;
		this.name = name;
		this.timestamp = timestamp;
		this.updateType = updateType;
		this.iconUrl = iconUrl;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(id, 0);
		_os.write(order, 1);
		// Null strings are skipped rather than written, and the optional reads at tags 2 and 5
		// accept that they are absent.
		if (null != name) {
			_os.write(name, 2);
		}
		_os.write(timestamp, 3);
		_os.write(updateType, 4);
		if (null != iconUrl) {
			_os.write(iconUrl, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		id = _is.read(id, 0, true);
		order = _is.read(order, 1, true);
		name = _is.readString(2, false);
		// The timestamp and update type are always written but read as optional, so an absent tag
		// leaves the current field value in place.
		timestamp = _is.read(timestamp, 3, false);
		updateType = _is.read(updateType, 4, false);
		iconUrl = _is.readString(5, false);
	}
}
