/*
 * Declares game catalogue lookups: getGameList returns a page of GameDetailInfo entries for a type
 * string, and getGameDetail returns one entry by id, both through WGServiceCallback. Each entry
 * holds identity, download and platform-support fields.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.List;

public interface GameDetailInfoServiceProtocol extends WGServiceProtocol {
    /**
     * offset is an int paging position. The result arrives as a GameListInfo that wraps the games
     * list.
     */
    void getGameList(String type, int offset, WGServiceCallback<GameListInfo> callback);
    void getGameDetail(long id, WGServiceCallback<GameDetailInfo> callback);

    class GameListInfo {
        public List<GameDetailInfo> games;
    }

    class GameDetailInfo {
        public boolean isFavorite;
        public long fileSize;
        public long gameId;
        public String gameName;
        public String iconUrl;
        public String downloadUrl;
        public String packageName;
        public String version;
        public boolean supportsAndroid;
        public boolean supportQQFastTeam;
        public boolean supportWXFastTeam;
    }
}
