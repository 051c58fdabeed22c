/*
 * Shows a channel's music as a pager of one or two tabs, with an overflow menu for upload and
 * manage, a search entry and a pending-review badge. The caller must first store the playing item,
 * mic status, role and channel in PlayingMusicManager through enterMusicList, because onCreate and
 * every click handler read them back from that singleton. Both the tab count and the review badge
 * depend on the role. OWNER, OWNER_ADMIN, MEMBER and MEMBER_ADMIN get the channel tab, the hot tab
 * and the badge, and any other role gets only the channel tab under a plain title. EventBus events
 * from PlayingMusicManager close the screen or refresh the pages and review count, and onDestroy
 * releases the manager.
 */
package com.tencent.wegame.gamevoice.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.components.PlayingMusicView;
import com.tencent.wegame.gamevoice.protocol.GetReviewMusicProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.viewpagerindicator.TabPageIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends WGActivity {

    public static boolean sShowNetTip = false;
    public static final String SEARCH_MOD = "SEARCH_MOD";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    TabPageIndicator mIndicator;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.playing_music)
    PlayingMusicView mPlayingMusicView;
    @BindView(R.id.search_container)
    View mSearchContainer;
    @BindView(R.id.review_entrance)
    View mReviewEntrance;
    @BindView(R.id.review_num)
    TextView mReviewNum;


    /**
     * Role seen when the pages were last counted. onMusicChangeEvent compares the manager's
     * current role against it to decide whether the pager must be recounted.
     */
    Identity identity;

    InnerAdapter adapter;
    /**
     * Overflow menu built once in onCreate and reused. Each of its entries dismisses it before
     * acting.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout throws, the activity finishes at once and returns before
        // binding, so no bound view, listener or EventBus registration is set up.
        try {
            setContentView(R.layout.music_activity_layout);
        } catch (Exception e) {
            finish();
            return;
        }
        ButterKnife.bind(this);

        // Must be read before the adapter is attached, because getCount uses this field to choose
        // between one and two pages.
        identity = PlayingMusicManager.getInstance().getIdentity();
        adapter = new InnerAdapter(getSupportFragmentManager());

        mPager.setAdapter(adapter);
        mIndicator.setViewPager(mPager);
        // A single page would show a one-tab strip, so the plain title takes its place.
        if (adapter.getCount() == 1) {
            mIndicator.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
        }


        View view = LayoutInflater.from(getApplication()).inflate(R.layout.music_menu, null);
        view.findViewById(R.id.upload).setOnClickListener(uploadListener);
        view.findViewById(R.id.manage).setOnClickListener(manageListener);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.music_menu_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    // The offset aligns the popup's right edge with the button's right edge minus
                    // a margin. With a 144px button, a 330px popup and a 24px margin, xOff = 144 -
                    // 330 - 24 = -210, which moves the popup left of the button's left edge.
                    int popWidth = ConvertUtils.dp2px(110.0F);
                    int xOff = view.getWidth() - popWidth - (int) getResources().getDimension(R.dimen.D1_GJ);
                    popupWindow.showAsDropDown(mMore, xOff, 0);
                }
            }
        });

        mSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is always the channel tab, so a search started there looks in channel
                // music and a search from any other page looks in hot music.
                MusicSearchActivity.enterSearch(mPager.getCurrentItem() == 0 ? MusicSearchActivity.SearchMod.CHANNEL_MUSIC : MusicSearchActivity.SearchMod.HOT_MUSIC);
            }
        });

        mReviewEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read again at click time instead of from the cached field, so a
                // change that arrived after the last event still applies.
                Identity identity = PlayingMusicManager.getInstance().getIdentity();
                if (!(identity == Identity.OWNER || identity == Identity.OWNER_ADMIN
                        || identity == Identity.MEMBER || identity == Identity.MEMBER_ADMIN)) {
                    WGToast.showToast(getApplication(), getString(R.string.could_not_review_music));
                    return;
                }

                // A permitted role is still refused while the mic status is CPOSITION.
                MicStatus micStatus = PlayingMusicManager.getInstance().getMicStatus();
                if (micStatus == MicStatus.CPOSITION) {
                    WGToast.showToast(getApplication(), getString(R.string.could_not_review));
                    return;
                }

                StatisticUtils.report(600, 23454);
                ReviewMusicActivity.enterReviewMusicActivity(getApplication());
            }
        });


        // Registered only after the views are bound, because the handlers touch the pager,
        // indicator and review views. loadReviewCount then fills the badge once at start.
        EventBus.getDefault().register(this);
        loadReviewCount();
    }

    /**
     * Page 1 is the hot tab, which exists only when the role allows two pages.
     */
    public void switchToHotFragment() {
        if (mPager != null) {
            mPager.setCurrentItem(1, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Checked first so that release is called only on a manager that has been initialized.
        if (PlayingMusicManager.isInitialized()) {
            PlayingMusicManager.getInstance().release();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first and leaves the screen only when no menu is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private View.OnClickListener uploadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // For a channel id of 42 this opens voice_music_select?channelId=42 with this activity
            // as the source.
            String target_url = String.format("voice_music_select?channelId=%d", PlayingMusicManager.getInstance().getChannel().channel_id);
            ActivityOpenHelper.openPage(MusicListActivity.this, target_url);
            StatisticUtils.report(600, 23452);
        }
    };

    private View.OnClickListener manageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            Identity identity = PlayingMusicManager.getInstance().getIdentity();
            // The double negation passes only for OWNER, OWNER_ADMIN, MEMBER and MEMBER_ADMIN, and
            // every other role gets a toast. The statistic below is reported in both cases.
            if (!(identity != Identity.OWNER_ADMIN && identity != Identity.OWNER && identity != Identity.MEMBER && identity != Identity.MEMBER_ADMIN)) {
                ManageMusicActivity.enterMusicManageActivity(getApplication());
            } else {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.could_not_manage));
            }
            StatisticUtils.report(600, 23453);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onForceCloseEvent(PlayingMusicManager.ForceCloseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onUpdateReviewEvent(PlayingMusicManager.UpdateReviewEvent event) {
        loadReviewCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onMusicChangeEvent(PlayingMusicManager.MusicChangeEvent event) {
        // Pages are recounted and the indicator or title swapped only when the role actually
        // changed. The review count reloads on every music change either way.
        if (PlayingMusicManager.getInstance().getIdentity() != identity) {
            identity = PlayingMusicManager.getInstance().getIdentity();
            adapter.notifyDataSetChanged();
            if (adapter.getCount() == 1) {
                mIndicator.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
            } else {
                mIndicator.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.GONE);
            }
        }

        loadReviewCount();
    }

    private void showReviewCount(int cnt) {

        // The role is checked again here because the response can arrive after the role has
        // changed. A total of 150 displays as 99, and a total of 0 hides the entrance.
        Identity identity = PlayingMusicManager.getInstance().getIdentity();
        if (cnt > 0 && (identity == Identity.OWNER || identity == Identity.OWNER_ADMIN
                || identity == Identity.MEMBER || identity == Identity.MEMBER_ADMIN)) {
            mReviewEntrance.setVisibility(View.VISIBLE);
            // the badge shows at most 99
            cnt = cnt > 99 ? 99 : cnt;
            mReviewNum.setText(cnt + "");
        } else {
            mReviewEntrance.setVisibility(View.GONE);
        }
    }

    /**
     * Roles without review rights hide the entrance without sending a request. For the other
     * roles, the first page of pending reviews (start 0) is requested for the current channel and
     * only its total is used. A failed request leaves the entrance as it was.
     */
    private void loadReviewCount() {

        Identity identity = PlayingMusicManager.getInstance().getIdentity();
        if (!(identity == Identity.OWNER || identity == Identity.OWNER_ADMIN
                || identity == Identity.MEMBER || identity == Identity.MEMBER_ADMIN)) {
            mReviewEntrance.setVisibility(View.GONE);
            return;
        }

        GetReviewMusicProtocol.Param param = new GetReviewMusicProtocol.Param();
        param.start = 0;
        param.channel_id = PlayingMusicManager.getInstance().getChannel().channel_id;

        new GetReviewMusicProtocol().postReq(param, new ProtocolCallback<MusicList>() {
            @Override
            public void onSuccess(MusicList result) {
                if (result != null)
                    showReviewCount(result.total);
            }

            @Override
            public void onFail(int errcode, String errmsg, @Nullable MusicList data) {
            }
        });
    }

    /**
     * Seeds PlayingMusicManager before starting the activity, since onCreate reads the role and
     * channel from it. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the
     * application, start this screen.
     */
    public static void enterMusicList(
            Context context, MusicListBean playItem,
            ChannelBean channelBean, Identity identity, MicStatus micStatus) {

        PlayingMusicManager.getInstance().initData(playItem, micStatus, identity, channelBean);

        Intent intent = new Intent(context, MusicListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private class InnerAdapter extends FragmentPagerAdapter {

        public InnerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the channel music list and any other position is the hot list. With a
            // count of one, only the channel list is ever created.
            return position == 0 ? new ChannelMusicFragment() : new HotMusicFragment();
        }

        @Override
        public int getCount() {
            return identity == Identity.OWNER || identity == Identity.MEMBER
                    || identity == Identity.OWNER_ADMIN || identity == Identity.MEMBER_ADMIN
                    ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return position == 0 ? getString(R.string.channel_music_title) : getString(R.string.hot_music_title);
        }
    }


}
