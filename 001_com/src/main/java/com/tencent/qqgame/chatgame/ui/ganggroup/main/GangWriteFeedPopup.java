/*
 * Popup menu anchored to a view that lists either game choices or post-writing options, depending
 * on the mode passed in. The constructor stores the items and the preselected entry, sizes the
 * list from the item count and version flags, and fills an inner adapter. Tapping a row dismisses
 * the popup and passes the tapped data to the FeedPopInterface callback. In game mode each row
 * shows an arrow when its data isSameAs the selected entry; in write mode row icons are chosen by
 * position. createContentView inflates the menu layout, and the constructor relies on
 * getContentRoot already returning that layout once the superclass constructor has run.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroupGameInfo;
import com.tencent.qqgame.chatgame.ui.widget.BetterPopupWindow;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖
 */
public class GangWriteFeedPopup extends BetterPopupWindow {
    /* ******************************************************************************** */

    public abstract static class FeedPopBaseData {
        /**
         * Label shown as the row text in either mode.
         */
        public String text = null;

        public FeedPopBaseData(String t) {
            text = t;
        }

        public String getText() {
            return text;
        }

        /**
         * Used in game mode to decide whether a row shows the selection arrow against
         * selectedData.
         */
        public abstract boolean isSameAs(FeedPopBaseData data);
    }

    public static class FeedPopDymicData extends FeedPopBaseData {
        public GangGroupGameInfo gameInfo = null;

        public FeedPopDymicData(String t, GangGroupGameInfo gi) {
            super(t);
            gameInfo = gi;
        }

        @Override
        public boolean isSameAs(FeedPopBaseData data) {
            // A null or non-dynamic argument gives false. A null gameInfo on the other side
            // matches only a null gameInfo here. An empty gameId there matches a null gameInfo or
            // an empty id here. Otherwise ids are compared ignoring case, so "abc" matches "ABC".
            if (data != null) {
                if (data instanceof FeedPopDymicData) {
                    FeedPopDymicData anotherData = (FeedPopDymicData) data;
                    if (anotherData.gameInfo == null) {
                        return gameInfo == null;
                    } else {
                        if (TextUtils.isEmpty(anotherData.gameInfo.gameId)) {
                            return gameInfo == null || TextUtils.isEmpty(gameInfo.gameId);
                        } else {
                            return gameInfo != null
                                    ? anotherData.gameInfo.gameId
                                    .equalsIgnoreCase(gameInfo.gameId)
                                    : false;
                        }
                    }
                }
            }
            return false;
        }
    }

    public static class FeedPopWriteFeedData extends FeedPopBaseData {
        public String extraText = null;
        /**
         * type is set from the constructor argument; the constructor leaves extraText null.
         */
        public int type = 0;

        public FeedPopWriteFeedData(String t, int aType) {
            super(t);
            type = aType;
        }

        @Override
        public boolean isSameAs(FeedPopBaseData data) {
            // Always false, so write entries never show the selection arrow.
            return false;
        }
    }

    /* ******************************************************************************** */

    private final int writeMode = 1;
    /**
     * The adapter's mode is compared against these values: 1 draws writing options and 0 draws the
     * game list. Any other value runs neither branch, so the row is returned without its layouts
     * being set.
     */
    private final int gameMode = 0;

    public interface FeedPopInterface {
        public void onClick(FeedPopBaseData data);
    }

    /**
     * Holds its own copy of the items, filled only through replaceItems.
     */
    private class FeedPopAdapter<T> extends BaseAdapter {
        private final int viewTypeGame = 0, viewTypeWrite = 1, viewTypeMedia = 2;
        private int mode;
        private List<T> items = new ArrayList<T>();

        private Context context = null;

        public FeedPopAdapter(Context context, int mode) {
            super();
            this.context = context;
            this.mode = mode;
        }


        /**
         * Clears first and then copies, so a null list empties the adapter; notifyDataSetChanged
         * makes the ListView redraw.
         */
        public void replaceItems(List<T> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                // Recycled views arrive through convertView, which is why each mode branch below
                // resets the visibility of both layouts.
                view = View.inflate(GangWriteFeedPopup.this.anchorView.getContext(), R.layout.chatplug_gang_feed_select_popu_item,
                        null);
            }

            RelativeLayout gameLayout = (RelativeLayout) view.findViewById(R.id.feedgameitem);
            RelativeLayout writeLayout = (RelativeLayout) view.findViewById(R.id.feedwriteitem);

            if (writeMode == mode) {
                gameLayout.setVisibility(View.GONE);
                writeLayout.setVisibility(View.VISIBLE);
                TextView mTextView = (TextView) view.findViewById(R.id.pop_tv_write);
                mTextView.setText(((FeedPopBaseData) items.get(position)).getText());
                ImageView icon = (ImageView) view.findViewById(R.id.pop_iv_write);
                // Positions 0, 1 and 2 get the write, picture and video drawables. Rows past index
                // 2 keep whatever icon the recycled view already had.
                switch (position) {
                    case 0:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.chatplug_popup_wirte));
                        break;
                    case 1:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.chatplug_popup_pic));
                        break;
                    case 2:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.chatplug_popup_video));
                        break;
                }

            } else if (gameMode == mode) {
                gameLayout.setVisibility(View.VISIBLE);
                writeLayout.setVisibility(View.GONE);
                TextView mTextView = (TextView) view.findViewById(R.id.pop_tv);
                FeedPopBaseData data = (FeedPopBaseData) items.get(position);
                mTextView.setText(data.getText());
                ImageView jianTou = (ImageView) view.findViewById(R.id.pop_iv);
                // selectedData may be null; FeedPopDymicData then returns false and the arrow is
                // hidden.
                if (data.isSameAs(selectedData)) {
                    jianTou.setVisibility(View.VISIBLE);
                } else {
                    jianTou.setVisibility(View.GONE);
                }
            }

            return view;
        }
    }

    /* ******************************************************************************** */

    private ListView feedListView = null;
    private FeedPopAdapter<FeedPopBaseData> feedAdapter = null;

    private List<FeedPopBaseData> feedItems = null;
    /**
     * In game mode, the entry whose row shows the arrow.
     */
    private FeedPopBaseData selectedData = null;

    public GangWriteFeedPopup(View anchor, boolean grav, List<FeedPopBaseData> data,
                              FeedPopBaseData selectedData, FeedPopInterface ii, int aMode) {
        super(anchor, grav);
        this.feedItems = data;
        this.selectedData = selectedData;
        // A list width of 201dp and a row height of 48dp, converted to pixels for sizing the list
        // below.
        int gangListWidth = Util.dpToPx(201.0F, anchor.getContext());
        int bottomeItemHeight = Util.dpToPx(48.0F, anchor.getContext());

        feedListView = (ListView) getContentRoot().findViewById(
                R.id.gang_main_feed_list);

        feedAdapter = new FeedPopAdapter<FeedPopBaseData>(anchorView.getContext(), aMode);
        feedListView.setAdapter(feedAdapter);
        // The popup is dismissed before the callback runs. The position is checked against
        // feedItems, the constructor list, rather than the adapter's copy.
        feedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                GangWriteFeedPopup.this.dismiss();
                if (feedItems != null && pos >= 0 && pos < feedItems.size() && ii != null) {
                    ii.onClick(feedItems.get(pos));
                }
            }
        });

        // With null or empty data the adapter is never filled and the list keeps its layout height
        // from the XML.
        if (feedItems != null && feedItems.size() > 0) {
            LinearLayout.LayoutParams params = null;
            if (Util.isFullVersion()) {
                // In the full version, more than three items caps the height at three rows plus
                // 20px. For example, if a 48dp row is 96px, five items give 96*3+20 = 308px, while
                // two items give 192px.
                if (feedItems.size() > 3) {
                    params = new LinearLayout.LayoutParams(
                            gangListWidth,
                            bottomeItemHeight * 3 + 20);
                } else {
                    params = new LinearLayout.LayoutParams(
                            gangListWidth,
                            bottomeItemHeight * feedItems.size());
                }
            } else if (Util.checkFlag(PluginConstant.WRITE_FEED_FLAG)) {
                params = new LinearLayout.LayoutParams(
                        gangListWidth,
                        bottomeItemHeight * 1 + 20);
            } else {
                if (feedItems.size() > 3) {
                    params = new LinearLayout.LayoutParams(
                            gangListWidth,
                            bottomeItemHeight * 3 + 20);
                } else {
                    params = new LinearLayout.LayoutParams(
                            gangListWidth,
                            bottomeItemHeight * feedItems.size());
                }
            }
            if (params != null) {
                feedListView.setLayoutParams(params);
                // Items are loaded into the adapter only after the list size has been set.
                feedAdapter.replaceItems(feedItems);
            }
        }
    }

    @Override
    protected void createContentView() {
        LayoutInflater inflater = (LayoutInflater) anchorView.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and handed to setContentRoot; the constructor later finds
        // gang_main_feed_list inside this root.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.chatplug_gang_main_feed_menu, null);
        super.setContentRoot(root);
    }

    /* ******************************************************************************** */
}
