/*
 * Callback contract between the game detail data service and its screen: plain holders for basic
 * info, introduction, screenshots and recommended articles, and four callbacks for a detail load,
 * a load failure, a recommendation load and an update failure. The holders have no constructors or
 * checks, so any field may be null.
 */
package com.tencent.gamemgc.generalgame.gamenormaldetail;

import java.util.List;

import okio.ByteString;

/**
 * This listener include : GameBasicInfo : GameIntroduction : List
 * ScreenshotItemData
 */
public interface OnGameDetailNormalInfoListener {

    class GameBasicInfo {
        String iconUrl;
        String gameName;
        String packageName;
        String downloadUrl;
        Integer downloadCount;
        Integer packageSize;
    }

    class GameIntroduction {
        public String briefText;
        public String text;
        List<String> labels;
    }

    class ScreenshotItemData {
        /**
         * Matched with equals against a screenshot's type, so a null type matches neither
         * constant.
         */
        public static final Integer typeImage = 1;
        public static final Integer typeVideo = 2;

        public Integer type;
        public String imageUrl;
        public String description;
        /**
         * Filled in by the screen with the item's list index.
         */
        public Integer position;
    }

    class RecommendArticleItemData {
        public Integer id;
        public String title;
        public String summary;
        public Integer publishTime;
        public List<String> picUrls;
        public Integer likeCount;
        public Integer readCount;
        public Integer position;
    }

    /**
     * 游戏的基本信息、截图、简介及ByteString数据
     */
    void onDetailInfoLoaded(GameBasicInfo basicInfo, List<ScreenshotItemData> screenshots,
                            GameIntroduction introduction, List<ByteString> byteStrings);

    void onLoadFailed(int error, int statusCode);

    void onRecommendLoaded(List<RecommendArticleItemData> recommendArticles);

    void onUpdateFailed(int error, int statusCode);
}
