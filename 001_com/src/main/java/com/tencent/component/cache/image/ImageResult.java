/*
 * Mutable holder for an image load's outcome, an Image and a Throwable; both start null and
 * neither setter clears the other, so callers check each.
 */
package com.tencent.component.cache.image;

import com.tencent.component.image.image.Image;

public class ImageResult {
    private Image image=null;//保存图片
    private Throwable error=null;//保存加载失败

    public void setImage(Image image){
        this.image=image;
    }

    public Image getImage(){
        return this.image;
    }

    public void setError(Throwable error){
        this.error=error;
    }

    public Throwable getError(){
        return this.error;
    }


}
