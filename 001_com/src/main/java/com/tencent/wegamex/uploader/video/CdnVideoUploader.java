package com.tencent.wegamex.uploader.video;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.FileUtils;
import com.qq.taf.jce.HexUtil;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegamex.uploader.UploaderFactory;
import com.tencent.wegamex.uploader.base.CdnFileUploader;
import com.tencent.wegamex.uploader.base.FileUploader;
import com.tencent.wegamex.uploader.base.Uploader;
import com.tencent.wegamex.uploader.protocol.body.VIDEO_BIZID_DEF;
import com.tencent.wegamex.uploader.protocol.body.VideoUploadReq;
import com.tencent.wegamex.uploader.protocol.body.VideoUploadRsp;
import com.tencent.wegamex.uploader.protocol.body.cmd_types;
import com.tencent.wegamex.uploader.protocol.body.subcmd_types;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import okio.ByteString;

/**
 * 视频分片上传：每次最多传 512K，服务器回给下一片的 offset，flag 为 1 时传完，回调 onError(null, 0, vid)。
 */
public class CdnVideoUploader extends CdnFileUploader {

    private static final int CHUNK_SIZE = 524288;

    private int fileSize;

    private int offset;

    private String sign;

    private ByteString checkKey;

    private String vid;

    private String host;

    private int port;

    public CdnVideoUploader(Context context, String sign) {
        super(context, UploaderFactory.getUploadUrl());
        this.sign = sign;
    }

    @Override
    protected Integer getCommand() {
        return cmd_types.CMD_uploadsvr.getValue();
    }

    @Override
    protected Integer getSubcmd() {
        return subcmd_types.SUBCMD_VIDEO_UPLOAD.getValue();
    }

    @Override
    protected String buildProtoBody(File file) {
        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        VideoUploadReq.Builder builder = new VideoUploadReq.Builder();
        builder.account_type = protocol.getAccountType();
        builder.user_id = protocol.getUserId();
        builder.bizid = VIDEO_BIZID_DEF.VIDEO_BIZID_WEGAMEAPP_TOPIC.getValue();
        builder.filesize = (int) file.length();
        fileSize = builder.filesize;
        builder.filesha = ByteString.encodeUtf8(HexUtil.bytes2HexStr(getFileSha1(file)).toLowerCase());
        byte[] md5 = FileUtils.getFileMd5Digest(file);
        if (md5 != null) {
            builder.filemd5 = ByteString.of(md5);
        }
        if (!TextUtils.isEmpty(sign)) {
            builder.sign = ByteString.encodeUtf8(sign);
        }
        if (!TextUtils.isEmpty(vid)) {
            builder.vid = vid;
        }
        if (!TextUtils.isEmpty(host)) {
            builder.host = host;
        }
        if (port != 0) {
            builder.port = port;
        }
        if (checkKey != null) {
            builder.checkkey = checkKey;
        }
        builder.offset = offset;
        builder.filetype = "mp4";
        log("buildProtoBody offset:" + offset + " path:" + file.getAbsolutePath());
        return EncodeUtils.base64Encode2String(builder.build().encode());
    }

    @Override
    protected boolean prepareUpload(Uploader uploader, File file, FileUploader.Callback callback) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int readBytesSize = Math.min(CHUNK_SIZE, fileSize - offset);
            byte[] buf = new byte[readBytesSize];
            raf.seek(offset);
            raf.read(buf);
            uploader.addBytes("MIME", buf, 0, buf.length, file.getName());
            return true;
        } catch (Throwable t) {
            TLog.printStackTrace(t);
            return false;
        } finally {
            try {
                if (raf != null)
                    raf.close();
            } catch (IOException e) {
                TLog.printStackTrace(e);
            }
        }
    }

    private void log(String s) {
        TLog.d("CdnVideoUploader", s);
    }

    @Override
    protected void onUploadSuccess(Map<String, String> header, String data, FileUploader.Callback callback, File file) {
        String str = header.get("ProtoBody");
        if (str == null) {
            callback.onError(null, -1, "");
            return;
        }

        byte[] rspBytes = EncodeUtils.base64Decode(str.getBytes(Charset.defaultCharset()));
        try {
            VideoUploadRsp rsp = VideoUploadRsp.ADAPTER.decode(rspBytes);
            int ret = Wire.get(rsp.result, -1);
            log("onUploadSuccess rsp:" + rsp);
            if (ret != 0) {
                if (callback != null) {
                    callback.onError(null, -1, "");
                }
                return;
            }
            vid = rsp.vid;
            host = rsp.host;
            port = Wire.get(rsp.port, 0);
            checkKey = rsp.checkkey;
            if (Wire.get(rsp.flag, 0) == 1) {
                if (callback != null) {
                    callback.onProgress(null, 100, 100);
                    callback.onError(null, 0, vid);
                }
                return;
            }
            int newOffset = Wire.get(rsp.offset, 0);
            // The server must move the offset forward, otherwise the upload ends.
            if (newOffset == 0 || (offset != 0 && newOffset <= offset)) {
                TLog.e("CdnVideoUploader", "newOffset:" + newOffset + " <= offset:" + offset);
                if (callback != null) {
                    callback.onError(null, -1, "");
                }
                return;
            }
            offset = newOffset;
            if (callback != null) {
                callback.onProgress(null, (int) (offset * 100F / fileSize), 100);
            }
            upload(file.getAbsolutePath(), callback);
        } catch (Throwable t) {
            TLog.printStackTrace(t);
            if (callback != null) {
                callback.onError(null, -1, vid);
            }
        }
    }

    @Override
    protected void notifyProgress(FileUploader.Callback callback, float percent) {

    }

    private static byte[] getFileSha1(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
            return messageDigest.digest();
        } catch (Exception e) {
            TLog.printStackTrace(e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    TLog.printStackTrace(e);
                }
            }
        }
    }
}
