/*
 * Pairs a picture's file path with a selection flag that starts false.
 */
package com.tencent.gamejoy.business.picpicker;

public class Picture {

    public String path;							// 文件路径
    public boolean selected = false;
    public Picture(String path) {
        this.path = path;
    }


    @Override
    public String toString() {
        return "Path:" + path;
    }
}
