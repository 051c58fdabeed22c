/*
 * Channel tab header view with a search field, a button that opens either the user's own channel
 * or channel creation, the user avatar and a red point. The button's state comes from
 * loadMyChannelId, which tries the cached own-channel list, then the cached channel-create result,
 * then a network request while autoRequest allows it. The channel id it finds is stored as the
 * button's tag, and onClick reads it back. The view observes the user LiveData forever from
 * construction, so its owner must call unregisterUserObserver. setActivity must be called before
 * any click on the search field or the button.
 */
package com.tencent.wegame.channel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.RedPointConfig;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.protocol.ChannelCreateProtocol;
import com.tencent.wegame.channel.protocol.GetMyChannelListProtocol;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;

/**
 * 频道导航栏
 */
public class ChannelNavigationBar extends RelativeLayout implements View.OnClickListener {

    private ImageView userHeadView;
    /**
     * Kept so unregisterUserObserver can remove the observer. observeForever is not tied to any
     * lifecycle, so the observer stays registered until it is removed.
     */
    private Observer<UserServiceProtocol.User> userObserver;

    /**
     * Null until setActivity is called. onClick uses it for both the search and the create paths.
     */
    private WGActivity activity;

    /**
     * Its tag holds the channel id from the last successful refresh. A value below 1 means the
     * user has no channel of their own.
     */
    private TextView createButton;
    /**
     * Allows the network fallback in loadMyChannelId. It is cleared once the server reports no own
     * channel, so later refreshes stop re-requesting. handleUserChanged sets it back to true when
     * the user changes.
     */
    private boolean autoRequest = true;

    public ChannelNavigationBar(Context context) {
        this(context, null);
    }

    public ChannelNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews registers the user observer, so user changes start driving refreshes as soon
        // as the view is built.
        initViews();
    }

    /**
     * The callback can run at once from a cache hit or later from the network. When both caches
     * miss and autoRequest is false, no callback runs at all, and the button keeps its previous
     * state.
     */
    public void refreshChannelButton() {
        loadMyChannelId(new ProtocolCallback<Long>() {
            @Override
            public void onSuccess(Long channelId) {
                showChannelEntry(channelId);
            }

            @Override
            public void onFail(int errCode, String errMsg, Long channelId) {
                hideCreateText(errCode, errMsg, channelId);
            }

            public void showChannelEntry(Long channelId) {
                createButton.setTag(channelId);
                createButton.setVisibility(View.VISIBLE);
                // A positive id shows the my-channel label. The -1 reported when the server lists
                // no own channel shows the create label.
                if (channelId > 0) {
                    createButton.setText("我的频道");
                } else {
                    createButton.setText("创建频道");
                }
            }

            public void hideCreateText(int errCode, String errMsg, Long channelId) {
                // Used when there is no logged-in user id.
                createButton.setVisibility(View.GONE);
            }
        });
    }

    private void loadMyChannelId(final ProtocolCallback<Long> callback) {
        String userId = GamejoyUtils.getCurrentUserId();
        // With no logged-in user the failure path is taken with a null id, which hides the button.
        if (TextUtils.isEmpty(userId)) {
            callback.onFail(-1, "", null);
            return;
        }

        GetMyChannelListProtocol.Param channelParam = new GetMyChannelListProtocol.Param();
        channelParam.start_index = 0;
        channelParam.user_id = userId;
        channelParam.only_own_channel = 1;
        final GetMyChannelListProtocol protocol = new GetMyChannelListProtocol();
        final GetMyChannelListProtocol.Result channelResult =
                protocol.loadFromCache(channelParam);
        // The cache counts only with result 0 and a non-empty list, and then the first channel's
        // id is used.
        if (channelResult != null
                && (channelResult.result == 0)
                && channelResult.own_channel_base_info_list != null
                && channelResult.own_channel_base_info_list.size() > 0) {
            callback.onSuccess(channelResult.own_channel_base_info_list.get(0).channel_id);
        } else {
            // Falls back to the cached result of creating a channel for this user, so a channel
            // just created can be found before the list cache holds it.
            ChannelCreateProtocol createProtocol = new ChannelCreateProtocol();
            ChannelCreateProtocol.Result result =
                    createProtocol.loadFromCache(new ChannelCreateProtocol.Param(userId));
            if (result != null && result.result == 0 && result.channel_base_info != null) {
                callback.onSuccess(result.channel_base_info.channel_id);
            } else if (autoRequest) {
                // Sent only while autoRequest is true. A miss in both caches with the flag cleared
                // ends here without a callback.
                protocol.postReq(true, channelParam, new ProtocolCallback<GetMyChannelListProtocol.Result>() {
                    @Override
                    public void onSuccess(GetMyChannelListProtocol.Result result) {
                        handleChannelResult(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, GetMyChannelListProtocol.Result result) {
                        onLoadFail(errCode, errMsg, result);
                    }

                    private void handleChannelResult(GetMyChannelListProtocol.Result result) {
                        // An empty or missing list clears autoRequest and reports -1, which shows
                        // the create label.
                        if (result.own_channel_base_info_list != null && result.own_channel_base_info_list.size() > 0) {
                            ChannelBean channelBean = result.own_channel_base_info_list.get(0);
                            callback.onSuccess(channelBean.channel_id);
                        } else {
                            autoRequest = false;
                            callback.onSuccess(-1L);
                        }
                    }

                    // A network failure is ignored: the callback is not called, and the button
                    // stays as it was (hidden at first).
                    private void onLoadFail(int errCode, String errMsg, GetMyChannelListProtocol.Result result) {

                    }
                });
            }
        }
    }

    private void initViews() {
        // Inflates into this view itself, so the findViewById calls below find the layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_channel_nav_bar, this);

        createButton = findViewById(R.id.tv_create);
        // Hidden until a refresh succeeds.
        createButton.setVisibility(View.GONE);

        findViewById(R.id.et_search).setOnClickListener(this);
        createButton.setOnClickListener(this);

        userHeadView = findViewById(R.id.iv_user_head_image);
        userHeadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HallServiceProtocol hallService = WGServiceManager.getService(HallServiceProtocol.class);
                // The boolean from reportPageStart decides whether the hall is shown or exited,
                // and the click is reported either way.
                if (hallService.reportPageStart()) {
                    hallService.showHall();
                } else {
                    hallService.exitHall();
                }
                StatisticUtils.report(600, 23479);
            }
        });

        // If the user service or its LiveData is missing, no observer is registered. The avatar
        // then keeps the layout default, and the button changes only through explicit
        // refreshChannelButton calls.
        UserServiceProtocol serviceProtocol = WGServiceManager.getService(UserServiceProtocol.class);
        if (serviceProtocol != null) {
            LiveData<UserServiceProtocol.User> userLiveData = serviceProtocol.getUserLiveData();
            if (userLiveData != null) {
                // LiveData delivers its current value to a new observeForever observer if one is
                // set, so the first refresh can happen right here during construction.
                userLiveData.observeForever(userObserver = new Observer<UserServiceProtocol.User>() {
                    @Override
                    public void onChanged(@Nullable UserServiceProtocol.User user) {
                        handleUserChanged(user);
                    }

                    private void handleUserChanged(@Nullable UserServiceProtocol.User user) {
                        // Resetting the flag lets a newly signed-in user trigger the network
                        // lookup again.
                        autoRequest = true;
                        refreshChannelButton();
                        if (user != null) {
                            WGImageLoader.displayCircleImage(user.getAvatarUrl(), userHeadView, R.drawable.common_default_head);
                        } else {
                            userHeadView.setImageResource(R.drawable.common_default_head);
                        }

                        updateRedPoint();
                    }
                });
            }
        }
    }

    public void setActivity(WGActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be called when the bar is discarded, because the forever observer keeps a reference to
     * this view.
     */
    public void unregisterUserObserver() {
        if (userObserver != null) {
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_search) {
            activity.launchActivityUsingDefaultScheme("channel_search");
            StatisticUtils.report(600, 23400);
        } else if (id == R.id.tv_create) {
            // Guest accounts get a not-logged-in toast and go no further.
            int accountType = WGServiceManager.getService(SessionServiceProtocol.class).getAccountType();
            int guestType = SessionServiceProtocol.AccountType.GUEST.getValue();
            if (accountType == guestType) {
                WGToast.showToast(getContext(), "用户未登陆");
                return;
            }

            // The tag is null until a refresh has succeeded, and then the click does nothing. An
            // id below 1, such as -1, opens channel creation; any other id opens that channel's
            // chat.
            Long channelId = (Long) createButton.getTag();
            if (channelId != null) {
                if (channelId < 1) {
                    activity.launchActivityUsingDefaultScheme("channel_create");
                } else {
                    ActivityOpenHelper.openChatLauncherWithScene(activity, channelId, false, true);
                }
                StatisticUtils.report(600, 23401);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The red point is checked again on every visibility change, as well as on every user
        // change.
        updateRedPoint();
    }

    private void updateRedPoint() {
        if (RedPointConfig.shouldShowRedPoint()) {
            // INVISIBLE, unlike GONE, keeps the red point's space in the layout when it is hidden.
            findViewById(R.id.red_point).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.red_point).setVisibility(INVISIBLE);
        }
    }
}
