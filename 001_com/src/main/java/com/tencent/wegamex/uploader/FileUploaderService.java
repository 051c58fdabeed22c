/*
 * Exposes picture and video upload as a service: each call builds a new uploader through
 * UploaderFactory, starts it on the given path, and turns the uploader's callbacks into the
 * caller's progress callback. Progress is passed on as the finished size alone, and the end of an
 * upload arrives through onError, where code 0 means success.
 */
package com.tencent.wegamex.uploader;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;
import com.tencent.wegamex.uploader.base.FileUploader;

import org.jetbrains.annotations.NotNull;

public class FileUploaderService implements FileUploaderServiceProtocol {
    @Override
    public void uploadPic(Context context, String sign, String path, final WGProgressServiceCallback<String> callback) {
        UploaderFactory.createPicUploader(context, sign).upload(path, new FileUploader.Callback() {
            @Override
            public void onStart(FileUploader uploader) {

            }

            // Only the finished byte count goes on; totalSize is dropped, so the caller gets a
            // count rather than a fraction.
            @Override
            public void onProgress(FileUploader uploader, int finishedSize, int totalSize) {
                if (callback != null){
                    callback.onProgress(finishedSize);
                }
            }

            @Override
            public void onError(FileUploader uploader, int code, String message) {
                // Code 0 is success: the message is handed on as the result, in the way
                // CdnAudioUploader passes its aid with code 0; any other code becomes a fixed
                // failure message.
                if (code == 0) {
                    callback.onResult(0, message);
                } else {
                    callback.onError("上传失败");
                }
            }
        });
    }

    @Override
    public void uploadVideo(@NotNull Context context, @NotNull String sign, @NotNull String path, @NotNull final WGProgressServiceCallback<String> callback) {
        UploaderFactory.createVideoUploader(context, sign).upload(path, new FileUploader.Callback() {
            @Override
            public void onStart(FileUploader uploader) {

            }

            @Override
            public void onProgress(FileUploader uploader, int finishedSize, int totalSize) {
                if (callback != null){
                    callback.onProgress(finishedSize);
                }
            }

            @Override
            public void onError(FileUploader uploader, int code, String message) {
                if (code == 0) {
                    callback.onResult(0, message);
                } else {
                    callback.onError("上传失败");
                }
            }
        });
    }
}
