/*
 * Shows a promotional notice in a window sized to the screen. launch packs an id and two URLs into
 * the Intent, and onCreate reads them back, sizes the window, wires the views and sends an open
 * statistic. A tap on the image reports a click, hands intentUrl to the intent service and closes
 * the notice. The close button or a tap on the content view only closes it. Each of these close
 * paths, and a failed view setup, goes through closeNotice, which finishes the activity and then
 * calls initModule on the app module service.
 */
package com.tencent.wegame.hall.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.hall.R;

import java.util.Properties;

public class NoticeActivity extends WGActivity {

    /**
     * Id taken from the launching Intent, 0 when the extra is absent; it is sent with both
     * statistic reports.
     */
    private int advertisingId;
    /**
     * Both URLs are null when their extra was absent. A null imageUrl skips image loading, and
     * intentUrl is passed as is to the intent service on image click.
     */
    private String imageUrl;
    private String intentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    /**
     * The three extra keys written here must stay identical to the ones onCreate reads, or the
     * notice opens with id 0 and null URLs.
     */
    public static void launch(Context context, int advertisingId, String imageUrl, String intentUrl) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("advertising_id", advertisingId);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("intent_url", intentUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra falls back to 0 and getStringExtra to null when the activity was started
        // without these extras.
        advertisingId = getIntent().getIntExtra("advertising_id", 0);
        imageUrl = getIntent().getStringExtra("image_url");
        intentUrl = getIntent().getStringExtra("intent_url");
        setupWindow();

        // A false result means a view lookup, cast or listener setup threw, so the notice is
        // closed at once. The code below still runs, so the open report is sent even then.
        boolean error = !initPictureViews();
        if (error) {
            closeNotice();
        }

        // The open report uses code 23807 and the image-click report uses 23808; both carry the id
        // under the two keys advertising_id and id.
        Properties properties = new Properties();
        properties.put("advertising_id", advertisingId);
        properties.put("id", advertisingId);
        StatisticUtils.report(600, 23807, properties);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 窗口宽高取屏幕的 90%，居中显示
    private void setupWindow() {
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Width and height come separately from the display metrics and are truncated by the int
        // cast: a 1080×1920 display gives a 972×1728 window.
        p.width = (int) (dm.widthPixels * 0.9);
        p.height = (int) (dm.heightPixels * 0.9);
        this.getWindow().setAttributes(p);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    private boolean initPictureViews() {
        try {
            // Everything up to the return sits inside the try, so findViewById returning null,
            // which throws on setVisibility, or a failed cast makes the method return false
            // instead of crashing onCreate.
            findViewById(R.id.picture).setVisibility(View.VISIBLE);

            // Without an image URL the view keeps what the layout gives it, but it still gets the
            // click listener below.
            if (imageUrl != null) {
                ImageView pictureImg = (ImageView) findViewById(R.id.imageView);
                WGImageLoader.displayImage(imageUrl, pictureImg);
            }
            findViewById(R.id.imageView).setOnClickListener(new SafeClickListener() {
                @Override
                protected void onClicked(View v) {
                    // Order on click: the click event is reported, intentUrl is handled with the
                    // application context, the notice closes, and only then is the 23808 statistic
                    // sent.
                    WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(NoticeActivity.this, "advertising_click", new String[0]);
                    WGServiceManager.getService(IntentServiceProtocol.class).handleIntent(getApplicationContext(), intentUrl);
                    closeNotice();

                    Properties properties = new Properties();
                    properties.put("advertising_id", advertisingId);
                    properties.put("id", advertisingId);
                    StatisticUtils.report(600, 23808, properties);
                }
            });
            findViewById(R.id.notice_close_pic).setOnClickListener(new SafeClickListener() {
                @Override
                protected void onClicked(View v) {
                    closeNotice();
                }
            });

            // Taps that the image or close button handle with their own listeners stop there, so
            // only taps elsewhere on the content view close the notice this way.
            getMContentView().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onClicked(View v) {
                    closeNotice();
                }
            });

            return true;
        } catch (Exception e) {
            TLog.printStackTrace(e);
            return false;
        }
    }

    private void closeNotice() {
        // finish() only schedules the activity's end, so initModule still runs here while the
        // activity is alive; every caller in this class reaches initModule through this method.
        this.finish();

        WGServiceManager.getService(AppModuleServiceProtocol.class).initModule();
    }
}
