/*
 * Request body asking to upload a video file, describing it by video id, size, SHA and MD5 strings
 * and the network type, written in order under JCE tags 0 to 4.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyApplyUploadVideoReq extends JceStruct {

    /**
    vid
     */
    public java.lang.String videoId = "";
    /**
    文件大小
     */
    public long fileSize = 0L;
    /**
    文件sha
     */
    public java.lang.String fileSha = "";
    /**
    文件md5
     */
    public java.lang.String fileMd5 = "";
    /**
    网络类型：(wifi 1,4g 2 3g 3, 2g 4)
     */
    public int addrType = 0;

    public TBodyApplyUploadVideoReq() {
    }

    public TBodyApplyUploadVideoReq(java.lang.String videoId, long fileSize, java.lang.String fileSha, java.lang.String fileMd5, int addrType) {
        this.videoId = videoId;
        this.fileSize = fileSize;
        this.fileSha = fileSha;
        this.fileMd5 = fileMd5;
        this.addrType = addrType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(videoId, 0);
        _os.write(fileSize, 1);
        _os.write(fileSha, 2);
        _os.write(fileMd5, 3);
        _os.write(addrType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        videoId = _is.readString(0, true);
        fileSize = (long)_is.read(fileSize, 1, true);
        fileSha = _is.readString(2, true);
        fileMd5 = _is.readString(3, true);
        // addrType (tag 4) is the only optional field; when it is missing it keeps its current
        // value, so a new object decodes it as 0, which is none of the listed network codes.
        addrType = (int)_is.read(addrType, 4, false);
    }
}
