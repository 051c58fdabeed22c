/*
 * Holds one comment's data: text, timestamp, counters, the poster's game nickname, level and area,
 * pictures and replies, plus paging and selection state. Entries are filled field by field through
 * setters. CommentJumpProxy, for instance, builds one per item of its response time list, marks it
 * type 2, and copies end_sec/end_usec into endSec/endUsec, using 0 when they are absent. Replies
 * can be set either as ReplyEntry objects or as protocol ReplyItem objects, which setReplyItems
 * converts.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.mgcproto.commentsvr.PicParamStruct;
import com.tencent.mgcproto.commentsvr.ReplyItem;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.List;

import okio.ByteString;

public class CommentEntry {
    private String id;
    private String uuid;
    private String content;
    /**
     * Stored as an int; CommentJumpProxy copies it straight from the response item's timestamp
     * field.
     */
    private int timestamp;
    private int favour;
    private int favourNum;
    private String gameNickname;
    private String gameLevel;
    private String areaName;
    /**
     * picParams keeps the protocol PicParamStruct objects and pics the simplified picinfo form;
     * they are separate lists and nothing here keeps them in step.
     */
    private List<PicParamStruct> picParams;
    private List<ReplyEntry> replies; // 回复
    /**
     * Compared with 1 by isOriginal; entries built by CommentJumpProxy get 2, so they report
     * false.
     */
    private int type;
    private boolean liked; // 是否点赞过
    private int sequence; // 顺序
    private int floor; // 楼层数
    /**
     * Public, so callers read and write it directly; toString prints it as share_num.
     */
    public int shareNum; // 楼层分享数
    private boolean anonymous; // 是否匿名
    private int replyLeftNum;
    private int replyNum;

    private boolean selected; // 是否选择

    private List<picinfo> pics;

    private boolean favoured;

    /**
     * Both start at 0, which is also what CommentJumpProxy stores when the response leaves the
     * matching field unset.
     */
    private int endSec = 0;

    private int endUsec = 0;


    /**
     * Defaults to PK_TYPE_NONE, so getTopicType returns non-null unless null is passed to
     * setTopicType.
     */
    private pk_topic_type topicType = pk_topic_type.PK_TYPE_NONE;

    private int listType; // 所在列表：1 最热，2 最新
    private int hasMore; // 列表后面是否还有

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Takes a boxed Integer so an unset protocol field can be passed directly; null is stored as
     * 0.
     */
    public void setHasMore(Integer hasMore) {
        this.hasMore = hasMore == null ? 0 : hasMore;
    }

    public boolean isOriginal() {
        return type == 1;
    }

    public pk_topic_type getTopicType(){
        return topicType;
    }

    public void setTopicType(pk_topic_type topic_type){
        this.topicType = topic_type;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The slot labelled favoured shows the int favour field; the boolean favoured, floor, pictures
     * and replies are not printed.
     */
    @Override
    public String toString() {
        return String.format("{id = %s, uuid = %s, timestamp = %d, favoured = %d, favourNum = %d, replyNum = %d, comment_content = %s, share_num= %d}", id, uuid, timestamp, favour, favourNum, replyNum, content, shareNum);
    }

    public int getReplyLeftNum() {
        return replyLeftNum;
    }

    public void setReplyLeftNum(int replyLeftNum) {
        this.replyLeftNum = replyLeftNum;
    }

    public String getAreaName(){
        return areaName;
    }

    public void setAreaName(String areaName){
        this.areaName = areaName;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getGameNickname() {
        return gameNickname;
    }

    public void setGameNickname(String gameNickname) {
        this.gameNickname = gameNickname;
    }

    public List<picinfo> getPics() {
        return pics;
    }

    public void setPics(List<picinfo> pics) {
        this.pics = pics;
    }

    public List<PicParamStruct> getPicParams() {
        return picParams;
    }

    public void setPicParams(List<PicParamStruct> picParams) {
        this.picParams = picParams;
    }

    /**
     * Plain holder with public fields for one picture's URL, width and height, filled and read
     * directly by callers.
     */
    public static class picinfo{

        public String picUrl;
        public int width;
        public int height;

        @Override
        public String toString() {
            return "picinfo{" +
                    "picurl='" + picUrl + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public int getReplyNum(){
        return replyNum;
    }

    public void setReplyNum(int num){
        this.replyNum = num;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public boolean isFavoured() {
        return favoured;
    }

    public void setFavoured(boolean favoured) {
        this.favoured = favoured;
    }

    public int getEndUsec(){
        return endUsec;
    }

    public void setEndUsec(int sec){
        this.endUsec = sec;
    }

    public int getEndSec(){
        return endSec;
    }

    public void setEndSec(int sec){
        this.endSec = sec;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour){
        this.favour = favour;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int thumbUps) {
        this.favourNum = thumbUps;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String commentId) {
        this.id = commentId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public List<ReplyEntry> getReplies() {
        return replies;
    }

    public void setReplies(List<ReplyEntry> replies) {
        this.replies = replies;
    }

    /**
     * Replaces the reply list with the ReplyEntry list that ReplyEntry.fromReplyItems builds from
     * the protocol items, discarding any list set earlier.
     */
    public void setReplyItems(List<ReplyItem> replyItems) {
        this.setReplies(ReplyEntry.fromReplyItems(replyItems));
    }

    // Set by CommentActivity for a comment the user just posted
    private int status;
    private String viewerUUID;
    private List<AddCommentProxyEx.PicExtra> attachments;
    /**
     * Kept as the raw okio ByteString; this class does not decode it.
     */
    private ByteString extension;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setViewerUUID(String viewerUUID) {
        this.viewerUUID = viewerUUID;
    }

    public void setAttachments(List<AddCommentProxyEx.PicExtra> attachments) {
        this.attachments = attachments;
    }

    public void setExtension(ByteString extension) {
        this.extension = extension;
    }
}
