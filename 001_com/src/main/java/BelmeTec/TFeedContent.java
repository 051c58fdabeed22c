/*
 * Holds the body of one feed entry (ids, author, texts, an action and its target, preview data and
 * source) and converts it to and from the JCE tagged binary format. writeTo writes tags 0 to 11 in
 * ascending order and readFrom reads them back in the same order, so a new field needs the same
 * tag in both methods. Tags 0 to 3 are required on read and the rest are optional; writeTo omits
 * any optional object or string that is null. Static templates, built on the first read and shared
 * by every instance, fix the types the stream creates for the author, the preview map and the
 * source.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TFeedContent extends JceStruct
{

    public TFeedContent()
    {
        feedId = 0L;
        feedType = 0;
        author = null;
        sourcePhone = "";
        actionTitle = "";
        title = "";
        content = "";
        contentActionType = 0;
        contentActionUrl = "";
        contentActiongameId = 0L;
        multiPreviewInfo = null;
        feedSourceInfo = null;
    }

    public TFeedContent(long id, int type, TFeedUserInfo authorInfo, String phone, String actionTitleText, String titleText, 
            String contentText, int actionType, String actionUrl, long actionGameId, Map previewInfo, TFeedSourceInfo sourceInfo)
    {
        feedId = 0L;
        feedType = 0;
        author = null;
        sourcePhone = "";
        actionTitle = "";
        title = "";
        content = "";
        contentActionType = 0;
        contentActionUrl = "";
        contentActiongameId = 0L;
        multiPreviewInfo = null;
        feedSourceInfo = null;
        // The defaults set just above are replaced here by the arguments, including any that are
        // null.
        feedId = id;
        feedType = type;
        author = authorInfo;
        sourcePhone = phone;
        actionTitle = actionTitleText;
        this.title = titleText;
        this.content = contentText;
        contentActionType = actionType;
        contentActionUrl = actionUrl;
        contentActiongameId = actionGameId;
        multiPreviewInfo = previewInfo;
        feedSourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(feedId, 0);
        stream.write(feedType, 1);
        // Tags 2 and 3 get no null check here, and readFrom reads them back as required.
        stream.write(author, 2);
        stream.write(sourcePhone, 3);
        if (actionTitle != null)
            stream.write(actionTitle, 4);
        if (title != null)
            stream.write(title, 5);
        if (content != null)
            stream.write(content, 6);
        stream.write(contentActionType, 7);
        if (contentActionUrl != null)
            stream.write(contentActionUrl, 8);
        stream.write(contentActiongameId, 9);
        if (multiPreviewInfo != null)
            stream.write(multiPreviewInfo, 10);
        if (feedSourceInfo != null)
            stream.write(feedSourceInfo, 11);
    }

    public void readFrom(JceInputStream stream)
    {
        feedId = stream.read(feedId, 0, true);
        feedType = stream.read(feedType, 1, true);
        if (cache_author == null)
            cache_author = new TFeedUserInfo();
        author = (TFeedUserInfo)stream.read(cache_author, 2, true);
        sourcePhone = stream.readString(3, true);
        // Optional strings that are absent in the input may come back null, and writeTo then skips
        // them.
        actionTitle = stream.readString(4, false);
        title = stream.readString(5, false);
        content = stream.readString(6, false);
        contentActionType = stream.read(contentActionType, 7, false);
        contentActionUrl = stream.readString(8, false);
        // Optional numeric tags fall back to the value passed in when absent, so on a fresh
        // instance the field stays 0.
        contentActiongameId = stream.read(contentActiongameId, 9, false);
        if (cache_multiPreviewInfo == null)
        {
            // sample entry tells the stream the map's key and value types
            cache_multiPreviewInfo = new HashMap();
            // The Integer key 0 and the one-byte array set the map's types as integer keys to byte
            // arrays.
            byte preview[] = new byte[1];
            preview[0] = 0;
            cache_multiPreviewInfo.put(Integer.valueOf(0), preview);
        }
        multiPreviewInfo = (Map)stream.read(cache_multiPreviewInfo, 10, false);
        if (cache_feedSourceInfo == null)
            cache_feedSourceInfo = new TFeedSourceInfo();
        feedSourceInfo = (TFeedSourceInfo)stream.read(cache_feedSourceInfo, 11, false);
    }

    public long feedId;
    public int feedType;
    public TFeedUserInfo author;
    public String sourcePhone;
    public String actionTitle;
    public String title;
    public String content;
    public int contentActionType;
    public String contentActionUrl;
    public long contentActiongameId;
    public Map multiPreviewInfo;
    public TFeedSourceInfo feedSourceInfo;
    static TFeedUserInfo cache_author;
    static Map cache_multiPreviewInfo;
    static TFeedSourceInfo cache_feedSourceInfo;
}
