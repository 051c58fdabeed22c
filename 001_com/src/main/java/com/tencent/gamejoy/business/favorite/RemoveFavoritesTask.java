package com.tencent.gamejoy.business.favorite;

import com.tencent.component.db.EntityManager;
import com.tencent.gamejoy.model.favorites.FavoriteItem;

import java.util.List;

/**
 * Deletes the favorites from the database off the UI thread.
 */
class RemoveFavoritesTask implements Runnable {
    private final MyFavoriteManager manager;
    private final List<FavoriteItem> favorites;

    RemoveFavoritesTask(MyFavoriteManager manager, List<FavoriteItem> favorites) {
        this.manager = manager;
        this.favorites = favorites;
    }

    @Override
    public void run() {
        EntityManager<FavoriteItem> em = manager.getEntityManager();
        em.deleteAll(favorites);
        em.close();
    }
}
