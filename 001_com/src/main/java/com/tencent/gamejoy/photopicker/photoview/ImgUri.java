package com.tencent.gamejoy.photopicker.photoview;

import java.io.Serializable;

/**
 * One picture of the picker and the viewers: its path or url (image), a smaller version (thumb),
 * and the state the picker grid keeps for it. It travels in intents, so it is Serializable.
 */
public class ImgUri implements Serializable {

    public String id;
    public String image;
    public String thumb;

    public boolean isGif;
    public boolean isSelected;
    /**
     * 1-based place in the selection, 0 while not selected.
     */
    public int selectedOrder;

    /**
     * The date group of the grid; the cells below are the grid's own placeholders.
     */
    public String leftTime;
    public boolean isLeftTime;
    public boolean isRightEmpty;
    public boolean isRightNormalEmpty;
    public boolean isCamera;

    public ImgUri(String id, String image) {
        this(id, "", image);
    }

    public ImgUri(String id, String thumb, String image) {
        this.id = id;
        this.thumb = thumb;
        this.image = image;
    }
}
