/*
 * Full-screen view of a user's face images: the small image loads from the nick_name_key extra and
 * the large one from bigface_url. Each view appears only when its extra is present, and touches on
 * the frame go to BigFaceTouchListener.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class BigHeadFaceActivity extends TActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bigface_activity);

        FrameLayout fl = (FrameLayout) findViewById(R.id.bigface_fl);

        fl.setOnTouchListener(new BigFaceTouchListener(this));

        // The launching intent must carry extras, since the bundle is read with no null check.
        Bundle bundle = getIntent().getExtras();
        AsyncImageView img = (AsyncImageView) findViewById(R.id.bigface_view);
        AsyncImageView smallimg = (AsyncImageView) findViewById(R.id.smallface_view);
        // Both views start hidden, so a missing key leaves its view hidden.
        img.setVisibility(View.GONE);
        smallimg.setVisibility(View.GONE);
        if (bundle.containsKey("nick_name_key")) {
            String tempurl = bundle.getString("nick_name_key");
            smallimg.setAsyncImageUrl(tempurl);
            smallimg.setVisibility(View.VISIBLE);
        }
        if (bundle.containsKey("bigface_url")) {
            img.setVisibility(View.VISIBLE);
            String url = bundle.getString("bigface_url");
            // The listener is attached before the URL so it sees this load.
            img.setAsyncImageListener(new BigHeadImageListener(this));
            img.setAsyncImageUrl(url);
        }
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }
}
