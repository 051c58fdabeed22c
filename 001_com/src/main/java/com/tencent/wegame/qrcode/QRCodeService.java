package com.tencent.wegame.qrcode;

import android.graphics.Bitmap;

import com.tencent.wegame.framework.services.business.QRCodeServiceProtocol;

/**
 * QRCodeServiceProtocol over QRCodeEngine: decodeQRCode reads the code in a bitmap, encodeQRCode
 * the code in the image file at the given path. No code found gives "".
 */
public class QRCodeService implements QRCodeServiceProtocol {

    @Override
    public String decodeQRCode(Bitmap src) {
        String code = QRCodeEngine.getInstance().scanBitmap(src);
        return code == null ? "" : code;
    }

    @Override
    public String encodeQRCode(String src) {
        String code = QRCodeEngine.getInstance().scanFile(src);
        return code == null ? "" : code;
    }
}
