/*
 * Provides an activity with a navigation-bar title and a static launch helper that starts it by
 * explicit intent; onCreate hands everything to the base class.
 */
package com.tencent.wegame.hall.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

/**
 * 应用配置信息
 */
@NavigationBar(title = "测试配置")
public class TestConfigActivity extends WGActivity {
    public static void launch(Context con) {
        Intent intent = new Intent(con, TestConfigActivity.class);
        con.startActivity(intent);
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
