/*
 * Handles "UIShow" web calls whose method is "initGallery". It pulls image URLs out of the
 * "imageList" string in the first JSON parameter and opens a full-screen preview at the given
 * index. The preview activity receives the URL list under two extras, plus the starting position.
 */
package com.tencent.gamemgc.activity.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewPlugin;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MGCUIPlugin extends GameJoyWebViewPlugin {
    
    @Override
    protected boolean handleCallWithParams(String callbakSn, String functionName,
            String methodName, String... params) {
        
        if ("UIShow".equals(functionName)){
            try {
                // The method name is matched without regard to case, but the function name must
                // match exactly.
                if ("initGallery".equalsIgnoreCase(methodName)) {
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(params[0]);
                        parseImageList(jsonObj.optString("imageList"), jsonObj.optInt("index"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
        
        return super.handleCallWithParams(callbakSn, functionName, methodName, params);
    }

    private ArrayList<String> parseImageList(String imageList, int index) {
        ArrayList<String> list = null;
        if (!TextUtils.isEmpty(imageList) && imageList != null) {
            list = new ArrayList<String>();
            // split on quotes and keep the pieces that look like URLs
            String[] s = imageList.split("\"");
            for (int i = 0; i < s.length; i++) {
                String image = s[i];
                if (image.contains("http")) {
                    list.add(image.replace("\\", ""));
                }
                
            }
            // The same list is passed as both extras. If no piece contained "http", startPreview
            // does nothing.
            startPreview(list, list, index, getContext());
        }
        
        return list;
    }
    /**
     * Does nothing for a null or empty list. curIndex is passed through without a range check.
     */
    public static void startPreview(ArrayList<String> imageList, ArrayList<String> imageList2,
            int curIndex, Context context) {
        if (imageList != null && !imageList.isEmpty()) {
            Intent intent = new Intent(context, PreviewScreenshotSimpleActivity.class);
            intent.putStringArrayListExtra("EXT_LIST", imageList);
            intent.putStringArrayListExtra("EXT_LIST_2", imageList2);
            intent.putExtra("EXT_POS", curIndex);
            context.startActivity(intent);
            // Turns off the transition animation only when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }
}
