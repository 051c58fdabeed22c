/*
 * Holds one feed comment and converts it to and from the JCE tagged binary format. writeTo emits
 * each field under a fixed tag from 0 to 5, and readFrom reads the same tags back in ascending
 * order, treating tags 0 to 3 as required and tags 4 and 5 as optional. Static templates, built on
 * the first read and shared by every instance, tell the stream which types to create for the
 * nested user and reply fields.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TFeedCommentInfo extends JceStruct
{

    public TFeedCommentInfo()
    {
        commentId = 0L;
        content = "";
        commentUserInfo = null;
        createTime = 0;
        replyInfos = null;
        replyCount = 0;
    }

    public TFeedCommentInfo(long id, String text, TFeedUserInfo userInfo, int time, ArrayList replies, int count)
    {
        commentId = 0L;
        content = "";
        commentUserInfo = null;
        createTime = 0;
        replyInfos = null;
        replyCount = 0;
        // The arguments overwrite the defaults just set, so only they decide the field values.
        commentId = id;
        content = text;
        commentUserInfo = userInfo;
        createTime = time;
        replyInfos = replies;
        replyCount = count;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(commentId, 0);
        stream.write(content, 1);
        stream.write(commentUserInfo, 2);
        stream.write(createTime, 3);
        // Tag 4 is left out when there is no reply list; readFrom reads tag 4 as optional, so such
        // data still decodes.
        if (replyInfos != null)
            stream.write(replyInfos, 4);
        stream.write(replyCount, 5);
    }

    public void readFrom(JceInputStream stream)
    {
        commentId = stream.read(commentId, 0, true);
        content = stream.readString(1, true);
        if (cache_commentUserInfo == null)
            cache_commentUserInfo = new TFeedUserInfo();
        commentUserInfo = (TFeedUserInfo)stream.read(cache_commentUserInfo, 2, true);
        createTime = stream.read(createTime, 3, true);
        if (cache_replyInfos == null)
        {
            // sample element tells the stream the list's element type
            cache_replyInfos = new ArrayList();
            TFeedReplyInfo replyInfo = new TFeedReplyInfo();
            cache_replyInfos.add(replyInfo);
        }
        replyInfos = (ArrayList)stream.read(cache_replyInfos, 4, false);
        replyCount = stream.read(replyCount, 5, false);
    }

    public long commentId;
    public String content;
    public TFeedUserInfo commentUserInfo;
    public int createTime;
    public ArrayList replyInfos;
    public int replyCount;
    static TFeedUserInfo cache_commentUserInfo;
    static ArrayList cache_replyInfos;
}
