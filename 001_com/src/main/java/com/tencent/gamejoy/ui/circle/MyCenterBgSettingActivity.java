/*
 * Lets the user choose a personal-center background from a grid whose first cell opens the local
 * picture picker and whose other cells are background images. The grid is filled first from the
 * UserCenterBgItem database table and then refreshed when the network list arrives through the
 * "MyCenterBackground" event (what 1), which also overwrites the table. Picking a grid image or a
 * local photo goes through uploadBackground. That method replaces any pending background upload
 * with a new one, sets the activity result with the chosen path, posts a UserInfo event on success
 * and finishes. Callers open the screen through start or openChangeBackground and get the result
 * under request code 6.
 */
package com.tencent.gamejoy.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.Event.EventRank;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.image.ImageLoader;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.circle.UserCenterBgItem;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.protocol.business.GetMyCenterDefaulBgListRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.picpicker.LocalPicPickerActivity;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCenterBgSettingActivity extends TActivity implements OnItemClickListener, Observer {
    public static final String TAG = MyCenterBgSettingActivity.class.getSimpleName();
    /**
     * URL passed in the "cbg" extra; it may be null, and getView compares it with each item to
     * show the selection mark.
     */
    private String bgUrl;//当前背景
    /**
     * Once refreshItems has run, position 0 of this list always holds the "@#capture" placeholder
     * and the background items follow it.
     */
    private List<UserCenterBgItem> items = new ArrayList<UserCenterBgItem>();
    private BgAdapter adapter = new BgAdapter();
    private GridView gridView;

    @Override
    public void receive(Event event) {
        // Events from EventCenter are routed to onNotify, which does all the handling.
        onNotify(event);
    }

    /**
     * SINGLE_TOP keeps a second copy from stacking when this activity is already on top. The
     * result comes back to act under request code 6.
     */
    public final static void start(Activity act, String curBg) {
        Intent i = new Intent(act, MyCenterBgSettingActivity.class);
        i.putExtra("cbg", curBg);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        act.startActivityForResult(i, 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center_bg_setting);
        Intent i = getIntent();
        bgUrl = i.getStringExtra("cbg");

        gridView = (GridView)findViewById(R.id.bg_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        getTitlebar().getTitleTextView().setText("选择背景图");
        getTitlebar().getRightLayout().setVisibility(View.INVISIBLE);
        getTitlebar().getLeftLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 直接查询数据库，确保有数据
        List<UserCenterBgItem> list = QQGameEntityManagerFactory.getInstance(this, false)
                .getEntityManager(UserCenterBgItem.class, null).findAll();
        // The capture cell is added even when the table is empty, so the grid never has zero
        // items.
        refreshItems(list);

        // Subscribes on the UI side to what codes 1 (the list arrived) and 2 (the background
        // changed) of the "MyCenterBackground" source.
        EventCenter.getInstance().addUIObserver(this, "MyCenterBackground", 1, 2);

        // 请求网络最新数据
        requestDefaultBgList();
    }

    @Override
    public String hasBaseApplication() {
        return "1070";
    }

    private void requestDefaultBgList() {
        // The request carries the logged-in uin. Its answer is not returned here but arrives later
        // as event what 1.
        GetMyCenterDefaulBgListRequest request = new GetMyCenterDefaulBgListRequest(MainLogicCtrl.sybLoginManager.getUin(), null);
        GameJoyProtocolManager.getInstance().send(request);
    }

    /**
     * The clicked flag is written before the user info is looked up. When getUserInfo returns null
     * the flag is still set, but no screen opens.
     */
    public static void openChangeBackground(Activity activity) {
        if (activity != null) {
            long userId = MainLogicCtrl.sybLoginManager.getUin();
            // 记录用户点击过“切换背景”
            SharedPreferences settings = activity.getSharedPreferences("starts", Context.MODE_PRIVATE);
            // The key includes the uin, so each account on the device keeps its own flag. commit
            // writes synchronously.
            settings.edit().putBoolean("change_bg_clicked_" + userId, true).commit();
            // 打开个人中心背景选择页面
            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(userId, false, null);
            if (userInfo != null) {
                start(activity, userInfo.getBgUrl());
            }
        }
    }

    /**
     * Returns false when context is null or when the flag was never written for that uin.
     */
    public static boolean isChangeBgClicked(Context context, long userId) {
        if (context != null) {
            // 查询用户是否点击过“切换背景”
            SharedPreferences settings = context.getSharedPreferences("starts", Context.MODE_PRIVATE);
            return settings.getBoolean("change_bg_clicked_" + userId, false);
        }
        return false;
    }

    @Override
    public void onNotify(final Event event) {
        if ("MyCenterBackground".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // params is expected to be a list of URL strings, and each one becomes one
                    // UserCenterBgItem.
                    List<String> list = (List<String>) event.params;
                    List<UserCenterBgItem> items = new ArrayList<UserCenterBgItem>();
                    for (int i = 0; i < list.size(); i++) {
                        UserCenterBgItem item = new UserCenterBgItem(list.get(i));
                        items.add(item);
                    }
                    EntityManager manager = QQGameEntityManagerFactory.getInstance(this, false)
                            .getEntityManager(UserCenterBgItem.class, null);
                    // The table is cleared before saving, so it holds exactly the latest server
                    // list and the next onCreate starts from it.
                    manager.deleteAll();
                    manager.saveAll(items);

                    refreshItems(items);
                    break;
                case 2://修改背景
                    Object[] result = (Object[]) event.params;
                    // Index 1 of the params array is read as a string and shown in a toast.
                    String bgurl = (String) result[1];
                    showToast(bgurl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The items parameter shadows the field, so this.items is needed. The placeholder is inserted
     * first, then the given items. For example, three server URLs give four cells with the capture
     * cell at position 0.
     */
    private void refreshItems(List<UserCenterBgItem> items) {
        this.items.clear();
        UserCenterBgItem captureItem = new UserCenterBgItem("@#capture");
        this.items.add(captureItem);
        this.items.addAll(items);
        adapter.setData(this.items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled, and only the first entry of
        // "picture_array" is used.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> list = data.getStringArrayListExtra("picture_array");
                if (list != null && !list.isEmpty()) {
                    DLog.info(TAG, "choose local picture path:" + list.get(0));
                    String mOPath = list.get(0);
                    // A local photo passes its path as both the file and the thumb. Because
                    // setBgWithUrl is false, no thumbnail URL is sent as extraValue.
                    uploadBackground(mOPath, mOPath, false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserCenterBgItem item = (UserCenterBgItem) adapter.getItem(position);
        // The placeholder is matched by its sentinel URL rather than by position.
        if ("@#capture".equals(item.url)) {
            LocalPicPickerActivity.launchSingle(MyCenterBgSettingActivity.this);
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "4");
        }
        else {
            // The upload uses the file that ImageLoader already cached for this URL. If the image
            // has not finished downloading, a toast appears and nothing is uploaded or finished.
            final File file = ImageLoader.getInstance(this).getImageFile(item.url);
            if (file != null && file.exists()) {
                uploadBackground(file.getAbsolutePath(), item.url, true);
            }
            else {
                showToast("背景图正在下载，请稍候", 1);
            }

            // The clicked grid position is passed as the second argument of the stats report.
            MainLogicCtrl.statics.reportActivityEventFull(this, position, "", "200", "3");
        }
    }

    /**
     * 上传背景
     */
    private void uploadBackground(String originalPath, String thumbUrl, boolean setBgWithUrl) {
        // The upload's fileKey is the file name only, without its directories.
        File file = new File(originalPath);
        PhotoUploadTask task = new PhotoUploadTask();
        task.businessType = "ucbackgroud";
        task.uin = MainLogicCtrl.sybLoginManager.getUin();
        task.fileKey = file.getName();
        task.setOriginalFile(originalPath);
        // 如果是用列表中图片设置的背景，需要告诉业务端要用哪张列表中的图片做为缩略图
        task.extraValue = setBgWithUrl ? thumbUrl : null;

        // 清除已有的背景图上传任务
        GameJoyUploadManager uploadMgr = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin());
        // Matching tasks are collected first and removed in a second loop, so the task list is not
        // changed while it is being scanned.
        List<UploadTask> tasks = uploadMgr.getTaskList();
        List<UploadTask> needRemove = new ArrayList<UploadTask>();
        for (int i = 0; i < tasks.size(); i++) {
            UploadTask tmp = tasks.get(i);
            if (tmp instanceof PhotoUploadTask) {
                if ("ucbackgroud".equals(((PhotoUploadTask) tmp).businessType)) {
                    needRemove.add((PhotoUploadTask) tmp);
                }
            }
        }
        for (int i = 0; i < needRemove.size(); i++) {
            uploadMgr.removeTask(needRemove.get(i));
        }

        // 上传背景图片，并更新背景图
        boolean b = uploadMgr.addTask(task);
        Intent data = new Intent();
        if (setBgWithUrl) {
            data.putExtra("path", thumbUrl);
        }
        else {
            data.putExtra("path", originalPath);
        }

        // The "path" extra is set whether or not the task was queued. The caller must check the
        // result code to tell the two cases apart.
        setResult(b ? RESULT_OK : RESULT_CANCELED, data);

        String showPath = setBgWithUrl ? thumbUrl : originalPath;
        if (b) {
            // Posts what 4 on the "UserInfo" source with the path to display, which is the list
            // URL or the local file path.
            EventCenter.getInstance().notify(new EventSource("UserInfo"),
                    4, EventRank.NORMAL, showPath);
        }
        // The activity closes in every case, including when addTask returned false.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class BgAdapter extends BaseAdapter {
        /**
         * The adapter keeps its own copy, so later changes to the activity's list do not reach the
         * grid until setData is called again.
         */
        private List<UserCenterBgItem> items = new ArrayList<UserCenterBgItem>();

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Copies the given list and then calls notifyDataSetChanged so the GridView redraws with
         * the new contents.
         */
        public void setData(List<UserCenterBgItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MyCenterBgSettingActivity.this).inflate(
                        R.layout.activity_my_center_bg_item, null);
                convertView.setTag(new ViewHolder2(convertView));
            }
            // Two columns share the width left after three 8dp margins. For example, a 1080px
            // screen at density 3 gives (1080 - 24 * 3) / 2 = 504px wide, and 504 / 1.5 gives
            // 336px high.
            final int width = (Tools.getScreenWidthAndHeight(MyCenterBgSettingActivity.this)[0] - DensityUtil.dip2px(
                    MyCenterBgSettingActivity.this, 8) * 3) / 2;//8是margin
            final int height = (int)(width / 1.5f);
            // Layout params are set on every call, recycled views included, so each cell keeps the
            // computed size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            final ViewHolder2 holder = (ViewHolder2) convertView.getTag();
            final UserCenterBgItem item = (UserCenterBgItem) getItem(position);
            // The capture cell shows only its capture layout. The image and the selector are
            // hidden so a recycled image cell does not show through.
            if ("@#capture".equals(item.url)) {
                holder.captureLayout.setVisibility(View.VISIBLE);
                holder.backgroundImage.setVisibility(View.GONE);
                holder.selectorView.setVisibility(View.GONE);
            }
            else {
                holder.captureLayout.setVisibility(View.GONE);
                holder.backgroundImage.setVisibility(View.VISIBLE);
                holder.backgroundImage.setAsyncImageUrl(item.url);
                // The selection mark is shown only on the item that isSame reports as matching the
                // current background URL.
                holder.selectorView.setVisibility(item.isSame(bgUrl) ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return (items.get(position));
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, because items have no id of their own.
            return (position);
        }
    }

    /**
     * Holds the three child views of one cell so getView can reuse them without calling
     * findViewById again.
     */
    private class ViewHolder2 {
        AsyncImageView backgroundImage;
        View captureLayout;
        View selectorView;

        public ViewHolder2(View v) {
            backgroundImage = (AsyncImageView) v.findViewById(R.id.iv_background);
            captureLayout = v.findViewById(R.id.capture_layout);
            selectorView = v.findViewById(R.id.iv_selector);
        }
    }

}
