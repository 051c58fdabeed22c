/*
 * Shows a scan result as text: the layout's TextView receives the "result" parameter of the
 * launching intent.
 */
package com.tencent.wegame.qrcode;

import android.os.Bundle;
import android.widget.TextView;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "扫描结果")
public class ScanResultActivity extends WGActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = findViewById(R.id.text);
        // Concatenating with "" turns whatever getIntentParameter returns into a String, so a
        // missing value shows as the text "null".
        textView.setText("" + getIntentParameter("result"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }
}
