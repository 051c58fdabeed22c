/*
 * Provides stateless helpers for the chat plugin. They turn a message timestamp into a relative
 * label, map small integer codes to zodiac names, chart titles and group-level icons, and join
 * member nicknames. Others shorten large counts with 万 or 亿 suffixes, build storage paths and
 * URLs, and downscale a picked image into a PNG for sending. getVocPath and compressAndSaveImage
 * read PluginConstant.context, so it must be set before they run. compressAndSaveImage relies on
 * calculateInSampleSize and computeSampleSize to choose the decode scale.
 */
package com.tencent.qqgame.chatgame.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.utils.Util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 名称：UtilTool
 * <p/>
 * 功能：工具类
 */
public class UtilTool {

    private static String[] WEEKDAY_NAMES = new String[] {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    }; // 星期数组

    /**
     * 格式化聊天的时间
     *
     * @param time 消息时间
     * @return 19:15; 昨天 21:52; 星期六 17:02; 01-13 04:24
     */
    public static String formatChatTime(long time) {
        // Compares the message time against three local midnights computed from the same now:
        // today, yesterday and six days back. For example, on a Wednesday a message from Monday is
        // earlier than yesterday's midnight but after the previous Thursday's, so it shows as
        // weekday plus time. One from last Wednesday is older and gets month-day. A timestamp
        // later than now still counts as today.
        long now = System.currentTimeMillis();
        if (time >= getStartOfDay(now)) {
            return formatHourMinute(time);
        } else if (time >= getStartOfYesterday(now)) {
            return formatYesterdayTime(time);
        } else if (time >= getStartOfWeekAgo(now)) {
            return formatWeekdayTime(time);
        } else {
            return formatMonthDayTime(time);
        }
    }

    /**
     * 获取一天的起始时间
     *
     * @param time 时间
     */
    private static long getStartOfDay(long time) {
        // MILLISECOND is cleared too, so the boundary is exactly local midnight.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 格式化时和分的时间
     *
     * @param time 消息的时间
     * @return 18:22
     */
    private static String formatHourMinute(long time) {
        // A new SimpleDateFormat is built on each call, using the default time zone and locale. HH
        // is the 24-hour clock, so 7:05 pm prints as 19:05.
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * 昨天起始时间
     */
    private static long getStartOfYesterday(long time) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Subtracting a day after zeroing the time lets Calendar roll back across month and year
        // ends, for example 1 March becomes the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 格式化昨天的时间
     *
     * @param time 消息的时间
     * @return 昨天 20:08
     */
    private static String formatYesterdayTime(long time) {
        return new SimpleDateFormat("昨天 HH:mm").format(new Date(time));
    }

    /**
     * 一星期前起始时间
     */
    private static long getStartOfWeekAgo(long time) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Goes back six days, not seven, so together with today the window spans seven calendar
        // days.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return calendar.getTimeInMillis();
    }

    /**
     * 格式化一星期内时间
     *
     * @param time 消息的时间
     * @return 星期六 17:02
     */
    private static String formatWeekdayTime(long time) {
        // E prints the weekday name in the default locale, so its text follows the device
        // language.
        return new SimpleDateFormat("E HH:mm").format(new Date(time));
    }

    /**
     * 格式化月和日的时间
     *
     * @param time 消息的时间
     * @return 01-11 15:52
     */
    private static String formatMonthDayTime(long time) {
        // No year is printed, so messages on the same date in different years look alike.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 根据星座id获取星座名称
     */
    public static String getZodiacName(int zodiac) {
        // Codes 0 to 11 map to the twelve signs; any other value yields the empty string.
        String zodiacName = "";
        switch (zodiac) {
            case 0:
                zodiacName = "水瓶座";
                break;

            case 1:
                zodiacName = "双鱼座";
                break;

            case 2:
                zodiacName = "牡羊座";
                break;

            case 3:
                zodiacName = "金牛座";
                break;

            case 4:
                zodiacName = "双子座";
                break;

            case 5:
                zodiacName = "巨蟹座";
                break;

            case 6:
                zodiacName = "狮子座";
                break;

            case 7:
                zodiacName = "处女座";
                break;

            case 8:
                zodiacName = "天秤座";
                break;

            case 9:
                zodiacName = "天蝎座";
                break;

            case 10:
                zodiacName = "射手座";
                break;

            case 11:
                zodiacName = "魔羯座";
                break;
        }

        return zodiacName;
    }

    /**
     * 拼接用户昵称，最多显示{@link PluginConstant#maxDisplayNames}个
     *
     * @param members 群成员列表
     */
    public static String joinNickNames(List<SimpleUserInfo> members) {
        StringBuilder builder = new StringBuilder();
        String result;

        // Null and empty lists both give the empty string.
        if (members == null || members.size() == 0) {
            result = builder.toString();
        } else {
            // The first name is always appended, so one name appears even when maxDisplayNames is
            // 0 or less. With the default of 5 and eight members, names 0 to 4 are joined with the
            // 、 separator.
            builder.append(members.get(0).nickName);
            for (int i = 1; i < members.size() && i < PluginConstant.maxDisplayNames; i++) {
                builder.append("、").append(members.get(i).nickName);
            }

            result = builder.toString();
        }

        return result;
    }

    /**
     * 根据语音名，获取语音文件地址
     *
     * @param name 语音名称
     */
    public static String getVocPath(String name) {
        // All voice files share one directory under the storage root, and the same name always
        // maps to the same path.
        return Util.getStorageDirectory(PluginConstant.context, "/gamejoy/chatgame/.voc") + name + ".voc";
    }

    /**
     * 计算图片压缩比率
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lowerBound is the smallest scale that brings the pixel count to at most maxNumOfPixels;
        // upperBound is the largest that keeps both sides at least minSideLength, and -1 disables
        // either limit. For a 1024x768 image with 320 and 196608: lowerBound =
        // ceil(sqrt(786432/196608)) = 2, upperBound = min(3, 2) = 2, so 2 is returned.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // For example, a 200x200 image with the same limits gives upperBound 0 and lowerBound 1,
        // so 1 is used.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = calculateInSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        // Scales up to 8 are rounded up to a power of two, and larger ones to a multiple of eight:
        // 3 becomes 4, 5 becomes 8, and 9 becomes 16.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * 压缩图片大小并本地保存，用于发送图片
     */
    public static Uri compressAndSaveImage(Uri inputUri) {
        if (inputUri == null) {
            return null;
        }

        // 保存失败时返回原图地址
        Uri outUri = inputUri;
        ParcelFileDescriptor input = null;
        try {
            // Any scheme other than file, such as content, is opened through the content resolver.
            // If opening fails or the scheme is null, the exception leads to a null return, not
            // the input URI.
            if (inputUri.getScheme().equals("file")) {
                String path = inputUri.getPath();
                input = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                input = PluginConstant.context.getContentResolver().openFileDescriptor(inputUri, "r");
            }
        } catch (Exception e) {
            return null;
        }

        // Each call writes its own file, so a Uri returned by an earlier call keeps its image.
        String tmpPath = Util.getStorageDirectory(PluginConstant.context, "/gamejoy/chatgame/.png") + "image_" + System.nanoTime() + ".png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        FileDescriptor inputFd = input.getFileDescriptor();
        // This first decode only fills outWidth and outHeight, so the sample size can be chosen
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(inputFd, null, options);

        // With a shorter-side limit of 320 and a pixel limit of 196608, a 4000x3000 image gets 9
        // from calculateInSampleSize, which rounds up to 16.
        options.inSampleSize = computeSampleSize(options, 320, 196608);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap tmpBitmap = BitmapFactory.decodeFileDescriptor(inputFd, null, options);

        File outFile = new File(tmpPath);
        FileOutputStream fos = null;
        try {
            // Deleting and then recreating the file guarantees an empty file even if the
            // timestamped name already exists.
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();

            fos = new FileOutputStream(outFile);
            // If decoding produced no bitmap or the write throws, the catch below leaves outUri as
            // the input URI.
            tmpBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

            outUri = Uri.fromFile(outFile);
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

                // The input descriptor is closed whether or not the write succeeded. fos is
                // null-checked because it stays null if createNewFile throws.
                input.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }

        return outUri;
    }

    /**
     * 格式化数量
     *
     * @param prefix 数量字符串
     */
    public static String formatCount(String prefix) {
        // Null or empty input and any value below 10000, negatives included, come back unchanged.
        // Text that is not a whole number is also returned as is, through the
        // NumberFormatException branch.
        if (!TextUtils.isEmpty(prefix)) {
            try {
                long count = Long.parseLong(prefix);
                if (count >= 10000 && count < 100000000) {
                    // 一万以上，一亿以下
                    prefix = String.valueOf(count / (10000.0f));
                    if (prefix.endsWith(".0")) {
                        prefix = prefix.substring(0, prefix.length() - 2);
                    }

                    int index = prefix.indexOf(".");
                    if (index > 0 && index < prefix.length() - 2) {
                        // 保留小数点后一位
                        prefix = prefix.substring(0, index + 2);
                    }

                    if (prefix.endsWith(".0")) {
                        prefix = prefix.substring(0, prefix.length() - 2);
                    }

                    prefix += "万";
                } else if (count >= 100000000) {
                    // Same trimming as the 万 branch in units of 100000000, for example 150000000
                    // gives "1.5亿".
                    prefix = String.valueOf(count / (100000000.0f));
                    if (prefix.endsWith(".0")) {
                        prefix = prefix.substring(0, prefix.length() - 2);
                    }

                    int index = prefix.indexOf(".");
                    if (index > 0 && index < prefix.length() - 2) {
                        // 保留小数点后一位
                        prefix = prefix.substring(0, index + 2);
                    }

                    if (prefix.endsWith(".0")) {
                        prefix = prefix.substring(0, prefix.length() - 2);
                    }

                    prefix += "亿";
                }
            } catch (NumberFormatException e) {
                return prefix;
            }
        }

        return prefix;
    }

    public static String getGroupChartTitle(int currentTab, Context mContext) {
        String chartName = "";
        // Tabs 2 and 4 share the score title; any tab other than 1 to 4 yields the empty string.
        switch (currentTab) {
            case 1: {
                chartName = mContext.getResources().getString(R.string.chatplug_groupchart_hot);
            }
            break;

            case 2:
            case 4: {
                chartName = mContext.getResources().getString(R.string.chatplug_groupchart_score);

            }
            break;

            case 3: {
                chartName = mContext.getResources().getString(R.string.chatplug_groupchart_money);

            }
            break;

            default:
                break;
        }

        return chartName;
    }

    /**
     * 根据level设置群等级显示
     */
    public static void setGroupLevelIcon(ImageView iconView, int groupLevel) {
        // Starts with the level 1 icon, so any level outside 1 to 6 shows level 1.
        int drawable = R.drawable.chatplug_group_level_1;
        if (iconView == null) {
            return;
        }

        switch (groupLevel) {
            case 1:
                drawable = R.drawable.chatplug_group_level_1;
                break;

            case 2:
                drawable = R.drawable.chatplug_group_level_2;
                break;

            case 3:
                drawable = R.drawable.chatplug_group_level_3;
                break;

            case 4:
                drawable = R.drawable.chatplug_group_level_4;
                break;

            case 5:
                drawable = R.drawable.chatplug_group_level_5;
                break;

            case 6:
                drawable = R.drawable.chatplug_group_level_6;
                break;
            default:
                break;
        }

        iconView.setImageResource(drawable);
    }

    /**
     * 打开群等级页面
     */
    public static void openGroupLevelPage(Context mContext, long groupId) {
        try {
            // The string returned by the platform factory's getTitle is used as the page address,
            // with a fixed default when it is empty. Any exception, including one from the
            // factory, is printed and the page is not opened.
            String url = DataModel.getPlatformFactory().getTitle(mContext);
            if (TextUtils.isEmpty(url)) {
                url = "http://games.example/group/level.shtml";
            }
            String params = "groupid=" + groupId;
            url = appendUrlParam(params, url);
            DataModel.getPlatformFactory().openWithExtras(mContext, url, (Bundle) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 追加url参数，自动识别追加&还是?
     *
     * @param params 参数拼接字符串，参数之间用&隔开，不需要最后带&
     * @param url 原始url
     */
    public static String appendUrlParam(String params, String url) {
        // url is returned unchanged when either argument is empty, so a null url yields null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(params)) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);
        // Examples: "a.html" becomes "a.html?groupid=1" and "a?x=1" becomes "a?x=1&groupid=1".
        // "a?" and "a?x=1&" get params appended with no extra separator.
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                // 原始url最后就带?的情况
            } else {
                if (url.contains("&")) {
                    if (url.endsWith("&")) {
                        // 原始url最后带&的情况
                    } else {
                        // 原始url中已经有参数了
                        builder.append("&");
                    }
                } else {
                    // 原始url中有？且不以？结尾，所以原始url最后一定是有参数的
                    builder.append("&");
                }
            }
        } else {
            // 原始url中没有？，所以没有参数，肯定也是没带&的
            builder.append("?");
        }

        return builder.append(params).toString();
    }


}
