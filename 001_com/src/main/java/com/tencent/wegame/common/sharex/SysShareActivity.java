/*
 * Turns an incoming system share intent into a ShareData and passes it to every handler registered
 * with SysShareDispather, then closes without showing anything. Text shares carry the string,
 * single-image shares one file path, and multi-image shares a list of paths.
 */
package com.tencent.wegame.common.sharex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 来自系统分享的Activity，该Activity作用：
 * 1. 收集系统传递的参数， 如: 文本、图片
 * 2. 然后传给SysShareDispather
 */
public class SysShareActivity extends WGActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatch runs synchronously inside onCreate, so handlers get the intent before finish
        // closes the activity.
        dispatchShareIntent();
        finish();
    }

    /**
     * 分配处理分享的Intent
     */
    protected void dispatchShareIntent() {
        ShareData shareData = getShareData();
        SysShareDispather.instance().dispatchShare(getIntent(), shareData);
    }

    protected ShareData getShareData() {
        Intent intent = getIntent();
        ShareData shareData = new ShareData();
        shareData.action = intent.getAction();
        shareData.contentType = intent.getType();
        if (Intent.ACTION_SEND.equals(shareData.action)) {
            if ("text/plain".equals(shareData.contentType)) {
                // Type 1 is text, 2 one image and 3 several images; any other action or MIME type
                // leaves type and data unassigned here.
                shareData.type = 1;
                shareData.data = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else if (shareData.contentType != null && shareData.contentType.startsWith("image/")) {
                // 处理单张图片
                shareData.type = 2;
                // The EXTRA_STREAM content uri is turned into a file path by DataUtil.getPath.
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                shareData.data = DataUtil.getPath(this.getApplicationContext(), imageUri);
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(shareData.action)) {
            // 处理多张图片
            shareData.type = 3;
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // A missing or empty uri list leaves data unassigned while type is still 3.
            if (CollectionUtils.isNotEmpty(imageUris)) {
                ArrayList<String> imageList = new ArrayList<String>();
                for (Uri uri : imageUris) {
                    String path = DataUtil.getPath(this.getApplicationContext(), uri);
                    imageList.add(path);
                }
                shareData.data = imageList;
            }
        }
        return shareData;
    }
}
