/*
 * Maps a template module's type string to a ViewController class and instantiates it through its
 * no-argument constructor. createController returns null when the module is null, when it has
 * status 0, when a "match" range in its extra JSON excludes the constant 9634, when its type is
 * not registered, or when the class cannot be instantiated. Several type keys share one class; for
 * example, "listvideo", "tablistvideo" and "live_list_video" all map to VideoListController.
 */
package com.tencent.gamemgc.generalgame.home;

import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.ad.GeneralAdViewController;
import com.tencent.gamemgc.generalgame.channel.AllChannelController;
import com.tencent.gamemgc.generalgame.channel.MyChannelController;
import com.tencent.gamemgc.generalgame.devider.DeviderViewController;
import com.tencent.gamemgc.generalgame.home.bean.JSONUtil;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.newmsgtip.NewMsgTipViewController;
import com.tencent.gamemgc.generalgame.news.NewsController;
import com.tencent.gamemgc.generalgame.news.SimpleNewsController;
import com.tencent.gamemgc.generalgame.quickentry.QuickentryController;
import com.tencent.gamemgc.generalgame.slide.CommonSlidesController;
import com.tencent.gamemgc.generalgame.slide.SlidesController;
import com.tencent.gamemgc.generalgame.userinfo.PKEntrance;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoOperationViewController;
import com.tencent.gamemgc.generalgame.video.controller.StarManIndexController;
import com.tencent.gamemgc.generalgame.video.controller.VideoListController;
import com.tencent.gamemgc.generalgame.video.controller.VideoTopController;
import com.tencent.gamemgc.star.home.StarActiveController;

import java.util.HashMap;

import org.json.JSONObject;

public class ZoneTemplateModuleFactory {

    private static final ALog.ALogger log = new ALog.ALogger(ZoneTemplateModuleFactory.class
            .getSimpleName());

    /**
     * Filled once in the static block and only read afterwards. Lookups are exact and
     * case-sensitive, so "CommonSlides" matches only with that capitalisation.
     */
    private static HashMap<String, Class> moduleControllers = new HashMap<String, Class>();

    static {
        moduleControllers.put("messagetip",NewMsgTipViewController.class);
        moduleControllers.put("ads",GeneralAdViewController.class);
        moduleControllers.put("news",NewsController.class);
        moduleControllers.put("staractive",StarActiveController.class);
        moduleControllers.put("topvideo", VideoTopController.class);
        moduleControllers.put("listvideo",VideoListController.class);
        moduleControllers.put("topicads",SlidesController.class);
        moduleControllers.put("starvideo",StarManIndexController.class);
        moduleControllers.put("divider",DeviderViewController.class);
        moduleControllers.put("quickentry",QuickentryController.class);

        moduleControllers.put("listads",SimpleNewsController.class);
        moduleControllers.put("tablistvideo",VideoListController.class);
        moduleControllers.put("topiclist",TopicListController.class);
        moduleControllers.put("topic", TopicListController.class);
        moduleControllers.put("live_top_video",VideoTopController.class);
        moduleControllers.put("live_list_video",VideoListController.class);

        moduleControllers.put("xd_entrance",UserInfoOperationViewController.class);
        moduleControllers.put("CommonSlides",CommonSlidesController.class);
        moduleControllers.put("entrance",GeneralAdViewController.class);
        moduleControllers.put("pk_entrance",PKEntrance.class);

        moduleControllers.put("my_channel", MyChannelController.class);
        moduleControllers.put("all_channel", AllChannelController.class);
    }

    public static ViewController createController(ZoneTemplateModule zoneModule) {

        // A null module yields null and nothing is logged.
        if (zoneModule == null) {
            return null;
        }

        // Status 0 turns a module off: it is logged and no controller is built.
        if (zoneModule.getStatus() == 0) {
            log.debug("buildModule:" + zoneModule);
            return null;
        }

        JSONObject extra = zoneModule.getExtraJson();

        if (extra != null) {
            JSONObject matchSDK = JSONUtil.getJSONObject(extra, "match");

            if (matchSDK != null) {
                // Missing bounds default to 0 and Integer.MAX_VALUE, so a match object with
                // neither key accepts every value.
                int start = JSONUtil.getInt(matchSDK, "and_start", 0);
                int end = JSONUtil.getInt(matchSDK, "and_end", Integer.MAX_VALUE);
                log.debug("start:" + start + ", end:" + end);
                // 9634不在[and_start, and_end]范围内时不创建
                if (9634 < start || 9634 > end)
                    return null;
            }
        }

        // A null type or an unregistered type gives a null class, which is logged below.
        Class clazz = moduleControllers.get(zoneModule.getType());
        log.debug("resole:" + zoneModule.getType() + ", ViewController:" + clazz);

        ViewController viewController = null;

        if (clazz != null) {
            try {
                // Needs an accessible no-argument constructor. If instantiation fails, the stack
                // trace is printed and null is returned.
                viewController = (ViewController) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            log.error(zoneModule.getType() + " is unkown module");
        }

        // Can be null for any of the reasons above, so callers must check.
        return viewController;
    }

}
