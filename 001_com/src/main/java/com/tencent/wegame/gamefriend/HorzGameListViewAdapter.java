/*
 * A single list section made of a title showing the total game count, a horizontal list of at most
 * maxSize games, and a split bar. All three hide when no games are kept. setGames stores the data
 * and then calls the base clear(). onBindHolder rebuilds the inner item adapter from the stored
 * games on every bind.
 */
package com.tencent.wegame.gamefriend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.tencent.dslist.core.BaseItemAdapter;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dslist.core.ViewAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendGameSectionBinding;
import com.tencent.wegame.gamefriend.item.FriendGameItemData;
import com.tencent.wegame.gamefriend.item.HorzGameItem;

import java.util.ArrayList;
import java.util.List;

public class HorzGameListViewAdapter extends ViewAdapter {

    /**
     * Shared by all instances; every inner item uses the horizontal game item layout and
     * HorzGameItem class.
     */
    private static final ItemBuilder itemBuilder =
            SimpleItemBuilder.create(R.layout.layout_gamefriend_horz_game_item, HorzGameItem.class);
    /**
     * Passed to every item; it carries sectionId as the user id through
     * GameFriendCommon.setUserId.
     */
    private final Bundle extras = new Bundle();

    private final String sectionId;
    private final byte[] attachment;

    /**
     * The total size before truncation, shown in the title. Example: 12 games with maxSize 5 gives
     * count 12 and 5 kept games.
     */
    private int count = 0;
    private final List<FriendGameItemData> games = new ArrayList<>();
    private final View.OnClickListener moreClickListener;

    public HorzGameListViewAdapter(Context context, String sectionId, byte[] attachment,
                                   View.OnClickListener moreClickListener) {
        super(context, R.layout.layout_gamefriend_game_section);
        this.sectionId = sectionId;
        this.attachment = attachment;
        GameFriendCommon.setUserId(extras, sectionId);
        this.moreClickListener = moreClickListener;
    }

    public void setGames(List<FriendGameItemData> games, int maxSize) {
        this.games.clear();
        count = 0;
        if (games != null) {
            count = games.size();
            // A negative maxSize means no limit. A maxSize of 0 keeps no games, so the section
            // hides even though count may be non-zero.
            if (maxSize < 0) {
                maxSize = games.size();
            }
            this.games.addAll(games.subList(0, Math.min(maxSize, games.size())));
        }
        clear();
    }

    private boolean hasGames() {
        return !games.isEmpty();
    }

    @Override
    protected void onBindHolder(final ViewHolder vh, boolean isOnBind) {
        final LayoutGamefriendGameSectionBinding binding =
                DataBindingUtil.bind(vh.getItemView());

        binding.sectionTitleBinding.setCount(count);
        binding.sectionTitleBinding.moreView.setOnClickListener(moreClickListener);

        BaseItemAdapter adapter = new BaseItemAdapter(context,
                itemBuilder.createItems(context, extras, games),
                itemBuilder, extras, null);
        binding.gameListView.setAdapter(adapter);

        // Posted so the scroll runs after the view handles its new adapter, putting the list back
        // at the start even when the view is reused.
        binding.gameListView.post(new Runnable() {
            @Override
            public void run() {
                binding.gameListView.smoothScrollTo(0, 0);
            }
        });

        // Visibility follows the kept games, not count, so a truncated-to-empty list hides the
        // whole section.
        binding.sectionTitleBinding.getRoot().setVisibility(hasGames() ? View.VISIBLE : View.GONE);
        binding.gameListView.setVisibility(hasGames() ? View.VISIBLE : View.GONE);
        binding.splitBarView.setVisibility(hasGames()? View.VISIBLE : View.GONE);
    }
}
