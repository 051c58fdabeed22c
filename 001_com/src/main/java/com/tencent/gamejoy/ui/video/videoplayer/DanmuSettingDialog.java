/*
 * Builds a popup with three DanmuSeekBar controls, for word size, screen density and speed, each
 * seeded from a stored float level and given its own listener holding this dialog. onCreate
 * inflates the layout, finds the bars, installs the content view and loads preferences, and only
 * then calls initSeekBars, which reads those preferences. The static helpers map the levels 0.7f,
 * 1.0f and 1.5f to a count, an inverted level or an index, with a fallback for any other value.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

public class DanmuSettingDialog extends BetterPopupWindow {

    DanmuSeekBar wordSizeBar;
    DanmuSeekBar screenDensityBar;
    DanmuSeekBar speedBar;
    LayoutInflater inflater;
    SharedPreferences prefs = null;
    
    View parentView = null;

    /**
     * The view goes to the superclass and is also kept in parentView. The popup neither requests
     * focus nor reacts to touches outside it.
     */
    public DanmuSettingDialog(View v) {
        super(v);
        parentView = v;
        setRequestFocused(false);  
        setOutsideTouchable(false);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate() {
        inflater = (LayoutInflater) anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_danmu_setting_dialog, null);

        wordSizeBar = (DanmuSeekBar) root.findViewById(R.id.view_word_size);
        screenDensityBar = (DanmuSeekBar) root.findViewById(R.id.view_screen_density);
        speedBar = (DanmuSeekBar) root.findViewById(R.id.view_speed);

        setContentView(root);
        prefs = PreferenceUtil.getPreferences(anchor.getContext());
        initSeekBars();
    }

    private void initSeekBars() {
        wordSizeBar.setLabels("字体大小", "小", "大");
        screenDensityBar.setLabels("同屏数量", "少", "多");
        speedBar.setLabels("滚动速度", "慢", "快");

        // A missing key yields 1.0f, the middle level.
        wordSizeBar.setDanmuLevel(prefs.getFloat("danmu_wordsize", 1.0f));
        screenDensityBar.setDanmuLevel(prefs.getFloat("danmu_screendensity", 1.0f));
        speedBar.setDanmuLevel(prefs.getFloat("danmu_speed", 1.0f));

        wordSizeBar.setDanmuSettingLevelListener(new WordSizeLevelListener(this));
        screenDensityBar.setDanmuSettingLevelListener(new ScreenDensityLevelListener(this));
        speedBar.setDanmuSettingLevelListener(new SpeedLevelListener(this));
    }
    
    

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Matches by exact float equality, so only 0.7f, 1.0f and 1.5f map specially, to 5, 30 and 80.
     * Any other level, such as 0.8f, gives 30.
     */
    public static int levelToCount(float level) {
        int count = 30;
        if (level == 0.7f) {
            count = 5;
        } else if (level == 1.0f) {
            count = 30;
        } else if (level == 1.5f) {
            count = 80;
        }
        return count;
    }

    /**
     * Maps 0.7f to 1.5f and 1.5f to 0.6f. 1.0f and every unmatched level give 1.0f.
     */
    public static float invertLevel(float level) {
        float result = 1.0f;
        if (level == 0.7f) {
            result = 1.5f;
        } else if (level == 1.0f) {
            result = 1.0f;
        } else if (level == 1.5f) {
            result = 0.6f;
        }
        return result;
    }

    /**
     * Gives 1 for 0.7f and 2 for 1.0f. Both 1.5f and any unmatched level give 3.
     */
    final int levelToIndex(float level) {
        int index = 3;
        if (level == 0.7f) {
            index = 1;
        } else if (level == 1.0f) {
            index = 2;
        } else if (level == 1.5f) {
            index = 3;
        }
        return index;
    }
}
