/*
 * Uploads an audio file to the CDN in resumable chunks of at most 524288 bytes. Each round,
 * buildProtoBody encodes a base64 protobuf request for the file and current offset, prepareUpload
 * attaches the chunk at that offset, and onUploadSuccess decodes the reply. A good reply stores
 * the session fields and next offset and calls upload again, so one instance carries the whole
 * session. It ends when the reply sets flag 1, reported as onError with code 0 and the aid, or on
 * any failure, reported with code -1.
 */
package com.tencent.wegamex.uploader.audio;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.FileUtils;
import com.qq.taf.jce.HexUtil;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegamex.uploader.base.CdnFileUploader;
import com.tencent.wegamex.uploader.base.FileUploader;
import com.tencent.wegamex.uploader.base.Uploader;
import com.tencent.wegamex.uploader.protocol.body.AUDIO_BIZID_DEF;
import com.tencent.wegamex.uploader.protocol.body.AudioUploadReq;
import com.tencent.wegamex.uploader.protocol.body.AudioUploadRsp;
import com.tencent.wegamex.uploader.protocol.body.cmd_types;
import com.tencent.wegamex.uploader.protocol.body.subcmd_types;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import okio.ByteString;

public class CdnAudioUploader extends CdnFileUploader {

    /**
     * Set from file.length() in buildProtoBody and 0 until that runs; prepareUpload and the
     * progress percentage both read it.
     */
    private int fileSize;

    /**
     * Byte position of the next chunk; starts at 0 and is replaced only by a larger offset from
     * the server.
     */
    private int offset;

    private String sign;

    /**
     * checkKey, aid, host and port are null or 0 before the first reply, then copied from each
     * successful response into the next request.
     */
    private ByteString checkKey;

    private String aid;

    private String host;

    private int port;
    private int chunkSize;

    public CdnAudioUploader(Context context, String sign, String uploadUrl) {
        super(context, uploadUrl);
        this.sign = sign;
    }

    @Override
    protected Integer getCommand() {
        return cmd_types.CMD_uploadsvr.getValue();
    }

    @Override
    protected Integer getSubcmd() {
        return subcmd_types.SUBCMD_AUDIO_UPLOAD.getValue();
    }

    @Override
    protected String buildProtoBody(File file) {
        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        AudioUploadReq.Builder builder = new AudioUploadReq.Builder();
        builder.account_type = protocol.getAccountType();
        builder.user_id = protocol.getUserId();
        builder.filesize = (int) file.length();
        fileSize = builder.filesize;
        // The SHA-1 is sent as lowercase hex text encoded as UTF-8, while the MD5, when it can be
        // read, goes as raw bytes.
        builder.filesha = ByteString.encodeUtf8(HexUtil.bytes2HexStr(getFileSha1(file)).toLowerCase());
        byte[] md5 = FileUtils.getFileMd5Digest(file);
        if (md5 != null) {
            builder.filemd5 = ByteString.of(md5);
        }
        // A non-empty sign is sent with the request and marks the upload as channel voice; without
        // it the upload is filed as channel song.
        if (!TextUtils.isEmpty(sign)) {
            builder.sign(ByteString.encodeUtf8(sign));
            builder.bizid = AUDIO_BIZID_DEF.AUDIO_BIZID_MWEGAME_CHANNEL_VOICE.getValue();
        } else {
            builder.bizid = AUDIO_BIZID_DEF.AUDIO_BIZID_MWEGAME_CHANNEL_SONG.getValue();
        }
        // Session fields are added only once a reply has set them, so the first request carries
        // just the file description and offset 0.
        if (!TextUtils.isEmpty(aid)) {
            builder.aid(aid);
        }
        if (!TextUtils.isEmpty(host)) {
            builder.host(host);
        }
        if (port != 0) {
            builder.port(port);
        }
        if (checkKey != null) {
            builder.checkkey(checkKey);
        }
        builder.offset(offset);
        builder.filetype("mp3");
        log("getPbReqBodyString offset:" + offset + " getAbsolutePath:" + file.getAbsolutePath());
        return EncodeUtils.base64Encode2String(builder.build().encode());
    }

    @Override
    protected boolean prepareUpload(Uploader uploader, File file, FileUploader.Callback callback) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int readBytesSize = 524288;

            // The chunk is the rest of the file, capped at 524288: with fileSize 1,200,000 and
            // offset 1,048,576 the remaining 151,424 bytes are read whole, while at offset 0 the
            // cap applies.
            int preReadBytesSize = fileSize - offset;
            log("addUploadedData pre readBytesSize:" + preReadBytesSize + " filesize:" + fileSize + " offset:" + offset);
            if (preReadBytesSize <= 524288) {
                readBytesSize = preReadBytesSize;
            }
            log("addUploadedData final readBytesSize:" + readBytesSize);
            chunkSize = readBytesSize;
            byte[] buf = new byte[readBytesSize];
            // Seeking to the offset the server last confirmed makes each round send the next range
            // not yet accepted.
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
        // The reply is read from the ProtoBody header, not from the data body; a missing header
        // ends the upload with code -1.
        String str = header.get("ProtoBody");
        if (str == null) {
            callback.onError(null, -1, "");
            return;
        }

        byte[] decodStr = EncodeUtils.base64Decode(str.getBytes(Charset.defaultCharset()));
        try {
            //把base64编码的pb消息 解码为pb应答包
            AudioUploadRsp resoult = AudioUploadRsp.ADAPTER.decode(decodStr);
            // An absent result defaults to -1 through Wire.get, so it counts as a failure like any
            // non-zero value.
            int ret = Wire.get(resoult.result, -1);
            log("onUploadSuccessCallBack rsp:" + resoult);
            if (ret != 0) {
                TLog.e("CdnVideoUploader", "onUploadSuccessCallBack rsp:" + resoult);
                if (callback != null) {
                    callback.onError(null, -1, "");
                }
            } else {
                aid = resoult.aid;
                host = resoult.host;
                port = Wire.get(resoult.port, 0);
                checkKey = resoult.checkkey;
                int flag = Wire.get(resoult.flag, 0);
                // Flag 1 means the server holds the whole file: progress jumps to 100 and success
                // is reported as onError with code 0 and the aid.
                if (flag == 1) {
                    if (callback != null) {
                        callback.onProgress(null, 100, 100);
                        callback.onError(null, 0, aid);
                    }
                } else {
                    int newOffset = Wire.get(resoult.offset, 0);
                    // The new offset must be non-zero and, once offset is already non-zero, larger
                    // than it; otherwise the next round would resend data already sent, so the
                    // upload stops.
                    if (newOffset == 0 || (offset != 0 && newOffset <= offset)) {
                        TLog.e("CdnVideoUploader", "onUploadSuccessCallBack rsp:" + resoult);
                        TLog.e("CdnVideoUploader", "newOffset is wrong, newOffset <= offset, newOffset:" + newOffset + " preoffset:" + offset);
                        if (callback != null) {
                            //newOffset不对, 结束上传
                            callback.onError(null, -1, "");
                        }
                    } else {
                        offset = newOffset;
                        if (callback != null) {
                            // Progress is offset over fileSize: offset 524,288 of 1,200,000 gives
                            // about 0.437, reported as 43 of 100.
                            float percent = offset * 1.0F / fileSize;
                            callback.onProgress(null, (int) (percent * 100), 100);
                        }
                        // Starts the next round on this same instance, which rebuilds the request
                        // from the stored offset and session fields.
                        upload(file.getAbsolutePath(), callback);
                    }
                }
            }
        } catch (Throwable t) {
            // A decode or processing error ends with code -1, passing whatever aid was stored so
            // far.
            TLog.printStackTrace(t);
            if (callback != null) {
                callback.onError(null, -1, aid);
            }
        }
    }

    /**
     * Empty, so the only progress this class reports is the per-round figure in onUploadSuccess.
     */
    @Override
    protected void notifyProgress(FileUploader.Callback callback, float percent) {

    }

    /**
     * Streams the file through SHA-1 in 4096-byte blocks; if opening or reading fails, the
     * exception is printed and null is returned.
     */
    public byte[] getFileSha1(File file) {
        InputStream is = null;
        byte[] digest = null;
        try {
            try {
                is = new FileInputStream(file);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    //该对象通过使用 update（）方法处理数据
                    messageDigest.update(buffer, 0, len);
                }
                //对于给定数量的更新数据，digest 方法只能被调用一次。在调用 digest 之后，MessageDigest 对象被重新设置成其初始状态。
                digest = messageDigest.digest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return digest;
    }
}
