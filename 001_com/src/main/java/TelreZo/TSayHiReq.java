/*
 * Greeting request holding the target id at tag 0 and the greeting text at tag 1; writeTo and
 * readFrom use the same tags, and readFrom requires both.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSayHiReq extends JceStruct {

	public long sybId = 0;		//待打招呼对象ID
	public String helloword = "";		//招呼内容

    public TSayHiReq() {
    }
    public TSayHiReq(long sybId, String helloword) {
        this.sybId = sybId;
        this.helloword = helloword;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(sybId, 0);
        _os.write(helloword, 1);
    }

    public void readFrom(JceInputStream _is) {
        sybId = _is.read(sybId, 0, true);
        helloword = _is.readString(1, true);
    }
}
