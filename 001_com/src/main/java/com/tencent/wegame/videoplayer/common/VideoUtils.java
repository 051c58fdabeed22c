package com.tencent.wegame.videoplayer.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * 播放器公用工具：屏幕密度、方向、网络状态，以及从 assets 的播放器图片目录加载控件图片。
 */
public class VideoUtils {

    /**
     * 播放器图片在 assets 下的目录
     */
    public enum DIRECTORY {
        COMMON("videoplayer/common/"),
        CONTROLLERBASE("videoplayer/controllerbase/"),
        RECOMMOND("videoplayer/recommond/");

        public final String path;

        DIRECTORY(String path) {
            this.path = path;
        }
    }

    /**
     * 屏幕密度，init 之前为 1
     */
    public static float density = 1.0f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 读取 assets/&lt;directory&gt;/&lt;name&gt; 并按 scale 缩放；“.9.png” 带九宫格信息时为 NinePatchDrawable。图片不存在时为 null。
     */
    public static Drawable loadDrawable(String name, DIRECTORY directory, Context context, float scale) {
        InputStream in = null;
        try {
            in = context.getAssets().open(directory.path + name);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            byte[] chunk = bitmap.getNinePatchChunk();
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                return new NinePatchDrawable(context.getResources(), bitmap, chunk, new android.graphics.Rect(), name);
            }
            if (scale > 0 && scale != 1.0f) {
                int width = Math.max(1, (int) (bitmap.getWidth() * scale));
                int height = Math.max(1, (int) (bitmap.getHeight() * scale));
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static Drawable getDrawable(String name, DIRECTORY directory, Context context, float scale) {
        return loadDrawable(name, directory, context, scale);
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) 或 ORIENTATION_LANDSCAPE (2)
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScreenOrientation(Context context) {
        return getOrientation(context);
    }

    /**
     * 显示模式：1 为竖屏小窗，其余为横屏全屏
     */
    public static int getDisplayMode(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void setViewBackground(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 给对象（含父类中声明的）字段赋值，找不到或无法访问时不做任何事
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        Class<?> clazz = object == null ? null : object.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            } catch (Exception e) {
                return;
            }
        }
    }
}
