/*
 * Image attachment data: width, height, thumbnail and full URLs, plus progress and a local string
 * kept out of Gson output.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.google.gson.annotations.Expose;
import com.tencent.wegame.greendao.model.DataExt;

public class ImageExt extends DataExt {
    private static final long serialVersionUID = -7291953587445654432L;
    public int w;
    public int h;
    public String thumb;
    public String url;
    @Expose(serialize = false, deserialize = false)
    public int progress;
    @Expose(serialize = false, deserialize = false)
    public String local;
}
