/*
 * Plain model of one entry in the popular-channel ranking. TopChannelManager.toTopChannel fills it
 * from a server rank entry, and the list adapters read it back. Label, newest content, update
 * count and creator id have setters but no getters, so within this class only toString reads them.
 */
package com.tencent.gamejoy.ui.channel.top;

public class TopChannel {
    /**
     * Used as the channel id when following or opening the channel.
     */
    private long channelId;

    private String channelName;

    private String channelIconUrl;

    private String channelLabel;

    private String channelRecommendLabel;

    /**
     * Set from the server's update count; read only by toString.
     */
    private int updateContentNum;

    private String newestContent;

    private int channelUserCount;

    private int channelTopicCount;

    private long channelCreatorId;

    /**
     * Decides whether the ranking header shows the join button or the joined label.
     */
    private boolean hasJoin;

    private String channelCreatorName;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Package-private, so only code in this package can set the name.
     */
    void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIconUrl() {
        return channelIconUrl;
    }

    public void setChannelIconUrl(String channelIconUrl) {
        this.channelIconUrl = channelIconUrl;
    }

    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    public String getChannelRecommendLabel() {
        return channelRecommendLabel;
    }

    public void setChannelRecommendLabel(String channelRecommendLabel) {
        this.channelRecommendLabel = channelRecommendLabel;
    }

    public void setNewestContent(String newestContent) {
        this.newestContent = newestContent;
    }

    public void setUpdateContentNum(int updateContentNum) {
        this.updateContentNum = updateContentNum;
    }

    public void setChannelCreatorId(long channelCreatorId) {
        this.channelCreatorId = channelCreatorId;
    }
    
    public boolean isHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }

    public int getChannelUserCount() {
        return channelUserCount;
    }

    public void setChannelUserCount(int channelUserCount) {
        this.channelUserCount = channelUserCount;
    }

    public int getChannelTopicCount() {
        return channelTopicCount;
    }

    public void setChannelTopicCount(int channelTopicCount) {
        this.channelTopicCount = channelTopicCount;
    }

    public String getChannelCreatorName() {
        return channelCreatorName;
    }

    public void setChannelCreatorName(String channelCreatorName) {
        this.channelCreatorName = channelCreatorName;
    }

    /**
     * Used for debug logging by the manager; a null string field prints as 'null' inside the
     * quotes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TopChannel{");
        sb.append("channelId=").append(channelId);
        sb.append(", channelName='").append(channelName).append('\'');
        sb.append(", channelIconUrl='").append(channelIconUrl).append('\'');
        sb.append(", channelLabel='").append(channelLabel).append('\'');
        sb.append(", channelRecommendLabel='").append(channelRecommendLabel).append('\'');
        sb.append(", updateContentNum=").append(updateContentNum);
        sb.append(", newestContent='").append(newestContent).append('\'');
        sb.append(", channelUserCount=").append(channelUserCount);
        sb.append(", channelTopicCount=").append(channelTopicCount);
        sb.append(", channelCreatorId=").append(channelCreatorId);
        sb.append(", hasJoin=").append(hasJoin);
        sb.append(", channelCreatorName='").append(channelCreatorName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
