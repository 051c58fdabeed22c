/*
 * Holds one reply to a comment on the client side. It is built from a protocol ReplyItem, and
 * afterwards the UI changes its like state, selection and tag. fromReplyItem converts one item: it
 * maps the server's nullable integer flags to booleans and a null count or timestamp to zero.
 * fromReplyItems converts a whole list in order.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.commentsvr.ReplyItem;

import java.util.ArrayList;
import java.util.List;

public class ReplyEntry
{
    private String replyId;
    private String fromUuid;
    private String toUuid;
    private String content;
    private long timestamp;
    private String replyToId;
    private boolean hot;
    /**
     * Holds only 1 or 0, because the constructor and setFavoured write nothing else. isFavoured
     * compares against 1.
     */
    private int favoured;//是否点赞
    private int favourNum;
    private boolean selected;//是否被选中
    /**
     * Stays TAG_NOT_SHOW until setTagFlag changes it.
     */
    private ReplyEntry.TagFlag tagFlag = ReplyEntry.TagFlag.TAG_NOT_SHOW;//回复标签枚举

    public enum TagFlag {
        TAG_NOT_SHOW,//不显示标签
        TAG_SHOW_HOT,//显示热字标签
        TAG_SHOW_NEW,//显示新字标签
    }

    public ReplyEntry.TagFlag getTagFlag() {
        return tagFlag;
    }

    public void setTagFlag(ReplyEntry.TagFlag type) {
        tagFlag = type;
    }

    public ReplyEntry()
    {
    }

    // TODO: not handling is_hot..

    public ReplyEntry(String replyId, String fromUuid, final String toUuid, final String content, final Integer timestamp, String replyToId) {
        // Delegates to the full constructor with hot and favoured set to false and a favour count
        // of 0.
        this(replyId, fromUuid, toUuid, content, timestamp, false, false, 0, replyToId);
    }

    public ReplyEntry(String replyId, String fromUuid, String toUuid, String content, Integer timestamp, boolean is_hot, boolean favoured, Integer favourNum, String replyToId)
    {
        this.replyId = replyId;
        this.fromUuid = fromUuid;
        this.toUuid = toUuid;
        this.content = content;
        // A null timestamp becomes 0, which avoids an unboxing failure. The value is widened to
        // long.
        this.timestamp = (timestamp == null) ? 0 : timestamp;
        this.hot = is_hot;
        // The boolean is stored as 1 or 0 to keep the favoured invariant.
        this.favoured = (favoured) ? 1 : 0;
        this.favourNum = (favourNum == null) ? 0 : favourNum;
        this.replyToId = replyToId;
    }

    /**
     * 将协议类转换为实体类
     * @param replyItem 协议回复类
     * @return 回复实体类
     */
    public static ReplyEntry fromReplyItem(ReplyItem replyItem)
    {
        // Returns null for null input. An is_hot or favoured that is missing or 0 counts as false,
        // and the content bytes are decoded as UTF-8 by BaseProxy.toUtf8String.
        return (replyItem == null) ? null
                : new ReplyEntry(replyItem.reply_id, replyItem.from_uuid, replyItem.to_uuid, BaseProxy.toUtf8String(replyItem.content), replyItem.timestamp, replyItem.is_hot != null && replyItem.is_hot != 0, replyItem.favoured != null && replyItem.favoured != 0, replyItem.favour_num, replyItem.reply_to_id);
        //toUtf8String将byteString类型转换为Utf8
    }

    public static List<ReplyEntry> fromReplyItems(List<ReplyItem> replyItems)
    {
        // A null list gives null and an empty list gives an empty ArrayList. A null element
        // becomes a null entry, because fromReplyItem maps null to null.
        if (replyItems == null) return null;

        List<ReplyEntry> entries = new ArrayList<ReplyEntry>();
        for (int i = 0; i < replyItems.size(); i++)
        {
            entries.add(fromReplyItem(replyItems.get(i)));
        }
        return entries;
    }

    @Override
    public String toString()
    {
        // Prints only the id, the sender uuid and the timestamp; the content is left out.
        return String.format("{id = %s, uuid = %s, timestamp = %d}", replyId, fromUuid, timestamp);
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isFavoured() {
        return favoured == 1;
    }

    public void setFavoured(boolean isFav) {
        favoured = (isFav) ? 1 : 0;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(Integer num) {
        // A null count is stored as 0.
        favourNum = (num == null) ? 0 : num;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getReplyId()
    {
        return replyId;
    }

    public String getReplyToId()
    {
        return replyToId;
    }

    public String getFromUuid() {
        return fromUuid;
    }

    public String getToUuid() {
        return toUuid;
    }

    public String getContent() {
        return content;
    }


    // Marks the reply CommentActivity shows for a comment the user just posted
    private boolean mainReply;

    public void setMainReply(boolean mainReply) {
        this.mainReply = mainReply;
    }
}
