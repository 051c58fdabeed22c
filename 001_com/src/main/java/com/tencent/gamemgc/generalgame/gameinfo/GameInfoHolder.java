/*
 * Keeps one shared map from game identity to general game info. The map is filled either directly
 * through putGameInfo or by GameInfoEvent posts, once registerSubscriber has added the subscriber
 * to EventCenter. The registered flag makes register and unregister idempotent, so repeated calls
 * add or remove the observer only once. Lookups for unknown identities return null.
 */
package com.tencent.gamemgc.generalgame.gameinfo;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;
import java.util.Map;

public class GameInfoHolder {

    static final ALog.ALogger LOG = new ALog.ALogger(GameInfoHolder.class.getSimpleName());

    private static final GameInfoHolder INSTANCE = new GameInfoHolder();

    public static GameInfoHolder getInstance(){
        return INSTANCE;
    }

    private boolean registered;

    private Map<GameIdentity, GeneralGameInfo> gameInfoMap = new HashMap<GameIdentity, GeneralGameInfo>();

    public void putGameInfo(GameIdentity key, GeneralGameInfo info){
        gameInfoMap.put(key, info);
    }

    public GeneralGameInfo getGameInfo(GameIdentity key){
        return gameInfoMap.get(key);
    }


    private Subscriber<GameInfoEvent> eventSubscriber = new Subscriber<GameInfoEvent>() {
        @Override
        public void receive(GameInfoEvent event) {
            LOG.debug("on game info event: " + event + ", " + hashCode());
            // A later event for the same identity replaces the info stored earlier.
            gameInfoMap.put(event.gameIdentity, event.gameInfo);
        }
    };

    public void registerSubscriber(){
        if (!registered) {
            registered = true;
            EventCenter.getInstance().addObserver(eventSubscriber, GameInfoEvent.class);
        }
    }

    public void unregisterSubscriber(){
        if (registered) {
            registered = false;
            EventCenter.getInstance().removeObserver(eventSubscriber);
        }
    }
}
