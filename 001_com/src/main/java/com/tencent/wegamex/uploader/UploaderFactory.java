/*
 * Creates a fresh uploader for each picture, video or audio request from the context and sign;
 * only the audio uploader also gets an upload address, taken from getUploadUrl.
 */
package com.tencent.wegamex.uploader;

import android.content.Context;

import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegamex.uploader.audio.CdnAudioUploader;
import com.tencent.wegamex.uploader.base.FileUploader;
import com.tencent.wegamex.uploader.pic.NewCdnPicUploader;
import com.tencent.wegamex.uploader.video.CdnVideoUploader;

public class UploaderFactory {
    public static FileUploader createPicUploader(Context context, String sign) {
        return new NewCdnPicUploader(context, sign);
    }


    public static FileUploader createVideoUploader(Context context, String sign) {
        return new CdnVideoUploader(context, sign);
    }

    /**
     * The address is read when the uploader is created, so a property set afterwards does not
     * change an uploader already built.
     */
    public static FileUploader createAudioUploader(Context context, String sign) {
        return new CdnAudioUploader(context, sign, getUploadUrl());
    }

    /**
     * The upload CGI: the setting wegame.upload.url (a system property) where one is given.
     */
    public static String getUploadUrl() {
        // A value set for the property wins; otherwise EnvConfig.isTestEnv() picks between the
        // test and the production endpoint.
        return System.getProperty("wegame.upload.url", EnvConfig.isTestEnv() ?
          "http://203.0.113.10/cgi-bin/mtgp_upload" : "http://upload.example/cgi-bin/mtgp_upload");
    }
}
