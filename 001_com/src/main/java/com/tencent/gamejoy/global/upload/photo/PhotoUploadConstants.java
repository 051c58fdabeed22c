/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.gamejoy.global.upload.photo;

public class PhotoUploadConstants {

}
