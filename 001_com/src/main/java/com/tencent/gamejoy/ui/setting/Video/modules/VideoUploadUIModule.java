/*
 * Lists the logged-in account's video upload tasks under a "上传中" title header. Tasks come from
 * GameJoyUploadManager, keyed by the uin that MainLogicCtrl.sybLoginManager returns, not by the
 * userId field. onCreate binds the adapter and task-list listener, onPause detaches the listener,
 * and onResume reloads the tasks and attaches it again. The listener, callback, cancel listener,
 * data observer and scan task are helper objects built with this module.
 */
package com.tencent.gamejoy.ui.setting.Video.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.game.UploadListAdapter;
import com.tencent.gamejoy.ui.setting.Video.data.VideoSettingEmptyListener;

public class VideoUploadUIModule extends UIModule
{
  public static String TAG = VideoUploadUIModule.class.getSimpleName();
  private View titleView;
  private HeaderAdapter<UploadListAdapter> headerAdapter = null;
  UploadListAdapter uploadAdapter;
  long userId;
  VideoSettingEmptyListener emptyListener = null;

  /**
   * Kept in one field so the same instance can be removed and added again across pause and resume.
   */
  private UploadManager.TaskListListener taskListListener = new UploadTaskListListener(this);

  /**
   * Given to UploadListAdapter in onCreate.
   */
  private IUploadTaskCallback taskCallback = new UploadTaskCallback(this);

  @Override
  public Object getContent()
  {
    return getListAdapter();
  }

  public VideoUploadUIModule(BaseFragment fragment, long userId, VideoSettingEmptyListener emptyRemoevd)
  {
    super(fragment);
    this.userId = userId;
    this.emptyListener = emptyRemoevd;
  }

  public VideoUploadUIModule(TActivity activity, long userId, VideoSettingEmptyListener emptyRemoevd)
  {
    super(activity);
    this.userId = userId;
    this.emptyListener = emptyRemoevd;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Upload tasks are looked up by the logged-in account's id from MainLogicCtrl, not by the
    // userId field. Detaching here stops task-list updates; the listener is attached in
    // bindUploadTasks during onCreate and again in onResume.
    GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).removeTaskListListener(this.taskListListener);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    GameJoyUploadManager manager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin());
    this.uploadAdapter.setDatas(manager.getTasks(VideoUploadTask.class));
    // Removing first means that each onResume, including the first one after bindUploadTasks has
    // already added the listener, re-adds the same instance rather than stacking another
    // registration.
    manager.removeTaskListListener(this.taskListListener);
    manager.addTaskListListener(this.taskListListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The adapter must exist before bindUploadTasks, which fills it and registers on it;
    // headerAdapter wraps it afterwards.
    this.uploadAdapter = new UploadListAdapter(this.taskCallback, getActivity());
    bindUploadTasks();
    this.headerAdapter = new HeaderAdapter(this.uploadAdapter);
    this.titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_vidio_module_title, null);
    ((TextView)this.titleView.findViewById(R.id.title_txt)).setText("上传中");
    this.headerAdapter.addHeader(this.titleView);
    // false hides the header when there are no upload tasks.
    this.headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
  }

  /**
   * Loads the VideoUploadTask entries into the adapter, starts listening for task-list changes,
   * and attaches the cancel listener and data observer. Each call registers a new observer, so it
   * runs once from onCreate.
   */
  private void bindUploadTasks()
  {
    this.uploadAdapter.setDatas(GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).getTasks(VideoUploadTask.class));
    GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).addTaskListListener(this.taskListListener);
    this.uploadAdapter.setCancelTaskListener(new UploadListListener(this));
    this.uploadAdapter.registerDataSetObserver(new UploadListDataObserver(this));
  }

  /**
   * Runs UploadScanTask on ThreadPool rather than on the calling thread.
   */
  final void startBackgroundScan()
  {
    ThreadPool.execute(new UploadScanTask(this));
  }

  public ListAdapter getListAdapter()
  {
    return this.headerAdapter;
  }
}
