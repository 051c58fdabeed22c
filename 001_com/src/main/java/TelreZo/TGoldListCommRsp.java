package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One page of a group's gold list (day, total or week): the records at tag 0 and, at tag 1, the
 * start index of the next page (-1 when there is none). Both tags are optional on read.
 */
public final class TGoldListCommRsp extends JceStruct {

	static ArrayList<TGoldListRecord> cache_vRecords;

	public ArrayList<TGoldListRecord> vRecords = null;

	public int iNextStartIndex = -1;

	public TGoldListCommRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vRecords != null) {
			_os.write(vRecords, 0);
		}
		_os.write(iNextStartIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vRecords == null) {
			cache_vRecords = new ArrayList<TGoldListRecord>();
			cache_vRecords.add(new TGoldListRecord());
		}
		vRecords = (ArrayList<TGoldListRecord>) _is.read(cache_vRecords, 0, false);
		iNextStartIndex = _is.read(iNextStartIndex, 1, false);
	}
}
