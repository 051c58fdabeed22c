/*
 * Resizes a bitmap by area averaging. The constructor copies the source pixels into an int array,
 * and scale creates an ARGB_8888 destination bitmap and passes the whole source to accumulateRows.
 * That loop treats every source pixel as dstWidth by dstHeight sub-units and every destination
 * pixel as srcWidth by srcHeight. It adds alpha-premultiplied channel values, weighted by their
 * overlap, into per-column sums and calls writeRow whenever a destination row is complete.
 * writeRow divides the sums back out, and storePixel writes each result into the pixel array and
 * the bitmap.
 */
package com.tencent.gamejoy.ui.share;

import android.graphics.Bitmap;

/**
 * 二次采样压缩图片
 */
public class AreaAveragingScale {

    /**
     * Source pixels as packed ARGB ints with a row stride of srcWidth. storePixel later writes
     * scaled results into this same array, so it holds the original image only until the first
     * scale call.
     */
    protected int pixels[];

    private int srcWidth;

    private int srcHeight;

    private int dstWidth;

    private int dstHeight;

    /**
     * Running totals per destination column for the destination row being built. Each term is
     * weighted by its overlap area, and the colour sums hold alpha-premultiplied values.
     */
    float redSums[], greenSums[], blueSums[], alphaSums[];

    /**
     * Constructor
     *
     * @param bitmap input bitmap
     */
    public AreaAveragingScale(Bitmap bitmap) {
        srcWidth = bitmap.getWidth();
        srcHeight = bitmap.getHeight();

        // load image data
        pixels = new int[srcWidth * srcHeight];

        // getPixels fills the array row by row with stride srcWidth, as non-premultiplied ARGB
        // ints.
        bitmap.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);

        for (int y = 0; y < srcHeight; y++) {
            for (int x = 0; x < srcWidth; x++) {
                int index = y * srcWidth + x;
                int a = (pixels[index] >> 24) & 0xff;
                int r = (pixels[index] >> 16) & 0xff;
                int g = (pixels[index] >> 8) & 0xff;
                int b = pixels[index] & 0xff;
                pixels[index] = (a << 24) | (r << 16) | (g << 8) | (b);
            }
        }

    }

    /**
     * Scales the image to the requested destination size using area averaging.
     * The source pixel data is overwritten while scaling.
     *
     * @param dstWidth  目标宽
     * @param dstHeight 目标高
     * @return the destination picture resized using area averaging filtering
     */
    public Bitmap scale(int dstWidth, int dstHeight) {

        // initialise destination
        this.dstWidth = dstWidth;
        this.dstHeight = dstHeight;

        // initalise storage area
        redSums = new float[srcWidth];
        greenSums = new float[srcWidth];
        blueSums = new float[srcWidth];
        alphaSums = new float[srcWidth];

        // The destination is created at the requested size. accumulateRows receives the full
        // source rectangle, so this one call produces every destination row.
        Bitmap dst_bitmap = Bitmap.createBitmap(this.dstWidth, this.dstHeight, Bitmap.Config.ARGB_8888);
        accumulateRows(0, 0, srcWidth, srcHeight, dst_bitmap);
        return dst_bitmap;
    }

    /**
     * Accumulate values for the given width and the vertical range given as
     * start row and height, writing finished rows to the bitmap
     */
    private void accumulateRows(int xstart, int ystart, int width, int height, Bitmap bitmap) {
        // yLeftInDestination counts sub-rows still unused in the current source row (dstHeight per
        // source row). yLeftInSource counts sub-rows still needed to finish the destination row
        // being summed (srcHeight per destination row). Starting yLeftInSource at zero forces the
        // sums to be cleared on the first pass.
        int yLeftInDestination = dstHeight;
        int destinationY = 0;
        int yLeftInSource = 0;
        int sourceY = ystart;
        while (sourceY < ystart + height) {
            if (yLeftInSource == 0) { // restart if we've finished a row
                for (int i = 0; i < dstWidth; i++) {
                    blueSums[i] = greenSums[i] = redSums[i] = alphaSums[i] = 0.0f;
                }
                yLeftInSource = srcHeight;
            }
            // Each pass moves the smaller of the two vertical remainders. For example, with
            // srcHeight 4 and dstHeight 2, each source row gives 2 sub-rows and a destination row
            // needs 4, so two source rows fill one destination row.
            int yToTransfer = yLeftInSource < yLeftInDestination ? yLeftInSource : yLeftInDestination;
            int sourceX = 0;
            int destinationX = 0;
            int xLeftInSource = 0;
            // Each source pixel spans dstWidth horizontal sub-units and each destination pixel
            // spans srcWidth. With srcWidth 4 and dstWidth 2, source columns 0 and 1 both go into
            // destination column 0, each with weight 2 times yToTransfer.
            int xLeftInDestination = srcWidth;
            float R = 0.0f, G = 0.0f, B = 0.0f, A = 0.0f;
            while (sourceX < width) {
                if (xLeftInSource == 0) {
                    xLeftInSource = dstWidth;
                    A = getAlpha(sourceX, sourceY);
                    R = getRed(sourceX, sourceY);
                    G = getGreen(sourceX, sourceY);
                    B = getBlue(sourceX, sourceY);
                    // Colours are premultiplied by alpha before summing, so transparent pixels
                    // contribute little colour; writeRow reverses this.
                    if (A != 255.0f) {
                        float af = A / 255;
                        G *= af;
                        R *= af;
                        B *= af;
                    }
                }
                int xToTransfer = xLeftInSource < xLeftInDestination ? xLeftInSource : xLeftInDestination;
                float scale = (float) xToTransfer * yToTransfer;
                alphaSums[destinationX] += scale * A;
                redSums[destinationX] += scale * R;
                greenSums[destinationX] += scale * G;
                blueSums[destinationX] += scale * B;
                xLeftInSource -= xToTransfer;
                if (xLeftInSource == 0)
                    sourceX++;

                xLeftInDestination -= xToTransfer;
                if (xLeftInDestination == 0) {
                    xLeftInDestination = srcWidth;
                    destinationX++;
                }
            }
            yLeftInSource -= yToTransfer;
            if (yLeftInSource == 0) {
                // When one source row fills a whole destination row (yToTransfer equals srcHeight,
                // as when enlarging vertically), the same sums are written again for each further
                // destination row the source row can still fill. With srcHeight 2 and dstHeight 4,
                // source row 0 writes destination rows 0 and 1.
                do {
                    writeRow(destinationY, bitmap);
                    destinationY++;
                    yLeftInDestination -= yToTransfer;
                    if (yLeftInDestination < yToTransfer) {
                        break;
                    }
                } while (yToTransfer == srcHeight);
            } else {
                yLeftInDestination -= yToTransfer;
            }
            // When the current source row is used up, the loop moves to the next source row with a
            // fresh dstHeight of sub-rows.
            if (yLeftInDestination == 0) {
                yLeftInDestination = dstHeight;
                sourceY++;
            }

        }
    }

    /**
     * Write a row of pixels out for a horizontal line
     */
    private void writeRow(int destinationY, Bitmap bitmap) {
        // Each destination pixel receives a total weight of srcWidth times srcHeight, so dividing
        // the alpha sum by it gives the average alpha.
        float pixelsPerDestination = (float) srcWidth * srcHeight;
        for (int i = 0; i < srcWidth; i++) {
            int A = Math.round(alphaSums[i] / pixelsPerDestination);
            float af = pixelsPerDestination;
            if (A <= 0) {
                A = 0;
                af = pixelsPerDestination;
            } else if (A >= 255) {
                A = 255;
                af = pixelsPerDestination;
            } else {
                // For partial alpha, the colour sums are divided by the alpha sum over 255. This
                // undoes the premultiplication and gives an alpha-weighted mean. An opaque red
                // pixel averaged equally with a fully transparent one yields alpha 128 and red
                // 255, not red 128.
                af = alphaSums[i] / 255;
            }
            int R = Math.round(redSums[i] / af);
            int G = Math.round(greenSums[i] / af);
            int B = Math.round(blueSums[i] / af);
            // Rounding can land just outside 0..255, so each channel is clamped before packing.
            if (R < 0) {
                R = 0;
            } else if (R > 255) {
                R = 255;
            }
            if (G < 0) {
                G = 0;
            } else if (G > 255) {
                G = 255;
            }
            if (B < 0) {
                B = 0;
            } else if (B > 255) {
                B = 255;
            }
            storePixel(bitmap, i, destinationY, R, G, B, A);
        }
    }

    /**
     * Store the pixel data for the averaged RGB value
     */
    private void storePixel(Bitmap bitmap, int x, int y, int R, int G, int B, int A) {
        // The packed result is also kept in pixels at the destination coordinates, using the
        // source stride.
        pixels[y * srcWidth + x] = ((A << 24) + (R << 16) + (G << 8) + (B));
        if (x < this.dstWidth && y < this.dstHeight) {// 防止bitmap在指定宽度与高度不一致时，出现越界异常
            bitmap.setPixel(x, y, pixels[y * srcWidth + x]);
        }
    }

    private int getAlpha(int x, int y) {
        // The unsigned shift keeps alpha within 0..255 even though the packed int carries the sign
        // bit.
        return (pixels[(y * srcWidth) + x] & 0xFF000000) >>> 24;
    }

    private int getRed(int x, int y) {
        return (pixels[(y * srcWidth) + x] & 0xFF0000) >>> 16;
    }

    private int getGreen(int x, int y) {
        return (pixels[(y * srcWidth) + x] & 0xFF00) >>> 8;
    }

    private int getBlue(int x, int y) {
        return (pixels[(y * srcWidth) + x] & 0xFF);
    }

}
