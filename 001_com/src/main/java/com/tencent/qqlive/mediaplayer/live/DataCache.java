/*
 * Stores response strings in app-private files named after the request URL, so a later read for
 * the same URL returns the last stored text. The public read and write methods are both
 * synchronized on the class. Writes happen only for strings that pass isValidCache.
 */
package com.tencent.qqlive.mediaplayer.live;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.utils.Utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DataCache {
    public synchronized static String readCache(Context context, String url) {
        // The file name is the hex form of url.hashCode() followed by ".cache"; a hash of -1 gives
        // "ffffffff.cache".
        String strKey = Integer.toHexString(url.hashCode()) + "." + "cache";
        byte[] byteData = readFile(context, strKey);
        if(null == byteData)
            return null;
        
        return new String(byteData);
    }
    
    public synchronized static void writeCache(Context context, String url,String strData) {
        if(isValidCache(strData)) {
            String strKey = Integer.toHexString(url.hashCode()) + "." + "cache";
            writeFile(context, strKey, strData.getBytes());
        }
    }
    private static void writeFile(Context context, String key, byte[] data) {
        try {
            // MODE_PRIVATE replaces any earlier file with the same name.
            FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            fos.write(data);
            fos.close();
            
        } catch (Exception e) {
            Utils.logError("DataCache", e);
        }
    }
    
    private static byte[] readFile(Context context, String key) {
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(key);
            // available() is taken as the whole file size and read in one call; an empty file
            // gives null, and so does a missing one, whose exception is logged.
            int size = fis.available();
            if(size > 0) {
                byte[] buffer = new byte[size];
                fis.read(buffer);
                fis.close();
                
                return buffer;
            }
        } catch (Exception e) {
            Utils.logError("DataCache", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Utils.logError("DataCache", e);
                }
            }
        }
        
        return null;
    }
    
    /**
     * Anything over 15 characters counts as valid: a 16-character string passes, while a
     * 15-character string or null does not.
     */
    public static boolean isValidCache( String strData) {
        if(null != strData) {
            if(strData.length() > 15 ) {
                return true;
            }
        } 

        return false;
    }
}
