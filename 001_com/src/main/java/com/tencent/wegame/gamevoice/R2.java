/*
 * Groups resource constants by kind, mirroring the nested classes of R. Of the nine groups, only
 * id declares constants; the other eight are empty.
 */
package com.tencent.wegame.gamevoice;

/**
 * ButterKnife's copy of R for the @BindView annotations: each id names the same value as R.id.
 */
public final class R2 {
    /**
     * Empty group: no constants of this kind are declared in R2.
     */
    public static final class attr {
    }

    public static final class array {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    /**
     * Holds twenty-two ids in alphabetical order. A new view used with a binding annotation needs
     * a line here pointing at the R.id field of the same name.
     */
    public static final class id {
        public static final int avatar = R.id.avatar;
        public static final int back = R.id.back;
        public static final int bottom = R.id.bottom;
        public static final int ding_author = R.id.ding_author;
        public static final int icon = R.id.icon;
        public static final int like_frame = R.id.like_frame;
        public static final int like_img = R.id.like_img;
        public static final int like_num = R.id.like_num;
        public static final int music_animation = R.id.music_animation;
        public static final int music_frame = R.id.music_frame;
        public static final int music_info = R.id.music_info;
        public static final int music_name = R.id.music_name;
        public static final int name = R.id.name;
        public static final int pager = R.id.pager;
        public static final int progress = R.id.progress;
        public static final int sound = R.id.sound;
        public static final int start_stop = R.id.start_stop;
        public static final int tag = R.id.tag;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int vol_control = R.id.vol_control;
        public static final int volume_frame = R.id.volume_frame;
    }

    public static final class integer {
    }

    public static final class string {
    }
}
