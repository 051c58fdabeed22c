/*
 * Screen for choosing the game a new channel links to, as a list with pinned section headers. It
 * first shows the sections cached by CreateChannelManager, then requests the list and rebuilds it
 * when code 28101 arrives. prepareSections names unnamed sections of type 0 and 1 and inserts a
 * shared static default section, holding one game with id -1, at index 1, or at the end when there
 * are fewer than two sections. Tapping a game returns it in the result extra and finishes.
 * GameSectionAdapter keeps only non-empty sections and swaps them in on the main thread.
 */
package com.tencent.gamejoy.ui.channel.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.phl.PinnedHeaderListView;
import com.tencent.component.ui.widget.phl.SectionedBaseAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.CreateChannelManager;
import com.tencent.gamejoy.model.channel.ChannelGameSection;
import com.tencent.gamejoy.model.channel.SimpleGameInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectGameActivity extends TActivity implements BaseModuleManager.ManagerCallback {

    private CreateChannelManager channelManager;

    private PinnedHeaderListView gameListView;

    /**
     * Static, so every instance and every prepareSections call inserts the same section object and
     * game.
     */
    private static ChannelGameSection defaultSection;
    private static SimpleGameInfo defaultGame = new SimpleGameInfo();

    static {
        defaultGame.gameId = -1;
        defaultGame.gameName = "综合频道";
        // The icon URL is built from the resource id with a drawable scheme rather than a network
        // address.
        defaultGame.gameIconUrl = String.format("drawable://%d",
                R.drawable.icon_complex_channel);
        defaultGame.gameType = 2;

        defaultSection = new ChannelGameSection();
        defaultSection.sectionName = "综合频道";
        defaultSection.sectionType = 2;
        defaultSection.games = new ArrayList<SimpleGameInfo>();
        defaultSection.games.add(defaultGame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel_game);
        setTitleText(getString(R.string.select_channel_game));
        channelManager = new CreateChannelManager();
        gameListView = (PinnedHeaderListView) findViewById(R.id.game_list_view);
        List<ChannelGameSection> gameSections = channelManager
                .getGameSections();
        // The adapter must exist before the first setSections call and before any request result
        // arrives.
        adapter = new GameSectionAdapter();
        gameListView.setAdapter(adapter);
        adapter.setSections(prepareSections(gameSections));
        gameListView.setOnItemClickListener(itemClickListener);
        getTitlebar().getLeftLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SelectGameActivity.this.finish();
            }
        });
        channelManager.requestGameList(this);
    }

    private PinnedHeaderListView.OnItemClickListener itemClickListener = new PinnedHeaderListView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section,
                int position, long id) {
            // Null when the tapped position maps to no game, in which case nothing is returned.
            SimpleGameInfo game = adapter.getGameInfo(section, position);
            if (game != null) {
                Intent data = new Intent();
                data.putExtra("__result_game_info__", game);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    };

    /**
     * The parameter is used as the request code; CreateChannelActivity passes 1 and reads the
     * result under case 1.
     */
    public static void start(Activity context, int resultCode) {
        Intent intent = new Intent(context, SelectGameActivity.class);
        context.startActivityForResult(intent, resultCode);
    }

    GameSectionAdapter adapter;

    @Override
    protected void onRequestSuccess(int resumeCode, Object data, BaseModuleManager.Datas params) {
        if (resumeCode == 28101) {
            @SuppressWarnings("unchecked")
            List<ChannelGameSection> sections = (List<ChannelGameSection>) data;
            adapter.setSections(prepareSections(sections));
        }
    }

    @Override
    protected void onRequestFailed(int resumeCode, int errCode, String msg, BaseModuleManager.Datas data) {
        showToast(msg);
    }

    /**
     * Changes the given list itself, not a copy. [recent, hot] becomes [recent, default, hot],
     * [recent] becomes [recent, default], and null becomes [default].
     */
    private List<ChannelGameSection> prepareSections(
            List<ChannelGameSection> sections) {
        if (sections == null) {
            sections = new ArrayList<ChannelGameSection>();
        }
        if (sections != null) {
            for (ChannelGameSection section : sections) {
                // 设置名称
                if (TextUtils.isEmpty(section.sectionName)) {
                    // Only sections without a name get one here, and only for types 0 and 1; other
                    // types stay unnamed.
                    switch (section.sectionType) {
                        case 0: {
                            section.sectionName = "最近爱玩";
                            break;
                        }
                        case 1:
                            section.sectionName = "热门游戏";
                            break;
                    }
                }
            }
        }
        int posComplex = 1;
        if (sections.size() > posComplex) {
            sections.add(posComplex, defaultSection);
        }
        else {
            sections.add(defaultSection);
        }
        return sections;
    }

    static class GameSectionAdapter extends SectionedBaseAdapter {

        List<ChannelGameSection> sections;

        private GameSectionAdapter() {
        }

        @Override
        public Object getChild(int section, int position) {
            return getGameInfo(section, position);
        }

        /**
         * The list is copied without sections that are null or have no games, so later changes to
         * the caller's list do not reach the adapter. Off
         * the main thread the call is posted to the UI thread and runs again there, which is where
         * it notifies the list.
         */
        public void setSections(List<ChannelGameSection> olds) {
            // A null input leaves news null, so the counts become 0 and nothing is drawn.
            List<ChannelGameSection> news = null;
            if (olds != null) {
                news = new ArrayList<ChannelGameSection>();
                for (ChannelGameSection sec : olds) {
                    if (sec != null && sec.games != null && sec.games.size() > 0) {
                        news.add(sec);
                    }
                }
            }
            // Run on the main thread, the list is swapped and the view notified. Elsewhere, the
            // runnable calls setSections again on the UI thread, which then takes this branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                sections = news;
                notifyChanged();
            }
            else {
                ThreadPool.runOnUiThread(new CopyUpdateRunnable(news));
            }
        }

        class CopyUpdateRunnable implements Runnable {

            private List<ChannelGameSection> sections;

            CopyUpdateRunnable(List<ChannelGameSection> sections) {
                this.sections = sections;
            }

            @Override
            public void run() {
                GameSectionAdapter.this
                        .setSections(sections);
            }
        }

        final void notifyChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Sections that are null or have no games are not counted; setSections leaves them out.
         */
        @Override
        public int getSectionCount() {
            int section = 0;
            List<ChannelGameSection> sections = this.sections;
            if (sections != null) {
                for (ChannelGameSection sec : sections) {
                    if (sec != null && sec.games != null
                            && sec.games.size() > 0) {
                        section++;
                    }
                }
            }
            return section;
        }

        @Override
        public int getCountForSection(int section) {
            List<ChannelGameSection> sections = this.sections;
            if (sections != null) {
                // The index is taken straight from the filtered list, so it must be below
                // getSectionCount.
                ChannelGameSection sect = sections.get(section);
                if (sect != null && sect.games != null) {
                    return sect.games.size();
                }
            }
            return 0;
        }

        @Override
        public View getItemView(int section, int position, View convertView,
                ViewGroup parent) {
            View view = null;
            if (convertView != null) {
                view = convertView;
            }
            else {
                view = LayoutInflater.from(ComponentContext.getContext()).inflate(
                        R.layout.item_select_game_content_view, null);
            }
            GameJoyAsyncImageView gameIcon = (GameJoyAsyncImageView) view
                    .findViewById(R.id.game_icon);
            TextView gameName = (TextView) view.findViewById(R.id.game_name);
            View divider = view.findViewById(R.id.list_item_divider);
            View bottomLine = view.findViewById(R.id.layout_bottom_line);
            SimpleGameInfo info = getGameInfo(section, position);
            gameIcon.setAsyncImageUrl(info.gameIconUrl);
            gameName.setText(info.gameName);
            // The last row of a section hides the divider and shows the bottom line; in a section
            // of 3 games that is position 2.
            if (sections.get(section).games.size() - 1 == position) {
                divider.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            }
            else {
                divider.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }
            return view;
        }

        public SimpleGameInfo getGameInfo(int section, int position) {
            List<ChannelGameSection> sections = this.sections;
            if (sections != null) {
                ChannelGameSection sect = sections.get(section);
                if (sect != null && sect.games != null) {
                    return sect.games.get(position);
                }
            }
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            // Combines the section size and the position: in a section of 4 games, position 1
            // gives id 5.
            return getCountForSection(section) + position;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView,
                ViewGroup parent) {
            View view = null;
            if (convertView != null) {
                view = convertView;
            }
            else {
                view = LayoutInflater.from(ComponentContext.getContext()).inflate(
                        R.layout.item_select_game_section_view, null);
            }
            TextView sectionName = (TextView) view
                    .findViewById(R.id.section_name);
            // Sections filled by prepareSections always have a name for types 0, 1 and the default
            // section; other types show whatever name they carry.
            sectionName.setText(sections.get(section).sectionName);
            return view;
        }
    }
}
