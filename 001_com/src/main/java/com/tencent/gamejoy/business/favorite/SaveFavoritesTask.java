package com.tencent.gamejoy.business.favorite;

import com.tencent.component.db.EntityManager;
import com.tencent.gamejoy.model.favorites.FavoriteItem;

import java.util.List;

/**
 * Writes the favorites to the database off the UI thread.
 */
class SaveFavoritesTask implements Runnable {
    private final MyFavoriteManager manager;
    private final List<FavoriteItem> favorites;

    SaveFavoritesTask(MyFavoriteManager manager, List<FavoriteItem> favorites) {
        this.manager = manager;
        this.favorites = favorites;
    }

    @Override
    public void run() {
        EntityManager<FavoriteItem> em = manager.getEntityManager();
        em.saveOrUpdateAll(favorites);
        em.close();
    }
}
