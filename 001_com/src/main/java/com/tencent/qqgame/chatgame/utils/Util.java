/*
 * Gathers unrelated static helpers: string emptiness, a platform check, whole-file reads, turning
 * bracketed smiley names into image spans, choosing a storage directory, dp conversion, a
 * one-second click guard and orientation. Only isRapidRepeat keeps state, a last-click time that
 * every caller shares.
 */
package com.tencent.qqgame.chatgame.utils;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util
{
    public static boolean isEmpty(String param)
    {
        // Null and "" both count as empty.
        return param == null || param.length() <= 0;
    }

    public static boolean isEnabled()
    {
        // Enabled only inside GameJoy (the platform version is exactly 1).
        return 1 == DataModel.getPlatformFactory().getVersion();
    }

    /**
     * 读文件内容(小文件)
     */
    public static byte[] readFileBytes(String path)
    {

        File file = new File(path);
        FileInputStream inputStream = null;
        // The buffer is sized from the file length before opening, and a missing file has length
        // 0, so the early return below yields an empty array.
        byte[] b = new byte[(int) file.length()];
        try
        {
            inputStream = new FileInputStream(file);
        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
        }
        if (inputStream == null)
        {
            return b;
        }
        try
        {
            // Makes a single read call. On IOException the result becomes an empty array, and the
            // stream is closed in either case.
            inputStream.read(b);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            b = new byte[0];
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return b;
    }

    /**
     * Matches "[", any run of CJK ideographs from U+4E00 to U+9FA5, then "]"; empty brackets also
     * match.
     */
    private static Pattern smileyPattern = Pattern
            .compile("\\[{1}([\u4E00-\u9FA5]*)\\]{1}");

    /**
     * 创建图文混排资源
     * 
     * @param context
     * @param text
     * @return
     */
    public static SpannableStringBuilder buildEmojiText(Context context,
            String text)
    {

        // Sets the image size in pixels, used for both width and height.
        int height = (int) context.getResources().getDimension(
                R.dimen.chatplug_msg_chat_emoji_size);

        if (isEmpty(text))
        {
            // Null or empty text gives null, not an empty builder.
            return null;
        }
        SpannableStringBuilder buffer = new SpannableStringBuilder(text);
        Matcher m = smileyPattern.matcher(text);

        while (m.find())
        {
            String content = "[" + m.group(1) + "]";
            // The smiley's position in this list picks the image at the same position in
            // SmileyGrid.getImageIds.
            List<String> values = QQSmileyManager.getSmileyValues(context);
            int index = values.indexOf(content);

            int id = index;
            try
            {
                // A name not in the list gives index -1, so the array access throws; the empty
                // catch then leaves that bracket text as plain text.
                int emotionId = SmileyGrid.getImageIds()[id];
                Drawable drawable = context.getResources().getDrawable(
                        emotionId);
                drawable.setBounds(0, 0, height, height);
                ImageSpan imageSpan = new ImageSpan(drawable,
                        ImageSpan.ALIGN_BOTTOM);
                // The span covers the whole bracketed match, so the image takes the place of the
                // text on screen.
                buffer.setSpan(imageSpan, m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            catch (Exception e)
            {
            }
        }
        return buffer;
    }

    /**
     * 获取Sd的空间路径,如果没有sd卡,返回应用独占空间的地址
     * 
     * @param Context
     *            context 如果sd卡不可用,用来获取应用独占空间的地址
     * @param String
     *            子目录
     * @return String sd卡的地址
     */
    public static String getStorageDirectory(Context context, String subdir)
    {
        String szDiskDir = null;
        // External storage is used only when it is mounted and its root is writable; otherwise the
        // directory is the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite())
        {
            // subdir is appended straight to the root path, so it needs a leading separator:
            // "/game" gives ".../game/".
            File sdDir = new File(Environment.getExternalStorageDirectory()
                    .getPath() + subdir);
            if (!sdDir.exists())
            {
                sdDir.mkdirs();
            }
            szDiskDir = sdDir.getAbsolutePath();
            // Both branches add a trailing slash, so callers can append file names directly.
            if (!szDiskDir.endsWith("/"))
            {
                szDiskDir += "/";
            }
        }
        else
        {
            File fileDir = context.getFilesDir();
            szDiskDir = fileDir.getAbsolutePath();
            if (!szDiskDir.endsWith("/"))
            {
                szDiskDir += "/";
            }
        }
        return szDiskDir;
    }

    /**
     * 将dp转换成px
     * 
     * @param dip
     * @param context
     * @return
     */
    public static final int dpToPx(float dip, Context context)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // Truncates: density 1.5 and 10 dp give 15 px, while density 2.75 and 3 dp give 8 (from
        // 8.25).
        return (int) (metrics.density * dip);
    }

    /* 控制连续点击一个控件之间的最小间隔时间 */
    private static long lastClickTime = 0;

    /**
     * Returns true within 1000 ms of the last accepted click and leaves the mark unmoved. With
     * clicks every 500 ms, the results are false at t, true at t+500 and false at t+1000.
     */
    public static boolean isRapidRepeat()
    {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000)
        {
            return true;
        }
        else
        {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * 判断是否是横屏
     * 
     * @param context
     * @return true-表示横屏
     */
    public static boolean isLandscape(Context context)
    {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // A square display counts as landscape.
        return (dm.heightPixels <= dm.widthPixels);
    }
}
