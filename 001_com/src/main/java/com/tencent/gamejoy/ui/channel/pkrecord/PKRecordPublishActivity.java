/*
 * Shows a game area selector for a fixed game id and opens PkRecordPublishDialog for that game.
 * The city view opens the dialog with pk type 0 and the date view with pk type 1, both with
 * channel id 0; any other click is ignored.
 */
package com.tencent.gamejoy.ui.channel.pkrecord;

import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.gamearea.GameJoyAreaInfoSelectView;

public class PKRecordPublishActivity extends TActivity implements View.OnClickListener {

  public static String TAG = PKRecordPublishActivity.class.getSimpleName();
  
  //游戏区域选择View
  private GameJoyAreaInfoSelectView areaSelectView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    // initViews must run first, because loadGameData uses areaSelectView, which initViews assigns.
    loadGameData();
  }

  private void initViews() {
    setContentView(R.layout.activity_channel_pkrecord_publish);
    initTitleBar();
    areaSelectView = (GameJoyAreaInfoSelectView) findViewById(R.id.game_area_selectView);
    
    this.findViewById(R.id.city).setOnClickListener(this);
    this.findViewById(R.id.date).setOnClickListener(this);
  }

  /**
   * 初始化标题栏
   */
  private void initTitleBar() {
    getTitlebar().getMidTextView().setText("晒战绩");
    getTitlebar().getRightTextView().setText("确定");
  }

  /**
   * 设置游戏ID并刷新游戏区域数据
   */
  private void loadGameData() {
    // The same game id literal is passed to the dialog in onClick, so the selector and the dialog
    // refer to the same game.
    areaSelectView.setGameIdAndRefresh(100006823L);
  }

  @Override
  public String hasBaseApplication() {
    return null;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.city:
        // The third argument is the dialog's pkType: 0 here selects the single-round card, and the
        // date button's 1 selects the five-round card.
        PkRecordPublishDialog.launch(PKRecordPublishActivity.this,100006823L, 0, 0L);
        break;
      case R.id.date:
        PkRecordPublishDialog.launch(PKRecordPublishActivity.this,100006823L, 1, 0L);
        break;
  
      default:
        break;
    }
  }
}
