/*
 * Uploads a local image through the upload service. doUpload moves onto the network IO executor,
 * measures the image and calls uploadPic. uploadPic checks that the file exists, then sends four
 * multipart fields: a Base64 protobuf head from buildHead, a Base64 PicUploadReq body from
 * buildBody, the file name and the file itself. The reply's ProtoBody is decoded into a
 * PicUploadRsp, and its picture URL goes back to the caller. Success and failure both arrive
 * through callback.onError, with code 0 for success and -1 for failure.
 */
package com.tencent.wegamex.uploader.pic;

import android.content.Context;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegamex.uploader.base.BaseFileUploader;
import com.tencent.wegamex.uploader.base.FileUploader;
import com.tencent.wegamex.uploader.base.Uploader;
import com.tencent.wegamex.uploader.protocol.body.PicUploadReq;
import com.tencent.wegamex.uploader.protocol.body.PicUploadRsp;
import com.tencent.wegamex.uploader.protocol.body.cmd_types;
import com.tencent.wegamex.uploader.protocol.body.subcmd_types;
import com.tencent.wegamex.uploader.protocol.head.CSHead;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okio.ByteString;

/**
 * 通过 CDN 上传图片.
 */

public class CdnPicUploader extends BaseFileUploader {
    private Context context;
    private final String bizKey; //上传时使用的业务 key

    public CdnPicUploader(Context context, String key) {
        this.context = context;
        this.bizKey = key;
    }

    @Override
    protected void doUpload(final String url, final FileUploader.Callback callback) {
         // Image decoding and the upload run off the calling thread, so doUpload returns at once
         // and every result arrives through the callback.
         AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                // size[0] is the width and size[1] the height; both go into the request body.
                int[] size = ImageUtils.getSize(url);
                // uploadPic reports its own failures to the callback, so a nonzero result is not
                // reported again here.
                uploadPic(url, size[0], size[1], callback);
            }
        });
    }

    /**
     * Returns -1 only when the file is missing, after reporting it. Otherwise it returns 0 once
     * the upload is handed to the Uploader, before any network result. A null callback is allowed
     * and suppresses all reports.
     */
    protected int uploadPic(String filePath,int width, int height, final FileUploader.Callback callback) {
        // This local calls the overridable getBizKey() and shadows the field, so a subclass can
        // change the key.
        String bizKey = getBizKey();
        final File file = new File(filePath);
        if (!file.exists()) {
            if (callback != null)
                callback.onError(null, -1, "文件没找到");
            return -1;
        }

        String fileName = file.getName();
        Uploader uploader = Uploader.Builder.create(context);
        uploader.addString("ProtoHead", buildHead());
        uploader.addString("ProtoBody", buildBody(filePath,width, height));
        uploader.addString("FileName", fileName);
        uploader.addFile("MIME", file);

        uploader.upload(bizKey, new Uploader.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
                if (callback != null)
                    callback.onProgress(null, (int)progress, 100);
            }

            @Override
            public void onSuccess(Map<String, String> rspBody, String returnCode) {
                String protoBodyStr = rspBody.get("ProtoBody");
                // The reply's ProtoBody is Base64 text of an encoded PicUploadRsp. Only an
                // IOException from decoding is caught, and it becomes a -1 report.
                byte[] protoBodyBytes = EncodeUtils.base64Decode(protoBodyStr.getBytes(Charset.defaultCharset()));
                try {
                    String url;
                    PicUploadRsp picUploadRsp =  PicUploadRsp.ADAPTER.decode(protoBodyBytes);
                    url = ByteStringUtils.safeDecodeUtf8(picUploadRsp.picurl);
                    if (callback != null)
                        callback.onError(null, 0, url);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.onError(null, -1, "上传失败");
                }
            }

            @Override
            public void onError(Uploader.ErrorCode errorCode, int status) {
                // Every transport error becomes -1 with the same message; errorCode and status are
                // not forwarded.
                if (callback != null)
                    callback.onError(null, -1, "上传失败");
            }
        });

        return 0;
    }



    public String getBizKey() {
        return bizKey;
    }

    /**
     * Carries the upload-server command, the picture-upload subcommand, the session user name as
     * UTF-8 and the global client type. It is encoded as protobuf, then Base64, so it can travel
     * as a string field.
     */
    public String buildHead() {
        CSHead.Builder headBuilder = new CSHead.Builder();
        headBuilder.command(cmd_types.CMD_uploadsvr.getValue());
        headBuilder.subcmd(subcmd_types.SUBCMD_PIC_UPLOAD.getValue());
        headBuilder.user_id(ByteStringUtils.safeEncodeUtf8(WGServiceManager.getService(SessionServiceProtocol.class).getUserName()));
        headBuilder.client_type(GlobalConfig.clientType);

        byte headBytes[] = headBuilder.build().encode();
        return EncodeUtils.base64Encode2String(headBytes);
    }

    public String buildBody(String filePath,int width, int height) {
        String body;
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        PicUploadReq.Builder picUploadReq = new PicUploadReq.Builder();
        picUploadReq.bizid = 14;
        picUploadReq.account_type = sessionService.getAccountType();
        picUploadReq.uuid = ByteStringUtils.safeEncodeUtf8(sessionService.getUserName());

        File file = new File(filePath);
        picUploadReq.filename =  ByteStringUtils.safeEncodeUtf8(filePath);
        // File.length() is narrowed to int for the protobuf field, and a missing file yields 0.
        picUploadReq.filesize = (int)file.length();

        byte md5bytes[] = FileUtils.getFileMd5Digest(file);
        // If the digest is null, md5 is left unset and the request still goes out.
        if (md5bytes != null) {
            picUploadReq.md5 = ByteString.of(md5bytes);
        }

        picUploadReq.ext = ByteStringUtils.safeEncodeUtf8("jpg");
        picUploadReq.width = width;
        picUploadReq.height = height;
        byte buff[] = picUploadReq.build().encode();
        body = EncodeUtils.base64Encode2String(buff);
        return body;
    }
}
