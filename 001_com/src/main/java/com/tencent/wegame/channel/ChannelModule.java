/*
 * Registers three service implementations and a web handler that lets a page inside the app ask
 * for a voice recording in a channel. The handler's canHandle picks URLs whose scheme matches the
 * configured web API scheme and whose host is recordaudio. handleWeb reads the channel id, opens
 * the voice record screen and, only when hosted in a WebActivity, installs a result handle. That
 * handle passes the recorded voice id back to the page as a JavaScript call.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.channel.protocol.ChannelServiceProtocolImpl;
import com.tencent.wegame.channel.recordvoice.RecordVoiceServiceProtocolImpl;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportActionServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.web.WebActivity;

import java.io.Serializable;

public class ChannelModule implements WGModuleInterface {
    @Override
    public void onInit(Context context) {
        // Each registration maps a protocol interface to its implementation class, so other code
        // looks the service up by interface through WGServiceManager rather than naming the
        // implementation.
        WGServiceManager.getInstance().registerService(RecordVoiceServiceProtocol.class, RecordVoiceServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerService(ChannelServiceProtocol.class, ChannelServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerService(ReportActionServiceProtocol.class, ReportActionServiceProtocolImpl.class);

        // A page URL reaches handleWeb only after canHandle has returned true for it.
        OpenSDK.getInstance().registerHandler(new WebOpenHandler() {
            @Override
            public boolean canHandle(@NonNull String url) {
                Uri uri = Uri.parse(url);
                if (uri == null) {
                    return false;
                }

                String scheme = uri.getScheme();
                String host = uri.getHost();

                // The scheme comes from a string resource and is compared without case. A URL with
                // no scheme gives a null scheme, and equalsIgnoreCase(null) is false, so that URL
                // is rejected.
                String wegameScheme = ContextHolder.getApplicationContext()
                        .getString(com.tencent.wegame.gamevoice.R.string.web_api_scheme);
                if (wegameScheme.equalsIgnoreCase(scheme) && "recordaudio".equalsIgnoreCase(host)) {
                    return true;
                }
                return false;
            }

            @Override
            public void handleWeb(WGActivity activity, String url, final WebViewServiceInterface webService) {
                Uri uri = Uri.parse(url);
                if (uri == null) {
                    return;
                }
                // channel_id is required and must parse as a long. For example, ?channel_id=123
                // gives 123, while a missing, empty or non-numeric value such as abc makes the
                // call return without doing anything.
                String channelId=uri.getQueryParameter("channel_id");
                if (TextUtils.isEmpty(channelId)){
                    return;
                }

                long channel_id;
                try {
                    channel_id = Long.parseLong(channelId);
                } catch (NumberFormatException e) {
                    return;
                }

                // Only a WebActivity can route the activity result back to this handler. In any
                // other activity the URL is accepted, but nothing is opened.
                if (activity instanceof WebActivity) {

                    // The request code 709 (FragmentActivity takes only 16-bit codes) is matched again in handleActivityResult, so
                    // change both together.
                    ActivityOpenHelper.openVoiceRecord(activity, channel_id, 709);

                    ((WebActivity) activity).setOnActivityResultHandle(new WebActivity.OnActivityResultHandle() {
                        @Override
                        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
                            // The recording screen must return an AudioBean under the extra key
                            // audioBean. The instanceof check also rejects a missing extra,
                            // because null is never an instance.
                            if (requestCode == 709 && data != null) {
                                Serializable serializableExtra = data.getSerializableExtra("audioBean");
                                if (serializableExtra instanceof AudioBean) {
                                    AudioBean audioBean = (AudioBean) serializableExtra;
                                    // The voice id is placed between double quotes in the script,
                                    // so a voice_id of 42 runs onAudioCallback("42") in the page.
                                    webService.callJs("onAudioCallback(\"" + audioBean.voice_id + "\")");
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
