/*
 * Service contract that decodes a QR code from a Bitmap and encodes a String, both returning
 * Strings.
 */
package com.tencent.wegame.framework.services.business

import android.graphics.Bitmap

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface QRCodeServiceProtocol : WGServiceProtocol {
    fun decodeQRCode(src: Bitmap): String
    fun encodeQRCode(src: String): String
}
