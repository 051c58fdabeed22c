/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.gamejoy.global.upload;

public class VideoUploadConstants {
}
