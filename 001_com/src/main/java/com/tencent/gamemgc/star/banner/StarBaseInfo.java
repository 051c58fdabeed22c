/*
 * A plain data holder for one person's banner info: public fields with getters and setters, filled
 * elsewhere and read by StarBanner to fill its views.
 */
package com.tencent.gamemgc.star.banner;

import java.util.List;

public class StarBaseInfo {

    public String avatarUrl;
    public String name;
    public String title;
    public String anchorName;

    /**
     * StarBanner shows a negative fansCount as 0, except on the own banner.
     */
    public int fansCount;
    public int attentionCount;

    /**
     * May be null or empty; StarBanner shows at most as many tags as it has tag views.
     */
    public List<StarTagEntry> tags;

    /**
     * StarBanner reads 1 as following, and it takes this value only from the first loaded info.
     */
    public int attentionState;

    /**
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * @param avatarUrl avatarUrl
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param header header
     */
    public void setTitle(String header) {
        this.title = header;
    }

    /**
     * @return anchorName
     */
    public String getAnchorName() {
        return anchorName;
    }

    /**
     * @param anchorName anchorName
     */
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * @return fansCount
     */
    public int getFansCount() {
        return fansCount;
    }

    /**
     * @param fansCount fansCount
     */
    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * @return attentionCount
     */
    public int getAttentionCount() {
        return attentionCount;
    }

    /**
     * @param attentionCount attentionCount
     */
    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    /**
     * @return tags
     */
    public List<StarTagEntry> getTags() {
        return tags;
    }

    /**
     * @param tagList tagList
     */
    public void setTags(List<StarTagEntry> tagList) {
        // The list is kept by reference, so later changes to the caller's list show up here.
        tags = tagList;
    }

    /**
     * @return attentionState
     */
    public int getAttentionState() {
        return attentionState;
    }

    /**
     * @param attentionState attentionState
     */
    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }
    
}
