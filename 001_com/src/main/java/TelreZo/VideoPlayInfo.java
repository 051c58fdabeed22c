/*
 * Carries one video's metadata, counters and source locations as a JCE struct that serializes to
 * and from numbered tags. writeTo and readFrom use the same tag numbers, 0 through 17, so a
 * written instance reads back into the same fields. Only tag 0 is marked required on read; every
 * other tag is optional. Optional strings are left out of the output when null, while numbers and
 * booleans always go out.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VideoPlayInfo
        extends JceStruct {

    /**
     * Leaves every field at its declared default, ready for readFrom to fill in.
     */
    public VideoPlayInfo() {
    }

    /**
     * Stores each argument as given. Null strings are kept here and then skipped by writeTo for
     * tags 4, 5, 6, 13, 14 and 15.
     */
    public VideoPlayInfo(String videoId,
                         long fileSize,
                         int playTime,
                         int date,
                         String picUrl,
                         String fileName,
                         String fileDesc,
                         int videoStatus,
                         int commentNum,
                         int likeNum,
                         int playNum,
                         int videoSourceType,
                         boolean shared,
                         String localSourceUrl,
                         String cloudSourceUrl,
                         String gamePackageName,
                         int praiseFlag,
                         boolean canDelete) {
        this.videoId = videoId;
        this.fileSize = fileSize;
        this.playTime = playTime;
        this.date = date;
        this.picUrl = picUrl;
        this.fileName = fileName;
        this.fileDesc = fileDesc;
        this.videoStatus = videoStatus;
        this.commentNum = commentNum;
        this.likeNum = likeNum;
        this.playNum = playNum;
        this.videoSourceType = videoSourceType;
        this.shared = shared;
        this.localSourceUrl = localSourceUrl;
        this.cloudSourceUrl = cloudSourceUrl;
        this.gamePackageName = gamePackageName;
        this.praiseFlag = praiseFlag;
        this.canDelete = canDelete;
    }

    /**
     * Writes fields in ascending tag order, the same order readFrom reads them. Of the strings,
     * only videoId at tag 0 goes out without a null check.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(videoId, 0);
        _os.write(fileSize, 1);
        _os.write(playTime, 2);
        _os.write(date, 3);
        if (null != picUrl) {
            _os.write(picUrl, 4);
        }
        if (null != fileName) {
            _os.write(fileName, 5);
        }
        if (null != fileDesc) {
            _os.write(fileDesc, 6);
        }
        _os.write(videoStatus, 7);
        _os.write(commentNum, 8);
        _os.write(likeNum, 9);
        _os.write(playNum, 10);
        _os.write(videoSourceType, 11);
        _os.write(shared, 12);
        if (null != localSourceUrl) {
            _os.write(localSourceUrl, 13);
        }
        if (null != cloudSourceUrl) {
            _os.write(cloudSourceUrl, 14);
        }
        if (null != gamePackageName) {
            _os.write(gamePackageName, 15);
        }
        _os.write(praiseFlag, 16);
        _os.write(canDelete, 17);
    }

    /**
     * The boolean after each tag number marks whether that tag must be present, and only tag 0,
     * videoId, is marked so. Each primitive read is handed the field's current value along with
     * its tag. Strings are read by tag alone.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        videoId = _is.readString(0, true);
        fileSize = _is.read(fileSize, 1, false);
        playTime = _is.read(playTime, 2, false);
        date = _is.read(date, 3, false);
        picUrl = _is.readString(4, false);
        fileName = _is.readString(5, false);
        fileDesc = _is.readString(6, false);
        videoStatus = _is.read(videoStatus, 7, false);
        commentNum = _is.read(commentNum, 8, false);
        likeNum = _is.read(likeNum, 9, false);
        playNum = _is.read(playNum, 10, false);
        videoSourceType = _is.read(videoSourceType, 11, false);
        shared = _is.read(shared, 12, false);
        localSourceUrl = _is.readString(13, false);
        cloudSourceUrl = _is.readString(14, false);
        gamePackageName = _is.readString(15, false);
        praiseFlag = _is.read(praiseFlag, 16, false);
        canDelete = _is.read(canDelete, 17, false);
    }

    /**
     * Strings default to empty rather than null. As a result, an instance built with the
     * no-argument constructor writes all eighteen tags, 0 through 17.
     */
    public String videoId = "";
    public long fileSize = 0l;
    public int playTime = 0;
    public int date = 0;
    public String picUrl = "";
    public String fileName = "";
    public String fileDesc = "";
    public int videoStatus = 0;
    public int commentNum = 0;
    public int likeNum = 0;
    public int playNum = 0;
    public int videoSourceType = 0;
    public boolean shared = false;
    public String localSourceUrl = "";
    public String cloudSourceUrl = "";
    public String gamePackageName = "";
    public int praiseFlag = 0;
    public boolean canDelete = false;
}
