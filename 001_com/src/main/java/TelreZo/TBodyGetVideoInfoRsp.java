/*
 * Holds a video-details response under JCE tags 0 to 8: a TVideoBaseInfo, a TUserInfo, two int
 * relation codes, a list of TUserInfo, a play URL string, a fragment flag and length, and a
 * package name. writeTo skips the user, list and string fields when they are null. readFrom
 * requires only tag 0, and the other fields are optional. Three static prototypes, created on the
 * first read, tell the decoder which structs to build.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVideoInfoRsp extends JceStruct
{

    /**
     * These prototypes are shared across every object of this class. They are type templates
     * passed to the stream, not the decoded values.
     */
    static TVideoBaseInfo cache_videoBaseInfo;
    static TUserInfo cache_userInfo;
    static ArrayList cache_praiserList;
    public TVideoBaseInfo videoBaseInfo;
    public TUserInfo userInfo;
    public int friendRelation;
    public int followRelation;
    public ArrayList<TUserInfo> praiserList;
    public String videoPlayUrl;
    public boolean fragmentEnabled;
    public int fragmentLength;
    public String gamePkgName;

    public TBodyGetVideoInfoRsp()
    {
        videoBaseInfo = null;
        userInfo = null;
        friendRelation = 0;
        followRelation = 0;
        praiserList = null;
        videoPlayUrl = "";
        // fragmentEnabled defaults to true, and readFrom passes the current value as the fallback,
        // so a message without tag 6 decodes as enabled.
        fragmentEnabled = true;
        fragmentLength = 0;
        gamePkgName = "";
    }

    public TBodyGetVideoInfoRsp(TVideoBaseInfo videoBaseInfo, TUserInfo userInfo, int friendRelation, int followRelation, ArrayList praiserList, String videoPlayUrl, boolean fragmentEnabled, int fragmentLength, String gamePkgName)
    {
        this.videoBaseInfo = null;
        this.userInfo = null;
        this.friendRelation = 0;
        this.followRelation = 0;
        this.praiserList = null;
        this.videoPlayUrl = "";
        this.fragmentEnabled = true;
        this.fragmentLength = 0;
        this.gamePkgName = "";
        this.videoBaseInfo = videoBaseInfo;
        this.userInfo = userInfo;
        this.friendRelation = friendRelation;
        this.followRelation = followRelation;
        this.praiserList = praiserList;
        this.videoPlayUrl = videoPlayUrl;
        this.fragmentEnabled = fragmentEnabled;
        this.fragmentLength = fragmentLength;
        this.gamePkgName = gamePkgName;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 is written unconditionally, which matches readFrom requiring it.
        _os.write(videoBaseInfo, 0);
        if(userInfo != null)
        {
            _os.write(userInfo, 1);
        }
        _os.write(friendRelation, 2);
        _os.write(followRelation, 3);
        if(praiserList != null)
        {
            _os.write(praiserList, 4);
        }
        if(videoPlayUrl != null)
        {
            _os.write(videoPlayUrl, 5);
        }
        _os.write(fragmentEnabled, 6);
        _os.write(fragmentLength, 7);
        if(gamePkgName != null)
        {
            _os.write(gamePkgName, 8);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_videoBaseInfo == null)
        {
            cache_videoBaseInfo = new TVideoBaseInfo();
        }
        videoBaseInfo = (TVideoBaseInfo)_is.read(cache_videoBaseInfo, 0, true);
        if(cache_userInfo == null)
        {
            cache_userInfo = new TUserInfo();
        }
        userInfo = (TUserInfo)_is.read(cache_userInfo, 1, false);
        friendRelation = _is.read(friendRelation, 2, false);
        followRelation = _is.read(followRelation, 3, false);
        if(cache_praiserList == null)
        {
            cache_praiserList = new ArrayList();
            // The single element marks tag 4 as a list of TUserInfo for decoding.
            TUserInfo tmpv = new TUserInfo();
            cache_praiserList.add(tmpv);
        }
        praiserList = (ArrayList)_is.read(cache_praiserList, 4, false);
        // readString gets no fallback value here, so the constructor's empty string is not kept
        // when tag 5 or tag 8 is absent.
        videoPlayUrl = _is.readString(5, false);
        fragmentEnabled = _is.read(fragmentEnabled, 6, false);
        fragmentLength = _is.read(fragmentLength, 7, false);
        gamePkgName = _is.readString(8, false);
    }

}
