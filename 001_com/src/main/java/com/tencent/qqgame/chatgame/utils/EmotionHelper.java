/*
 * Maps seventeen emotion indices, 0 to 16, to resource ids through a lookup table in a nested
 * class. The result is exposed as a public array built once, when the class loads. Position i of
 * emotionResIds comes from idAt(emotion i), so the array follows the order of the index constants.
 */
package com.tencent.qqgame.chatgame.utils;

public class EmotionHelper
{

    private static EmotionHelper instance = null;

    /**
     * 预定义的资源id
     */
    static class EmotionIndex
    {
        /**
         * idAt reads this table directly, so any index at or past its length throws
         * ArrayIndexOutOfBoundsException.
         */
        private final static int[] ids = {};

        /**
         * The index constants are public and not final, so code may reassign them. emotionResIds
         * is filled only once, at class load, and keeps the values read then.
         */
        public static int emotion0 = 0;
        public static int emotion1 = 1;
        public static int emotion2 = 2;
        public static int emotion3 = 3;
        public static int emotion4 = 4;
        public static int emotion5 = 5;
        public static int emotion6 = 6;
        public static int emotion7 = 7;
        public static int emotion8 = 8;
        public static int emotion9 = 9;
        public static int emotion10 = 10;
        public static int emotion11 = 11;
        public static int emotion12 = 12;
        public static int emotion13 = 13;
        public static int emotion14 = 14;
        public static int emotion15 = 15;
        public static int emotion16 = 16;

        /**
         * Does no checking of its own; the bounds check is the array's.
         */
        public static int idAt(int index)
        {
            return ids[index];
        }

    }

    /**
     * Built during static initialization in the listed order. The reference is final, but its
     * elements can still be written.
     */
    public final static int[] emotionResIds = {
            EmotionIndex.idAt(EmotionIndex.emotion0),
            EmotionIndex.idAt(EmotionIndex.emotion1),
            EmotionIndex.idAt(EmotionIndex.emotion2),
            EmotionIndex.idAt(EmotionIndex.emotion3),
            EmotionIndex.idAt(EmotionIndex.emotion4),
            EmotionIndex.idAt(EmotionIndex.emotion5),
            EmotionIndex.idAt(EmotionIndex.emotion6),
            EmotionIndex.idAt(EmotionIndex.emotion7),
            EmotionIndex.idAt(EmotionIndex.emotion8),
            EmotionIndex.idAt(EmotionIndex.emotion9),
            EmotionIndex.idAt(EmotionIndex.emotion10),
            EmotionIndex.idAt(EmotionIndex.emotion11),
            EmotionIndex.idAt(EmotionIndex.emotion12),
            EmotionIndex.idAt(EmotionIndex.emotion13),
            EmotionIndex.idAt(EmotionIndex.emotion14),
            EmotionIndex.idAt(EmotionIndex.emotion15),
            EmotionIndex.idAt(EmotionIndex.emotion16) };

}
