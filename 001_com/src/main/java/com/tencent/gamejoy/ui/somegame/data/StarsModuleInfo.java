/*
 * Holds the content of a stars module: a set of recommended people and a set of recent posts, each
 * built from a protocol object by copying its fields into app models. HotPeople wraps a DaVInfo
 * with its user, reason text and follow flag. HotDynamic wraps an ActicleDetail with its author,
 * titles, ids and a jump action. The toString methods only build text for logging.
 */
package com.tencent.gamejoy.ui.somegame.data;

import GameJoyRecommendCelebrityProto.ActicleDetail;
import GameJoyRecommendCelebrityProto.DaVInfo;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.profile.UserInfo;

public class StarsModuleInfo {

    /**
     * Both arrays are created with three slots that start out null.
     */
    public HotPeople[] hotPeople = new HotPeople[3];
    public HotDynamic[] hotDynamics = new HotDynamic[3];


    @Override
    public String toString() {
        // Reports array lengths, which the field initialisers fix at 3, so this text does not
        // depend on how many slots hold objects.
        return "Star:" + hotPeople.length + " Dynamic:" + hotDynamics.length;
    }

    public static class HotPeople {
        public UserInfo user;
        public String legalReason;
        public boolean followed;

        public HotPeople() {
        }

        /**
         * Converts one protocol entry; the nested tUserInfo is wrapped in a new UserInfo rather
         * than kept as is.
         */
        public HotPeople(DaVInfo userInfo) {
            user = new UserInfo(userInfo.tUserInfo);
            legalReason = userInfo.legalReason;
            // Only the value 1 counts as followed; 0 or any other number gives false.
            followed = userInfo.isFollowed == 1;
        }

        @Override
        public String toString() {
            return DLog.join(new Object[]{"isFollow:", Boolean.valueOf(followed), "legalReson:", legalReason, "Star:", user}).toString();
        }
    }

    public static class HotDynamic {
        public UserInfo author;
        public String gameName;
        public String dynamicTitle;
        public Action jumpAction;
        public int gameId;
        public int articleId;
        public int boardId;

        public HotDynamic() {
        }

        /**
         * Copies the protocol fields one to one, wrapping the author and jump data in app models;
         * iBoardId is stored as boardId.
         */
        public HotDynamic(ActicleDetail item) {
            this.gameName = item.gameName;
            this.dynamicTitle = item.dynamicTitle;
            this.author = new UserInfo(item.tUserInfo);
            this.jumpAction = new Action(item.tJumpActionInfo);
            this.gameId = item.gameId;
            this.boardId = item.iBoardId;
            this.articleId = item.articleId;

        }

        @Override
        public String toString() {
            // A missing author prints as "Author:null" instead of throwing.
            String author = this.author != null ? (this.author.nickName + " " + this.author.avatarUrl) : null;
            return "HotDynamic:" + dynamicTitle + " gameId:" + gameId + " articleId:" + articleId + " acticleType:" + boardId + " Author:" + author;
        }
    }
}
