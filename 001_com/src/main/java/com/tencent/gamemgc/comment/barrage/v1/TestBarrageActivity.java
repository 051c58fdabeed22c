/*
 * Activity that only shows the mgc_activity_test_barrage layout and holds no state or logic of its
 * own.
 */
package com.tencent.gamemgc.comment.barrage.v1;

import android.os.Bundle;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;

public class TestBarrageActivity extends ActionBarActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgc_activity_test_barrage);
    }

}
