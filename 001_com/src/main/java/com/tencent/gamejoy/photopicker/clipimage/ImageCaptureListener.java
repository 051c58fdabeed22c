/*
 * Empty interface in the clip-image package that declares no methods.
 */
package com.tencent.gamejoy.photopicker.clipimage;

public interface ImageCaptureListener {
}
