/*
 * A game filter choice: an id plus a non-null name, whose name is also the label shown in the
 * option dialog. Equality compares both fields, which is what GameOptionManager's contains and
 * equals checks rely on. fromGameItems turns friend game items into options, keeping only those
 * allowed in the filter menu.
 */
package com.tencent.wegame.gamefriend;

import android.support.annotation.NonNull;

import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.gamefriend.item.FriendGameItemData;

import java.util.ArrayList;
import java.util.List;

public class GameOption implements UniOptionDialogHelper.Option {

    private final int id;
    @NonNull
    private final String name;

    public GameOption(int id, String name) {
        this.id = id;
        // Passed through StringUtils.safeStr because equals and hashCode call methods on name and
        // need it non-null.
        this.name = StringUtils.safeStr(name);
    }

    public GameOption() {
        // The default "all games" option with id 0; all such instances are equal, which lets
        // GameOptionManager remove and re-add its default by value.
        this(0, "全部游戏");
    }

    /**
     * Keeps input order and skips items not flagged for the filter menu; an empty input gives an
     * empty list.
     */
    public static List<GameOption> fromGameItems(@NonNull List<FriendGameItemData> items) {
        List<GameOption> options = new ArrayList<>();
        for (FriendGameItemData item : items) {
            if (!item.isCanShowInFilterMenu()) {
                continue;
            }
            options.add(new GameOption(item.getGameId(), item.getGameName()));
        }
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameOption)) return false;

        GameOption option = (GameOption) o;

        return id == option.id && name.equals(option.name);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combine of the same two fields equals compares, keeping hashCode
        // consistent with equals.
        int result = id;
        result = 31 * result + name.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String getLabel() {
        return name;
    }

    public int getId() {
        return id;
    }
}
