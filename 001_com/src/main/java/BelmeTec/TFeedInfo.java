/*
 * Holds one complete feed entry and converts it to and from the JCE tagged format. It carries the
 * content, the praise and comment counts with their detail lists, a creation time and a praised
 * flag. writeTo writes tags 0 to 6 with no null checks, and readFrom reads them back in the same
 * order, requiring every tag except 6. Nested content, praise and comment structs are decoded
 * through static templates that are built once and shared by every instance.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TFeedInfo extends JceStruct
{

    public TFeedInfo()
    {
        content = null;
        praiseCount = 0;
        feedPraiseInfos = null;
        commentCount = 0;
        feedCommentInfos = null;
        createTime = 0;
        havePraise = false;
    }

    public TFeedInfo(TFeedContent feedContent, int praises, ArrayList praiseInfos, int comments, ArrayList commentInfos, int time, 
            boolean praised)
    {
        content = null;
        praiseCount = 0;
        feedPraiseInfos = null;
        commentCount = 0;
        feedCommentInfos = null;
        createTime = 0;
        havePraise = false;
        // The arguments replace the defaults set above, and the lists are stored as given rather
        // than copied.
        content = feedContent;
        praiseCount = praises;
        feedPraiseInfos = praiseInfos;
        commentCount = comments;
        feedCommentInfos = commentInfos;
        createTime = time;
        havePraise = praised;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(content, 0);
        stream.write(praiseCount, 1);
        stream.write(feedPraiseInfos, 2);
        stream.write(commentCount, 3);
        stream.write(feedCommentInfos, 4);
        stream.write(createTime, 5);
        stream.write(havePraise, 6);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_content == null)
            cache_content = new TFeedContent();
        content = (TFeedContent)stream.read(cache_content, 0, true);
        praiseCount = stream.read(praiseCount, 1, true);
        if (cache_feedPraiseInfos == null)
        {
            // sample element tells the stream the list's element type
            cache_feedPraiseInfos = new ArrayList();
            TFeedPraiseInfo praiseInfo = new TFeedPraiseInfo();
            cache_feedPraiseInfos.add(praiseInfo);
        }
        feedPraiseInfos = (ArrayList)stream.read(cache_feedPraiseInfos, 2, true);
        commentCount = stream.read(commentCount, 3, true);
        if (cache_feedCommentInfos == null)
        {
            cache_feedCommentInfos = new ArrayList();
            // A TFeedCommentInfo sample element makes the stream decode tag 4 as a list of
            // comments, each through that class's readFrom.
            TFeedCommentInfo commentInfo = new TFeedCommentInfo();
            cache_feedCommentInfos.add(commentInfo);
        }
        feedCommentInfos = (ArrayList)stream.read(cache_feedCommentInfos, 4, true);
        createTime = stream.read(createTime, 5, true);
        // havePraise is the only optional field. When tag 6 is absent it keeps its current value,
        // which is false on a fresh instance.
        havePraise = stream.read(havePraise, 6, false);
    }

    public TFeedContent content;
    public int praiseCount;
    public ArrayList feedPraiseInfos;
    public int commentCount;
    public ArrayList feedCommentInfos;
    public int createTime;
    public boolean havePraise;
    static TFeedContent cache_content;
    static ArrayList cache_feedPraiseInfos;
    static ArrayList cache_feedCommentInfos;
}
