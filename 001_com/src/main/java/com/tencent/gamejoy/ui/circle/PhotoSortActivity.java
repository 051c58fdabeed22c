/*
 * Shows one user's photo categories. onCreate reads the uid from the EXT_UID extra, titles the
 * screen with the user's nickname when the lookup returns info, binds a PhotoSortAdapter and
 * requests the categories with this activity's Handler. handleMessage fills the adapter and shows
 * the list, or shows the empty view. launch builds the Intent that opens this screen.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TUserPicDirInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.ArrayList;

public class PhotoSortActivity extends TActivity implements Handler.Callback {
    private PhotoSortAdapter adapter;
    private ListView listView;
    private Handler handler;
    QQGameEmptyView emptyView = null;
    private long userUid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGestureEnabled(false);
        // A missing EXT_UID extra leaves userUid at 0, and 0 is still used for the lookup and the
        // request below.
        userUid = getIntent().getLongExtra("EXT_UID", 0);
        handler = new Handler(this);

        setContentView(R.layout.activity_photosort_list);
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(userUid, false, null);
        // When getUserInfo returns null the title falls back to photosort_title; otherwise
        // nickname X gives the title X followed by the fixed suffix.
        if (userInfo != null) {
            setTitleText(userInfo.getNickName() + "的图片");
        } else {
            setTitleRes(R.string.photosort_title);
        }

        listView = (ListView) findViewById(R.id.photo_sort_list);
        adapter = new PhotoSortAdapter(this, userUid);
        listView.setAdapter(adapter);
        MainLogicCtrl.protocolSend.requestPhotoSorts(handler, userUid);
        emptyView = (QQGameEmptyView) findViewById(R.id.photo_sort_empty_view);

        emptyView.setMessage(R.string.photosort_empty_text);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Drops replies that arrive once the activity is finishing or flagged destroyed, so views
        // are not touched after teardown.
        if (this.isFinishing() || destroyed)
            return false;
        switch (msg.what) {
            case 10402: {
                ArrayList<TUserPicDirInfo> datas = (ArrayList<TUserPicDirInfo>) msg.obj;
                hideLoading();
                // A null or empty list takes the same path as code 10403: the empty view is shown,
                // the list is hidden and the adapter keeps its earlier data.
                if (datas == null || datas.size() <= 0) {
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (listView != null)
                        listView.setVisibility(View.GONE);

                    break;
                }
                adapter.setDatas(datas);
                if (emptyView != null)
                    emptyView.setVisibility(View.GONE);
                if (listView != null)
                    listView.setVisibility(View.VISIBLE);
                break;
            }
            case 10403:
                hideLoading();
                if (emptyView != null)
                    emptyView.setVisibility(View.VISIBLE);
                if (listView != null)
                    listView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    public static void launch(Context context, long uid) {
        Intent intent = new Intent(context, PhotoSortActivity.class);
        intent.putExtra("EXT_UID", uid);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "1069";
    }

}
