/*
 * Uploads a local file as a multipart request on the network IO executor and relays progress and
 * failures to the Callback. Its form fields are a base64 head, a base64 body, a file part and the
 * file name. doUpload queues uploadFileSync, which builds the request and gives it to Uploader
 * with a listener. Subclasses supply the command, subcommand, body and success handling, and
 * buildPicBody offers a ready body for images.
 */
package com.tencent.wegamex.uploader.base;

import android.content.Context;

import com.blankj.utilcode.util.EncodeUtils;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegamex.uploader.protocol.body.PicUploadReq;
import com.tencent.wegamex.uploader.protocol.head.CSHead;

import java.io.File;
import java.util.Map;

import okio.ByteString;

public abstract class CdnFileUploader extends BaseFileUploader {
    private Context context;
    private final String uploadUrl;
    /**
     * uploadFileSync returns this after sending onError itself, so doUpload does not report the
     * same failure twice.
     */
    private static final int STATUS_ERROR_REPORTED = -2;

    public CdnFileUploader(Context context, String uploadUrl) {
        this.context = context;
        this.uploadUrl = uploadUrl;
    }

    /**
     * Returning false makes uploadFileSync return -1, which doUpload then reports as onError. The
     * default always attaches the file under the field name "MIME" and goes on.
     */
    protected boolean prepareUpload(Uploader uploader, File file, Callback callback) {
        uploader.addFile(
                "MIME",
                file
        );
        return true;
    }

    /**
     * This runs on the network IO executor, so callbacks arrive off the caller's thread. A
     * non-zero status not already reported, or any thrown Throwable, is reported as onError with
     * code -1.
     */
    @Override
    protected void doUpload(final String path, final Callback callback) {
        AppExecutors.getInstance()
                .getNetworkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            int status = uploadFileSync(path, callback);
                            // A status of 0 only means the request was handed to Uploader. Its
                            // result arrives later through the listener, so nothing is reported
                            // here.
                            if (status != 0 && status != STATUS_ERROR_REPORTED) {
                                if (callback != null) {
                                    callback.onError(CdnFileUploader.this, -1, null);
                                }
                            }
                        } catch (Throwable e) {
                            TLog.printStackTrace(e);
                            if (callback != null) {
                                callback.onError(CdnFileUploader.this, -1, null);
                            }
                        }
                    }
                });
    }

    protected int uploadFileSync(String path, final Callback callback) {
        String url = getUploadUrl();

        final File file = new File(path);
        // The existence check is repeated on the background thread. This error goes to the
        // callback with a null uploader instead of this.
        if (!file.exists()) {
            if (callback != null) {
                callback.onError(null, -1, "文件没找到");
            }

            return STATUS_ERROR_REPORTED;
        }

        String filename = file.getName();
        Uploader uploader = Uploader.Builder.create(context);
        uploader.addString("ProtoHead", buildProtoHead());
        uploader.addString("ProtoBody", buildProtoBody(file));

        // A subclass that fails here can report its own error, but the -1 still causes doUpload to
        // send a generic onError.
        if (!prepareUpload(uploader, file, callback)) return -1;

        uploader.addString("FileName", filename);
        uploader.upload(
                url,
                new Uploader.Listener() {
                    @Override
                    public void onSuccess(Map<String, String> headers, String resp) {
                        CdnFileUploader.this.onUploadSuccess(headers, resp, callback, file);
                    }

                    @Override
                    public void onStart() {
                        // no impl
                    }

                    @Override
                    public void onProgress(float progress) {
                        CdnFileUploader.this.notifyProgress(callback, progress);
                    }

                    // errorCode and extInfo are dropped, so every transport failure reaches the
                    // callback as code -1 with a fixed message.
                    @Override
                    public void onError(Uploader.ErrorCode errorCode, int extInfo) {
                        if (callback != null) {
                            callback.onError(null, -1, "上传失败");
                        }
                    }
                }
        );

        return 0;
    }

    protected void notifyProgress(Callback callback, float progress) {
        if (callback != null) {
            // The value is truncated and reported against a fixed total of 100, for example 42.7
            // becomes 42 of 100.
            callback.onProgress(null, (int) progress, 100);
        }
    }

    protected abstract void onUploadSuccess(Map<String, String> headers, String resp, Callback callback, File file);

    public String getUploadUrl() {
        return uploadUrl;
    }

    protected String buildProtoHead() {
        CSHead.Builder head = new CSHead.Builder();

        head.command(getCommand());
        head.subcmd(getSubcmd());

        // The session user name goes into the head as UTF-8 bytes, and the encoded head is base64
        // text so it can be added as a string field.
        head.user_id(ByteStringUtils.safeEncodeUtf8(WGServiceManager.getService(SessionServiceProtocol.class).getUserName()));

        head.client_type(GlobalConfig.clientType);

        return EncodeUtils.base64Encode2String(head.build().encode());
    }

    protected abstract Integer getCommand();

    protected abstract Integer getSubcmd();

    protected abstract String buildProtoBody(File file);

    /**
     * Fills a PicUploadReq from the session account and the file at path, with bizid fixed at 14
     * and the extension fixed at "jpg", and returns the encoded request as base64.
     */
    public String buildPicBody(String path, int width, int height) {
        SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);

        PicUploadReq.Builder body = new PicUploadReq.Builder();
        body.bizid = 14;
        body.account_type = service.getAccountType();
        body.uuid = ByteStringUtils.safeEncodeUtf8(service.getUserName());

        File file = new File(path);
        // The whole path, not just the file name, is sent as filename.
        body.filename = ByteStringUtils.safeEncodeUtf8(path);
        // length() is narrowed to int, and a missing file gives 0.
        body.filesize = (int) file.length();

        byte[] md5 = FileUtils.getFileMd5Digest(file);
        // md5 is left unset when getFileMd5Digest returns null.
        if (md5 != null) {
            body.md5 = ByteString.of(md5);
        }

        body.ext = ByteStringUtils.safeEncodeUtf8("jpg");
        body.width = width;
        body.height = height;

        return EncodeUtils.base64Encode2String(body.build().encode());
    }
}
