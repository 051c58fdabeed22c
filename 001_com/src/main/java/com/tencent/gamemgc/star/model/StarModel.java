/*
 * Front end for a star's page. It owns one proxy per server operation (banner info, tag favouring,
 * tag list, adding a tag, follow, unfollow), checks arguments and forwards each result to a single
 * ListenerAdapter. init stores the listener and the caller's own uuid and gives each proxy a
 * callback adapter. Those adapters translate proxy callbacks into ListenerAdapter calls, and a
 * successful follow or unfollow also posts an event through EventCenter. Before init, selfUuid is
 * null and the listener is a default ListenerAdapter whose methods do nothing.
 */
package com.tencent.gamemgc.star.model;

import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.star.banner.StarTagEntry;

import java.util.List;

public class StarModel {
    
    StarBannerInfoProxy bannerInfoProxy = new StarBannerInfoProxy();
    StarTagFavourProxy tagFavourProxy = new StarTagFavourProxy();
    StarTagProxy tagProxy = new StarTagProxy();
    StarAddTagProxy addTagProxy = new StarAddTagProxy();
    FollowStarProxy followProxy = new FollowStarProxy();
    UnFollowStarProxy unFollowProxy = new UnFollowStarProxy();

    /**
     * The caller's own uuid, passed as the second argument of every proxy request; null until
     * init.
     */
    String selfUuid;
    
    /**
     * Starts as an adapter with empty methods and is replaced by init. The adapters read this
     * field at callback time, so a reply arriving after a second init goes to the newer listener.
     */
    private ListenerAdapter listener = new ListenerAdapter(); 
    
    /**
     * Should run before any request: it sets selfUuid and installs the callback adapters. Calling
     * it again swaps the listener and creates fresh adapters.
     */
    public void init(ListenerAdapter listener, String uuid) {
        this.listener = listener;
        selfUuid = uuid;
        
        bannerInfoProxy.setCallback(new BannerCallbackAdapter());
        tagFavourProxy.setCallback(new FavourCallbackAdapter());
        tagProxy.setCallback(new TagCallbackAdapter());
        addTagProxy.setCallback(new AddTagCallbackAdapter());
        followProxy.setCallback(new FollowCallbackAdapter());
        unFollowProxy.setCallback(new UnFollowCallbackAdapter());
    }

    public void fetchBannerInfo(String starUuid) {
        // An empty or null uuid is only logged: no request is sent and no listener method fires.
        // The other request methods below follow the same rule.
        if (!TextUtils.isEmpty(starUuid)) {
            bannerInfoProxy.fetchBannerInfo(starUuid, selfUuid);
        } else {
            ALog.e("StarModel", "传入红人的UUID为空！！！");
        }
    }
    
    public void favourTag(String starUuid, String tagId, int type, int redId) {
        // Only starUuid and tagId are checked; type and redId are forwarded unchanged.
        if (!TextUtils.isEmpty(starUuid) && !TextUtils.isEmpty(tagId)) {
            tagFavourProxy.favourTag(starUuid, selfUuid, tagId, type, redId);
        } else {
            ALog.e("StarModel", "banner信息，传入UUID或tagid为空" );
        }
    }
    
    public void fetchTags(String starUuid) {
        if (!TextUtils.isEmpty(starUuid)) {
            tagProxy.queryTags(starUuid, selfUuid);
        } else {
            ALog.e("StarModel", "拉取标签传入的uuid为空");
        }
    }
    
    public void addTag(String starUuid, String tag) {
        if(!TextUtils.isEmpty(starUuid) && !TextUtils.isEmpty(tag)) {
            addTagProxy.addTag(starUuid, selfUuid, tag);
        } else {
            ALog.e("StarModel", "请求添加标签传入的uuid或tag为空");
        }
    }
    
    public void follow(String starUuid) {
        if (!TextUtils.isEmpty(starUuid)) {
            followProxy.follow(starUuid, selfUuid);
        } else {
            ALog.e("StarModel", "请求关注传入参数有错：uuid为空");
        }
    }
    
    public void unfollow(String starUuid) {
        if (!TextUtils.isEmpty(starUuid)) {
            unFollowProxy.unfollowStar(starUuid, selfUuid);
        } else {
            ALog.e("StarModel", "请求取消关注传入参数有错：uuid为空");
        }
    }

    class BannerCallbackAdapter implements StarBannerInfoProxy.Callback {

        @Override
        public void onSuccess(int isFollow, int followNum, int fansNum, String authInfo, String nickname,
                String logUrl, List<StarTagEntry> tags, int needFloatPage, String authReason) {
            listener.onBannerInfo(isFollow, followNum, fansNum, authInfo, nickname, logUrl, tags, needFloatPage,
                    authReason);
        }

        /**
         * Banner failures have no ListenerAdapter method, so they are only logged.
         */
        @Override
        public void onFailure() {
            ALog.e("StarModel", "获取红人banner位失败");
        }
    }
    
    class FavourCallbackAdapter implements StarTagFavourProxy.Callback {

        @Override
        public void onSuccess(String tagId, int favourNum, int tagType) {
            listener.onFavourSuccess(tagId, favourNum, tagType);
        }

        @Override
        public void onFailure(Integer result, String errMsg) {
            ALog.e("StarModel", "点赞标签失败");
            listener.onFavourFailure(result, errMsg);
        }
    }
    
    class TagCallbackAdapter implements StarTagProxy.Callback {

        @Override
        public void onSuccess(List<StarTagEntry> tags) {
            listener.onTags(tags);
        }

        /**
         * Tag-list failures, like banner failures, are only logged and never reach the listener.
         */
        @Override
        public void onFailure() {
            ALog.e("StarModel", "拉取红人标签失败");
        }
    }
    
    class AddTagCallbackAdapter implements StarAddTagProxy.Callback {

        @Override
        public void onSuccess(String tagId, String tag, int tagType) {
            listener.onTagAdded(tagId, tag, tagType);
        }

        @Override
        public void onFailure(Integer result, String errorMsg) {
            ALog.e("StarModel", "添加红人标签失败");
            listener.onAddTagFailure(result, errorMsg);
        }
    }
    
    class FollowCallbackAdapter implements FollowStarProxy.Callback {

        @Override
        public void onSuccess(String uuid) {
            listener.onFollowed(uuid);
            // After informing the listener, notifies EventCenter on the "friend" event source with
            // code 17 at normal rank; unfollow uses code 18 on the same source.
            EventCenter.getInstance().notify(new EventSource("friend"), 17, Event.EventRank.NORMAL);
        }

        @Override
        public void onFailure(Integer result, String errorMsg) {
            ALog.e("StarModel", "请求关注红人失败");
            listener.onFollowFailure(result, errorMsg);
        }
    }
    
    class UnFollowCallbackAdapter implements UnFollowStarProxy.Callback {

        @Override
        public void onSuccess(String uuid) {
            listener.onUnfollowed(uuid);
            EventCenter.getInstance().notify(new EventSource("friend"), 18, Event.EventRank.NORMAL);
        }

        @Override
        public void onFailure(Integer result, String errorMsg) {
            ALog.e("StarModel", "请求取消关注红人失败");
            listener.onUnfollowFailure(result, errorMsg);
        }
    }

    /**
     * Declares no methods; the callbacks live on ListenerAdapter, which is the type init accepts.
     */
    public static interface Listener {

    }

    /**
     * Each method has an empty body, so a subclass overrides only the results it cares about.
     */
    public static class ListenerAdapter implements Listener {
        
        public void onBannerInfo(int isFollow, int followNum, int fansNum, String authInfo, String nickname,
                String logUrl, List<StarTagEntry> tags, int needFloatPage, String authReason) {
        };

        public void onFavourSuccess(String tagId, int favourNum, int tagType) {
        };

        public void onFavourFailure(Integer result, String errMsg) {
        };

        public void onTags(List<StarTagEntry> tags) {
        };

        public void onTagAdded(String tagid, String tag, int tagType) {
        }
        
        public void onAddTagFailure(Integer result, String errorMsg) {
        };

        public void onFollowed(String uuid) {
        }

        public void onFollowFailure(Integer result, String errorMsg) {
        };
        
        public void onUnfollowed(String uuid) {
        }

        public void onUnfollowFailure(Integer result, String errorMsg) {
        };
    }

}
