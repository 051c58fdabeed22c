/*
 * Holds video encoding presets: three fixed quality levels pairing a numeric value with a scale
 * ratio, frame rate and bit rate, and a nested enum of resolution tiers given by longer side,
 * shorter side and video bit rate. Neither constructor sets width or height, so they stay zero
 * until assigned.
 */
package com.tencent.gamejoy.recorder;

public class VideoQualityType {
    /**
     * All three levels share 3072 * 1024 = 3,145,728 for bit rate; they differ in ratio (0.25,
     * 0.33333, 0.5) and frame rate (10, 10, 15).
     */
    public static final VideoQualityType LOW = new VideoQualityType(1, 0.25d,
            10, 3072 * 1024);
    public static final VideoQualityType MEDIUM = new VideoQualityType(2,
            0.33333d, 10, 3072 * 1024);
    public static final VideoQualityType HIGH = new VideoQualityType(3, 0.5d,
            15, 3072 * 1024);

    public double ratio;
    public int frameRate;
    public int value;
    public int bitRate;

    public int width;
    public int height;

    @Override
    public String toString() {
        return "VideoQualityType [value=" + value + ", width=" + width
                + ", height=" + height + ", frameRate=" + frameRate
                + ", bitRate=" + bitRate + "]";
    }

    public VideoQualityType() {
    }

    public static enum MatcheVideoQuality {
        /**
         * HIGHEST and HIGH use 1024 * 1024 = 1,048,576, MID and LOW use 800 * 1024 = 819,200,
         * while sides shrink from 768x448 to 320x192.
         */
        HIGHEST(768, 448, 1024 * 1024), HIGH(640, 384, 1024 * 1024), MID(448,
                256, 800 * 1024), LOW(320, 192, 800 * 1024);

        private int longerSide;
        private int shorterSide;
        private int videoBitRate;

        private MatcheVideoQuality(int longerSide, int shorterSide,
                double videoBitRate) {
            this.longerSide = longerSide;
            this.shorterSide = shorterSide;
            // The cast truncates toward zero; the whole-number products passed above lose nothing.
            this.videoBitRate = (int) videoBitRate;
        }

        @Override
        public String toString() {
            return "longerSide:" + longerSide + " shorterSide:" + shorterSide
                    + " videoBitRate:" + videoBitRate;
        }
    }

    public VideoQualityType(int value, double ratio, int frameRate,
            double bitRate) {
        this.ratio = ratio;
        this.frameRate = frameRate;
        this.value = value;
        this.bitRate = (int) bitRate;
    }
}
