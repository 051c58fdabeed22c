/*
 * Maps any data object to the single item key that GameLauncherTabFragment.createItemBuilder
 * registers, so each game becomes a detail page.
 */
package com.tencent.wegame.gamelauncher;

import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemMetaData;

import java.util.Map;

public class GameListDetailItemBuilder extends ItemBuilder {
    public GameListDetailItemBuilder(Map<String, ItemMetaData> metaDataMap) {
        super(metaDataMap);
    }

    @Override
    protected String getKey(Object data) {
        return "GameSimpleInfoDetail";
    }
}
