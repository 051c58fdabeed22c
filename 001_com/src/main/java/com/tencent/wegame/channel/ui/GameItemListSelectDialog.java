/*
 * Bottom dialog that lists the user's recent games for a single choice. showWithListener either
 * shows the cached list or posts a ChannelRecentGameItemProtocol request for the current user and
 * shows the dialog when it returns. fillGameList builds one item view per game, tagged with its
 * GameItem, and selectGameItem keeps one view checked by comparing game_id. The confirm button
 * dismisses the dialog and passes the selected item, which may be null, to the listener.
 */
package com.tencent.wegame.channel.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.channel.protocol.ChannelRecentGameItemProtocol;
import com.tencent.wegame.channel.ui.view.ChannelGameItemView;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

import java.util.List;

public class GameItemListSelectDialog extends Dialog {

    public interface OnSelectedListener {
        void onSelected(GameItem gameItem);
    }

    /**
     * Used to size the window and to create the item views.
     */
    private Activity activity;
    private GameItem selectedItem = null;
    private OnSelectedListener selectedListener;
    /**
     * True while the recent-games request is in flight. A further showWithListener call then only
     * replaces the listener.
     */
    private boolean loading = false;

    /**
     * Cached list from the last non-empty response. While it is null, each showWithListener call
     * sends a new request.
     */
    public List<GameItem> gameItems;

    public GameItemListSelectDialog(@NonNull Activity context) {
        super(context, R.style.wegame_dialog);

        setContentView(com.tencent.wegame.channel.R.layout.dialog_gemeitem_list_select);

        activity = context;

        // Stretches the window to the full screen width and pins it to the bottom.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        wlp.width = dm.widthPixels;
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);

        View confirmBtn = findViewById(com.tencent.wegame.channel.R.id.confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then reports. The listener gets whatever is selected, which is
                // null if no list has loaded.
                dismiss();
                if (selectedListener != null) {
                    selectedListener.onSelected(selectedItem);
                }
            }
        });
    }

    public void showWithListener(OnSelectedListener listener) {
        selectedListener = listener;

        // The listener is stored before this check, so a confirm after a request already running
        // reaches the latest listener.
        if (loading) {
            return;
        }

        if (gameItems != null) {
            show();
        } else {
            loading = true;
            UserServiceProtocol userService = WGServiceManager.getService(UserServiceProtocol.class);
            UserServiceProtocol.User user = userService.getUserLiveData().getValue();
            // Without a current user, nothing is requested or shown.
            if (user != null) {
                ChannelRecentGameItemProtocol protocol = new ChannelRecentGameItemProtocol();
                ChannelRecentGameItemProtocol.Param param = new ChannelRecentGameItemProtocol.Param();
                param.user_id = user.getUserId();
                protocol.postReq(param, new ProtocolCallback<ChannelRecentGameItemProtocol.Result>() {
                    @Override
                    public void onSuccess(ChannelRecentGameItemProtocol.Result result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, ChannelRecentGameItemProtocol.Result result) {
                        handleFail(errorCode, errMsg, result);
                    }

                    public void handleSuccess(ChannelRecentGameItemProtocol.Result result) {
                        loading = false;
                        // The dialog is shown after filling even when the list was empty. In that
                        // case no items are drawn and gameItems stays null.
                        fillGameList(result.game_info_list);
                        show();
                    }

                    public void handleFail(int error, String errMsg, ChannelRecentGameItemProtocol.Result result) {
                        loading = false;
                        WGToast.showToast(ContextHolder.getApplicationContext(), "加载游戏列表失败");
                    }
                });
            }
        }
    }

    private void fillGameList(List<GameItem> items) {
        // An empty or null list changes nothing, so earlier views and the cache remain.
        if (items == null || items.size() == 0) {
            return;
        }

        gameItems = items;

        ViewGroup linearLayout = (ViewGroup) findViewById(com.tencent.wegame.channel.R.id.recentGameListLayout);
        linearLayout.removeAllViews();
        for (GameItem item : items) {
            ChannelGameItemView itemView = ChannelGameItemView.createWithActivity(activity);
            itemView.setTag(item);
            itemView.setData(item);
            // Views are pre-checked against an earlier selection, but the selectGameItem call
            // after the loop then moves the check to the first game. Example: with game 7 selected
            // and a list of games 3 and 7, the loop checks 7, then selectGameItem(3) sees a
            // different id and checks 3 instead.
            if (selectedItem != null) {
                if (item.game_id == selectedItem.game_id) {
                    itemView.setCheck(true);
                } else {
                    itemView.setCheck(false);
                }
            }
            linearLayout.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view's tag is the GameItem it was built from.
                    GameItem item = (GameItem) view.getTag();
                    selectGameItem(item);
                }
            });
        }

        // 默认进来选第一个游戏
        selectGameItem(items.get(0));
    }

    public void selectGameItem(GameItem item) {
        // Re-selecting the same game_id does nothing. Otherwise the new item is stored and every
        // child's check state is reset against it, so every child of the layout must be a
        // ChannelGameItemView tagged with a GameItem.
        if (selectedItem == null || selectedItem.game_id != item.game_id) {
            selectedItem = item;

            ViewGroup linearLayout = (ViewGroup) findViewById(com.tencent.wegame.channel.R.id.recentGameListLayout);
            if (linearLayout != null) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    ChannelGameItemView itemView = (ChannelGameItemView) linearLayout.getChildAt(i);
                    GameItem tag = (GameItem) itemView.getTag();
                    if (item.game_id == tag.game_id) {
                        itemView.setCheck(true);
                    } else {
                        itemView.setCheck(false);
                    }
                }
            }
        }
    }

    /**
     * The last item chosen by a click or by the default first-game choice. It is null until a
     * non-empty list has loaded.
     */
    public GameItem getSelectedItem() {
        return selectedItem;
    }

}
