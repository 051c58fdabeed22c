/*
 * Holds one image folder's name, path, cover and images; two folders are equal when their dirPath
 * strings match.
 */
package com.tencent.gamejoy.photopicker;

import android.text.TextUtils;

import com.tencent.gamejoy.photopicker.photoview.ImgUri;

import java.util.List;

public class Folder {
    public String name;
    public String dirPath;
    public ImgUri cover;
    public List<ImgUri> images;

    @Override
    public boolean equals(Object o) {
        try {
            Folder other = (Folder) o;
            return o != null && TextUtils.equals(other.dirPath, dirPath);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when the cast fails, falling back to identity comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return dirPath != null ? dirPath.hashCode() : super.hashCode();
    }
}
