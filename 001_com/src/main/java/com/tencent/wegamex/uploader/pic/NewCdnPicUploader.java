/*
 * Picture uploader that supplies image-specific pieces to CdnFileUploader: the upload-server
 * command, the picture subcommand, a Base64 PicUploadReq body built from the file's measured size,
 * and decoding of the PicUploadRsp reply. As in CdnPicUploader, success is reported as
 * callback.onError with code 0 and the picture URL.
 */
package com.tencent.wegamex.uploader.pic;

import android.content.Context;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegamex.uploader.base.CdnFileUploader;
import com.tencent.wegamex.uploader.base.FileUploader;
import com.tencent.wegamex.uploader.protocol.body.PicUploadReq;
import com.tencent.wegamex.uploader.protocol.body.PicUploadRsp;
import com.tencent.wegamex.uploader.protocol.body.cmd_types;
import com.tencent.wegamex.uploader.protocol.body.subcmd_types;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import okio.ByteString;

public class NewCdnPicUploader extends CdnFileUploader {
    public NewCdnPicUploader(Context context, String bizKey) {
        super(context, bizKey);
    }

    @Override
    protected Integer getCommand() {
        return cmd_types.CMD_uploadsvr.getValue();
    }

    @Override
    protected Integer getSubcmd() {
        return subcmd_types.SUBCMD_PIC_UPLOAD.getValue();
    }

    @Override
    protected String buildProtoBody(File file) {
        // Width and height are read from the image's absolute path while the body is built, so the
        // file must be readable at that point.
        int[] size = ImageUtils.getSize(file.getAbsolutePath());
        return buildPicBody(file.getAbsolutePath(), size[0], size[1]);
    }

    @Override
    public String buildPicBody(String filePath,int width, int height) {
        String body;
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        PicUploadReq.Builder picUploadReq = new PicUploadReq.Builder();
        picUploadReq.bizid = 14;
        picUploadReq.account_type = sessionService.getAccountType();
        picUploadReq.uuid = ByteStringUtils.safeEncodeUtf8(sessionService.getUserName());

        File file = new File(filePath);
        picUploadReq.filename =  ByteStringUtils.safeEncodeUtf8(filePath);
        picUploadReq.filesize = (int)file.length();

        byte md5bytes[] = FileUtils.getFileMd5Digest(file);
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

    @Override
    protected void onUploadSuccess(Map<String, String> rspBody, String returnCode, FileUploader.Callback callback, File file) {
        String protoBodyStr = rspBody.get("ProtoBody");
        byte[] protoBodyBytes = EncodeUtils.base64Decode(protoBodyStr.getBytes(Charset.defaultCharset()));
        // Any Throwable is caught here, so a missing ProtoBody entry or undecodable bytes both end
        // as code -1 with a null message.
        try {
            String url;
            PicUploadRsp picUploadRsp =  PicUploadRsp.ADAPTER.decode(protoBodyBytes);
            url = ByteStringUtils.safeDecodeUtf8(picUploadRsp.picurl);
            if (callback != null)
                callback.onError(null, 0, url);
        } catch (Throwable e) {
            if (callback != null)
                callback.onError(null, -1, null);

            e.printStackTrace();
        }
    }
}
