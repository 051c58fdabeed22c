/*
 * Pairs a short command id, required at tag 0, with an event count and a timestamp at optional
 * tags 1 and 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPersonRelatedEvent extends JceStruct {

	public TPersonRelatedEvent() {
	}

	public short cmdId = 0;
	public int eventCount = 0;
	public int timestamp = 0;

	public TPersonRelatedEvent(short cmdId, int eventCount, int timestamp) {
		this.cmdId = cmdId;
		this.eventCount = eventCount;
		this.timestamp = timestamp;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(cmdId, 0);
		_os.write(eventCount, 1);
		_os.write(timestamp, 2);
	}

	public void readFrom(JceInputStream _is) {
		cmdId = _is.read(cmdId, 0, true);
		// When tag 1 or 2 is absent, the existing field value passed as the default is kept, so a
		// reused instance keeps its prior numbers.
		eventCount = _is.read(eventCount, 1, false);
		timestamp = _is.read(timestamp, 2, false);
	}
}
