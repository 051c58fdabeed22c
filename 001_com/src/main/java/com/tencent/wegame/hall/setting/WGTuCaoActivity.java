/*
 * Hosts a web page in a WebView with JavaScript and DOM storage turned on, and lets that page pick
 * an image to upload. When the page asks for a file, MyWebClient keeps the page's callback in
 * filePathCallback and starts a chooser that offers content pickers and, when one exists, a camera
 * app. onActivityResult then hands the picked URI, or null, back through that callback and clears
 * it. The back key walks the WebView history before it leaves the activity.
 */
package com.tencent.wegame.hall.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.hall.R;

public class WGTuCaoActivity extends WGActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tucao;
    }

    /**
     * Starts the activity by explicit intent with no extras, since onCreate builds the page
     * address itself.
     */
    public static final void launch(Context context) {
        Intent intent = new Intent(context, WGTuCaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings are applied before loadUrl, so the first load already runs with JavaScript
        // and DOM storage on.
        webView=(WebView)findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The chrome client receives the page's file-input requests; without it onShowFileChooser
        // is never reached for this WebView.
        webView.setWebChromeClient(new MyWebClient());

        // Remove the JavaScript interfaces that older WebViews expose by default
        if (Build.VERSION.SDK_INT >= 11 ) {
            // The SDK check is needed because removeJavascriptInterface exists only from API level
            // 11.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        String nickName = getResources().getString(R.string.guest_user);
        String url = "http://static.example/image/icon/app_icon.png";
        String openid = "testopenid";
        // The address is built from fixed product and key arguments, the icon URL, the localized
        // guest nickname and a fixed openid, so every launch loads the same identity whoever is
        // signed in.
        String PAGE_URL =Tucao.buildEmbedUrl(getApplicationContext(), "PRODUCT_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER", url, nickName, openid);
        webView.loadUrl(PAGE_URL);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history first; only when the WebView has no history left
        // does the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Declared as an inner class so it can store the activity's filePathCallback and start the
     * chooser for a result on the activity.
     */
    public class MyWebClient extends WebChromeClient {

        // For Lollipop 5.0+ Devices
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
        {
            Intent cameraIntent = null;
            // Only one pending request is kept: an earlier unanswered callback is resolved with
            // null first, so that request ends as cancelled rather than being dropped.
            if (WGTuCaoActivity.this.filePathCallback != null) {
                WGTuCaoActivity.this.filePathCallback.onReceiveValue(null);
            }

            WGTuCaoActivity.this.filePathCallback = filePathCallback;

            final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered only when some app resolves ACTION_IMAGE_CAPTURE; otherwise
            // intentArray is empty and the chooser lists image content pickers only.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                cameraIntent = captureIntent;
            }
            Intent intent2=new Intent(Intent.ACTION_GET_CONTENT);
            intent2.addCategory(Intent.CATEGORY_OPENABLE);
            intent2.setType("image/*");
            //Create array of Intents
            Intent[] intentArray = cameraIntent != null ? new Intent[]{cameraIntent} : new Intent[0];
            // Create file chooser intent
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            // The openable image picker is the chooser's main intent, and the camera intent is
            // added as an extra initial choice.
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intent2);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            // On select image call onActivityResult method of activity
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            // Returning true tells WebView the request is taken and that the callback will be
            // answered later, from onActivityResult.
            return true;
        }
    }

    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * The pending multi-URI callback from onShowFileChooser; while it is non-null, the page is
     * still owed an answer.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private String cameraPhotoPath;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
            if(requestCode==FILECHOOSER_RESULTCODE)
            {
                if (null == this.mUploadMessage)
                    return;
                // A cancelled pick or a result with no data gives null, which the callback takes
                // as no file chosen.
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            else if (requestCode == INPUT_FILE_REQUEST_CODE && filePathCallback != null) {
                // Stays null for any result code other than RESULT_OK, so a cancelled pick still
                // answers the page.
                Uri[] results = null;

                // Check that the response is a good one
                if (resultCode == RESULT_OK) {
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (cameraPhotoPath != null) {
                            Log.d("camera_photo_path", cameraPhotoPath);
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        // A picked item arrives as the intent's data string and is passed on as a
                        // one-element array.
                        String dataString = intent.getDataString();
                        Log.d("camera_dataString", String.valueOf(dataString));
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                // Cleared after use, so the next onShowFileChooser does not resolve a callback
                // that has already been answered.
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
            super.onActivityResult(requestCode, resultCode, intent);
    }
}
