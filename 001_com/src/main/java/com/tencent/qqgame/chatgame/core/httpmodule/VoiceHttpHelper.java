/*
 * Builds upload and download URLs for voice messages on a fixed media host, tags them with
 * PluginConstant.userId, and passes the transfer to HttpUtils. Either call may finish at once on
 * the caller's thread when the local file makes the network step impossible or unnecessary.
 */
package com.tencent.qqgame.chatgame.core.httpmodule;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VoiceHttpHelper {

    /**
     * A missing file is reported at once with code -1 and an empty string, so httpResult must not
     * be null.
     */
    public static void uploadVoice( String path, HttpUtils.HttpResult httpResult,VoiceMessageInfo tag ) {

        String testurl = "http://media.example:11000/uploadvoice?userid="+ PluginConstant.userId;

        File voice = new File(path);
        if(!voice.exists()){
            httpResult.onError(tag, -1,"");
            return;
        }
        HttpUtils.postAsync(testurl,path, httpResult,tag);
    }


    public static void downloadVoice( String voiceid, String filepath, HttpUtils.HttpResult httpResult, VoiceMessageInfo tag ){
        String mediaid ="";
        LogUtil.d("VoiceHttpHelper","downloadVoice the base voiceid is = "+voiceid);
        try {
            // The voice id goes into a query parameter, so it is URL-encoded; if encoding fails,
            // mediaid is left empty.
            mediaid =  URLEncoder.encode(voiceid, "UTF-8");
            LogUtil.d("VoiceHttpHelper","downloadVoice the base voiceid is = "+mediaid);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            LogUtil.d("VoiceHttpHelper","downloadVoice the voiceid is = "+voiceid);
            mediaid = "";

        }
        String testurl = "http://media.example:11000/downloadvoice?userid="+ PluginConstant.userId+"&mediaid="+mediaid;

        File voice = new File(filepath);
        if(voice.exists()){
            // A local file whose length equals the tag's size counts as already downloaded and is
            // reported as success without a request. On a size mismatch the file is downloaded
            // again over it.
            if(voice.length()== tag.getSize()){
                httpResult.onSuccess(tag, filepath);
                return;
            }
        }

        HttpUtils.downloadAsync(testurl,filepath, httpResult,tag);
    }
}
