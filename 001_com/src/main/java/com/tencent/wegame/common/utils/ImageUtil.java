/*
 * Helpers for device images: a MediaStore query for the newest image paths, a bounds-only decode
 * for width and height, resolving a content or file Uri to a path, and guessing an image type from
 * the first four bytes of a stream. Two more write a copied GIF or a PNG-encoded Bitmap into the
 * directory given by DirManager.mediaDirectory(), then broadcast a media-scan request so the
 * gallery picks the file up. The methods share no state, and each static call stands alone.
 */
package com.tencent.wegame.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.qq.taf.jce.HexUtil;

import com.tencent.wegame.common.dir.DirManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 关于image的工具
 *
 */
public class ImageUtil {
    /**
     * Returns up to count file paths of images in external storage, newest first; the list is
     * empty when the cursor is null or has no rows.
     */
    public static List<String> getRecentPicsFromPhotoStore(Context context, int count){
        List<String> result = new ArrayList<String>();

        String[] projection = new String[] {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_MODIFIED,
        };

        // Sorts by modification time, then capture time, then id, all descending, so rows with
        // equal times still come back in a fixed order.
        String sort = MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC" +
                ", " + MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC" +
                ", " + MediaStore.Images.ImageColumns._ID + " DESC";

        // The row limit is appended to the sort clause because this query() overload has no limit
        // argument; count 20 gives "... _id DESC limit 20".
        final String orderBy = sort + " limit " + count;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor imageCursor = contentResolver.query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, orderBy);

        if (imageCursor != null && imageCursor.moveToFirst()) {
            while (!imageCursor.isAfterLast()) {
                // Column 1 is DATA in the projection above, which holds the file path.
                String tmpStr = imageCursor.getString(1);
                result.add(tmpStr);
                imageCursor.moveToNext();
            }
        }

        if (imageCursor != null) {
            imageCursor.close();
        }

        return result;
    }

    /**
     * Returns null for a null or empty path; otherwise {width, height} from the decoder's bounds.
     */
    public static int[] getImgSize(String img_path){
        int[] size = null;
        if(!TextUtils.isEmpty(img_path)){
            size = new int[2];
            BitmapFactory.Options opts=new BitmapFactory.Options();
            // Only the header is decoded, so the size is read without allocating a pixel buffer.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(img_path, opts);
            size[0] = opts.outWidth;
            size[1] = opts.outHeight;
        }
        return size;
    }

    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_PNG = "png";
    public static final String TYPE_BMP = "bmp";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_UNKNOWN = "unknown";


    /**
     * 根据URI获取指定的图片在SD卡中的路径，使用前提是该URI是媒体数据库中的一项
     * @param context
     *            上下文对象
     * @param uri
     *            内容URI对象
     * @return 已选图片在SD卡中的路径
     */
    public static String getSystemImagePathByUri(Context context, Uri uri) {
        String result = null;

        // Returns null when uri or context is null, or when the query finds no row.
        if ( ( uri!=null ) && (context !=null ) ) {
            // A file Uri already carries the path, so no query is needed.
            if (  ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ) {
                result = uri.getPath();
            }else {
                Cursor cursor = null;
                try {
                    ContentResolver cr = context.getContentResolver();
                    String[] STORE_IMAGES = { MediaStore.Images.Media.DATA };
                    // Other schemes are queried for the DATA column; the finally block closes the
                    // cursor even if the query or read throws.
                    cursor = cr.query(uri,STORE_IMAGES, null,null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex(STORE_IMAGES[0]);
                        result = cursor.getString(idx);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Reads up to four bytes, turns them into an uppercase hex string and compares it with fixed
     * prefixes. The stream is closed in the finally block, so the caller must not read from it
     * afterwards. Returns null when the read throws IOException or the hex string is null, and
     * TYPE_UNKNOWN when no prefix matches.
     */
    public static String getPicType(FileInputStream fis){
        String res = null;
        try {
            byte[] b = new byte[4];
            try {
                fis.read(b, 0, b.length);

                String type = HexUtil.bytes2HexStr(b);
                if(type != null){
                    type = type.toUpperCase();

                    // Checks run in this order, so the first matching pattern decides the type;
                    // the last check needs only two bytes to match.
                    if(type.contains("FFD8FF")){
                        res = TYPE_JPG;
                    }else if(type.contains("89504E47")){
                        res = TYPE_PNG;
                    }else if(type.contains("47494638")){
                        res = TYPE_GIF;
                    }else if(type.contains("424D")){
                        res = TYPE_BMP;
                    }else{
                        res = TYPE_UNKNOWN;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }


    /**
     * 保存图片到图库
     * @return true 保存成功
     */
    public static boolean saveGifToGallery(Context context, String gifPath, String picName) {

        // Copies the GIF at gifPath to picName.gif in the media directory, then asks the media
        // scanner to index it; returns true once the broadcast is sent.
        String savePath = DirManager.mediaDirectory();

        File filePic;

        boolean success = false;

        File savePathFile = new File(savePath);
        if (!savePathFile.exists()) {
            // mkdir creates only the last path segment, so the parent directory must already
            // exist.
            savePathFile.mkdir();
        }

        filePic = new File(savePathFile,  picName +".gif");
        FileUtils.copyFile(gifPath,filePic.getAbsolutePath() );
        Uri uri = Uri.fromFile(filePic);
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        success = true;
        return success;
    }



    /**
     * 保存图片到图库
     * @param bm
     * @return true 保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bm, String picName) {

        // Returns the result of compress(), or false when opening or closing the file throws
        // IOException.
        String savePath = DirManager.mediaDirectory();

        File filePic;

        boolean success = false;

        File savePathFile = new File(savePath);
        if (!savePathFile.exists()) {
            savePathFile.mkdir();
        }

        try {
            // The suffix is added here, so callers pass a bare name: "avatar" becomes
            // "avatar.png".
            picName = picName + ".png";
            filePic = new File(savePathFile, picName);
            FileOutputStream fos = new FileOutputStream(filePic);
            boolean compressed;
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                compressed = bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file even if compress or flush throws before the
                // outer catch runs.
                fos.close();
            }

            Uri uri = Uri.fromFile(filePic);
            // The scan broadcast is sent whether or not compress returned true.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            success = compressed;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }
}
