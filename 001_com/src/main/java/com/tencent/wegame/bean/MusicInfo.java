package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

/**
 * 本地歌曲：媒体库里一首mp3的各列
 */
public class MusicInfo implements NonProguard {
    public int id;
    public String artist;
    public String title;
    public String data; // 文件路径
    public String displayName;
    public int duration;
    public int size;
    public String mimeType;
}
