package com.tencent.gamemgc.common.ui.base;

import android.support.v4.app.FragmentActivity;

/**
 * 专区（MGC）页面的基类
 */
public class MGCActivity extends FragmentActivity {
}
