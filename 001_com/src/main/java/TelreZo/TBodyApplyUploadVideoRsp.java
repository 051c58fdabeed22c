/*
 * Response body for an upload request: a server address string, an int port, a key string and a
 * short, under JCE tags 0 to 3, all required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyApplyUploadVideoRsp extends JceStruct {

    public java.lang.String serverIp = "";
    public int serverPort = 0;
    public java.lang.String checkKey = "";
    public short fileExist = 0;

    public TBodyApplyUploadVideoRsp() {
    }

    public TBodyApplyUploadVideoRsp(java.lang.String serverIp, int serverPort, java.lang.String checkKey, short fileExist) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.checkKey = checkKey;
        this.fileExist = fileExist;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(serverIp, 0);
        _os.write(serverPort, 1);
        _os.write(checkKey, 2);
        _os.write(fileExist, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        serverIp = _is.readString(0, true);
        serverPort = (int)_is.read(serverPort, 1, true);
        checkKey = _is.readString(2, true);
        // The short overload is used and its result is narrowed back to short, so the value
        // round-trips with the write above.
        fileExist = (short)_is.read(fileExist, 3, true);
    }
}
