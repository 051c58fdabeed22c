package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TUpdatePindaoTopicCountReq extends JceStruct {

	static Map<Long, Integer> cache_readCounts;

	public Map<Long, Integer> readCounts = null;

	public int reserved = 0;

	public TUpdatePindaoTopicCountReq() {
	}

	public TUpdatePindaoTopicCountReq(Map<Long, Integer> readCounts, int reserved) {
		this.readCounts = readCounts;
		this.reserved = reserved;
	}

	public void writeTo(JceOutputStream _os) {
		if (readCounts != null) {
			_os.write(readCounts, 0);
		}
		_os.write(reserved, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_readCounts == null) {
			cache_readCounts = new HashMap<Long, Integer>();
			cache_readCounts.put(0L, 0);
		}
		readCounts = (Map<Long, Integer>) _is.read(cache_readCounts, 0, false);
		reserved = _is.read(reserved, 1, false);
	}
}
