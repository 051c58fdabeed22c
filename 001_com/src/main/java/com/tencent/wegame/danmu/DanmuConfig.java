/*
 * Holds the settings a DanmuView reads for every item: track duration, direction, track count,
 * spacing, text style, background, and the parser that turns item data into text. Instances come
 * only from Builder, which fills one object in place and returns it from build().
 */
package com.tencent.wegame.danmu;

import android.graphics.Color;

import com.tencent.wegame.danmu.tools.ContentParser;

public class DanmuConfig {

    /**
     * 轨迹时长
     */
    private long duration = 4000;
    /**
     * 方向 0 - 从右到左， >0 - 从左到右
     */
    private int direction = 0;
    /**
     * 轨道数量
     */
    private int lineCount = 3;

    /**
     * 轨道间隔
     */
    private int lineMargin = 30;

    /**
     * 弹幕间隔
     */
    private int itemSpacing = 30;

    /**
     * 弹幕文本大小
     */
    private int textSize = 18;

    /**
     * 弹幕文本颜色
     */
    private int textColor = Color.WHITE;

    /**
     * 背景资源ID
     */
    private int backgroundResId;
    /**
     * 弹幕内容解析器
     */
    private ContentParser contentParser = ContentParser.DEFAULT;

    private DanmuConfig() {}

    public long getDuration() {
        return duration;
    }

    public int getDirection() {
        return direction;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public ContentParser getContentParser() {
        return contentParser;
    }

    /**
     * Sets only background, text size, color and parser; the other fields keep the defaults above.
     * build() returns the same object each time, so setters called afterwards change configs
     * already handed out.
     */
    public static final class Builder {
        private DanmuConfig config;

        public Builder() {
            config = new DanmuConfig();
        }

        public Builder setBackgroundResId(int res) {
            config.backgroundResId = res;
            return this;
        }

        public Builder setTextSize(int size) {
            config.textSize = size;
            return this;
        }

        public Builder setTextColor(int color) {
            config.textColor = color;
            return this;
        }

        public Builder setContentParser(ContentParser parser) {
            config.contentParser = parser;
            return this;
        }

        public DanmuConfig build() {
            return config;
        }
    }
}
