/*
 * Binds a PK channel card that lists up to five rounds under a header for the player. setData
 * casts the feed's extraInfo to PKInfo and passes it to PksHolder.bindInfo. bindInfo binds each of
 * the five RoundHolder rows, then fills the header from the first teammate of the first round.
 * Each row shows a win or lose icon, the start time, up to three teammate and three enemy avatars,
 * and a divider when another round follows. getResIconForCount picks the header's streak badge
 * from the role's series win count.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.detail.PKGameRole;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

import java.util.List;

/**
 * PK -- team VS team
 */
public class CardPK5Round extends BaseChannelTopicCard {

    /**
     * Created in initView; setData assumes it already exists.
     */
    private PksHolder pksHolder;

    public CardPK5Round(Context context, ChannelFeedsAdapter.OnViewClickLister listener) {
        super(context, listener);
    }

    @Override
    protected void initView() {
        super.initView();

        pksHolder = new PksHolder(view);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_pk_five___main_content;
    }

    @Override
    public void setData(Object obj) {
        super.setData(obj);

        // Returns without binding when there is no feed or no extraInfo. Any non-null extraInfo
        // must be a PKInfo, or the cast throws ClassCastException.
        if (feed == null || feed.extraInfo == null) return;

        PKInfo info = (PKInfo) feed.extraInfo;
        pksHolder.bindInfo(info);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Holder for the whole card: the title, the five round rows, and the header for the player's
     * role.
     */
    public static class PksHolder {
        public CellTextView titleView;
        public RoundHolder round1;
        public RoundHolder round2;
        public RoundHolder round3;
        public RoundHolder round4;
        public RoundHolder round5;
        public AvatarImageView mainAvatar;
        public GameJoyAsyncImageView jobIconView;
        public TextView nicknameView;
        public TextView levelView;
        public GameJoyAsyncImageView pkTitleView;
        public GameJoyAsyncImageView pvpLevelView;

        public RoundHolder[] rounds;
        /**
         * Win badges by streak length: indexes 0 to 7 cover 3 to 10 wins in a row, and index 8
         * covers longer streaks.
         */
        static int[] winIcons = new int[]{
                R.drawable.channel_feed_pk_win_3,
                R.drawable.channel_feed_pk_win_4,
                R.drawable.channel_feed_pk_win_5,
                R.drawable.channel_feed_pk_win_6,
                R.drawable.channel_feed_pk_win_7,
                R.drawable.channel_feed_pk_win_8,
                R.drawable.channel_feed_pk_win_9,
                R.drawable.channel_feed_pk_win_10,
                R.drawable.channel_feed_pk_win_many};
        /**
         * Loss badges, laid out the same way as winIcons: 3 to 10 losses in a row, then longer
         * streaks.
         */
        static int[] failIcons = new int[]{
                R.drawable.channel_feed_pk_fail_3,
                R.drawable.channel_feed_pk_fail_4,
                R.drawable.channel_feed_pk_fail_5,
                R.drawable.channel_feed_pk_fail_6,
                R.drawable.channel_feed_pk_fail_7,
                R.drawable.channel_feed_pk_fail_8,
                R.drawable.channel_feed_pk_fail_9,
                R.drawable.channel_feed_pk_fail_10,
                R.drawable.channel_feed_pk_fail_many};

        public PksHolder(View rootView) {
            titleView = (CellTextView) rootView.findViewById(R.id.title);
            round1 = new RoundHolder(rootView.findViewById(R.id.round_1));
            round2 = new RoundHolder(rootView.findViewById(R.id.round_2));
            round3 = new RoundHolder(rootView.findViewById(R.id.round_3));
            round4 = new RoundHolder(rootView.findViewById(R.id.round_4));
            round5 = new RoundHolder(rootView.findViewById(R.id.round_5));

            mainAvatar = (AvatarImageView) rootView.findViewById(R.id.main_avatar);
            jobIconView = (GameJoyAsyncImageView) rootView.findViewById(R.id.job);
            nicknameView = (TextView) rootView.findViewById(R.id.nickname);
            levelView = (TextView) rootView.findViewById(R.id.level);
            pvpLevelView = (GameJoyAsyncImageView) rootView.findViewById(R.id.pvp_level);
            pkTitleView = (GameJoyAsyncImageView) rootView.findViewById(R.id.pk_title);

            // The header images are not clickable, and they show a transparent image while loading
            // or on failure.
            mainAvatar.setOnClickListener(null);
            jobIconView.setOnClickListener(null);
            pvpLevelView.setOnClickListener(null);
            pkTitleView.setOnClickListener(null);

            jobIconView.setAsyncFailImage(R.color.transparent);
            jobIconView.setAsyncDefaultImage(R.color.transparent);
            pvpLevelView.setAsyncFailImage(R.color.transparent);
            pvpLevelView.setAsyncDefaultImage(R.color.transparent);
            pkTitleView.setAsyncFailImage(R.color.transparent);
            pkTitleView.setAsyncDefaultImage(R.color.transparent);

            // Rows in layout order. bindInfo binds them by index, so round i of the list goes to
            // row i.
            rounds = new RoundHolder[]{round1, round2, round3, round4, round5};
        }

        public void bindInfo(PKInfo info) {

            List<PKRound> pkRounds = info.pkRounds;
            // With no rounds the method returns before touching any view, so the card keeps what
            // it showed before.
            if (pkRounds == null || pkRounds.isEmpty()) return;

            if (titleView != null) {
                titleView.setRichText(info.content, 0);
            }

            int roundCount = pkRounds.size();

            // The loop runs for all five rows, and rows past the end of the list get null and are
            // hidden. A row's divider shows when another round follows it. With three rounds, rows
            // 0 and 1 get a divider and row 2 does not; with seven rounds, row 4 still shows one
            // because 5 < 7.
            for (int i = 0; i < rounds.length; i++) {
                PKRound round = i < pkRounds.size() ? pkRounds.get(i) : null;
                rounds[i].bindRound(round, (i + 1 < roundCount));
            }

            // The header uses the first teammate of the first round. That round's teammates list
            // must not be null, and an empty list leaves the header unchanged.
            PKGameRole role = !pkRounds.get(0).teammates.isEmpty() ? pkRounds.get(0).teammates.get(0) : null;
            if (role != null) {
                DLog.debug("Tavik", "MyRole：" + role);

                mainAvatar.setAsyncImageUrl(role.avatarUrl);
                jobIconView.setAsyncImageUrl(role.jobIconUrl);
                nicknameView.setText(role.nickname);
                levelView.setText(role.getLevelAndPowerText());
                pvpLevelView.setAsyncImageUrl(role.pvpLevelUrl);

                // A streak between -2 and 2 yields 0, which leaves the badge empty and INVISIBLE.
                int iconRes = getResIconForCount(role.pkSeriesWinCount);
                pkTitleView.setImageResource(iconRes);
                pkTitleView.setVisibility(iconRes == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        /**
         * Maps a streak count to a badge, with positive counts for wins and negative counts for
         * losses. Counts 3 to 11 index winIcons by count minus 3, so 10 gives win_10, and 11
         * shares index 8 with every larger count. Counts -3 to -11 index failIcons the same way by
         * absolute value, so -5 gives fail_5. Anything from -2 to 2 gives 0.
         */
        public int getResIconForCount(int kills) {

            if (kills >= 3 && kills <= 11) return winIcons[kills - 3];
            if (kills > 11) return winIcons[8];

            if (kills <= -3 && kills >= -11) return failIcons[kills * -1 - 3];
            if (kills < -11) return failIcons[8];

            return 0;
        }
    }

    /**
     * One round row: result icon, start time, divider, and three avatars per side, none of them
     * clickable.
     */
    public static class RoundHolder {
        public View rootView;
        public ImageView resultIcon;
        public TextView pkTimeView;
        public AvatarImageView teammateAvatar1;
        public AvatarImageView teammateAvatar2;
        public AvatarImageView teammateAvatar3;
        public AvatarImageView enemyAvatar1;
        public AvatarImageView enemyAvatar2;
        public AvatarImageView enemyAvatar3;
        public View dividerView;

        public RoundHolder(View rootView) {
            this.rootView = rootView;
            resultIcon = (ImageView) rootView.findViewById(R.id.pk_result_img);
            teammateAvatar1 = (AvatarImageView) rootView.findViewById(R.id.teammate_avatar1);
            teammateAvatar2 = (AvatarImageView) rootView.findViewById(R.id.teammate_avatar2);
            teammateAvatar3 = (AvatarImageView) rootView.findViewById(R.id.teammate_avatar3);
            pkTimeView = (TextView) rootView.findViewById(R.id.pk_time);
            enemyAvatar1 = (AvatarImageView) rootView.findViewById(R.id.enemy_avatar1);
            enemyAvatar2 = (AvatarImageView) rootView.findViewById(R.id.enemy_avatar2);
            enemyAvatar3 = (AvatarImageView) rootView.findViewById(R.id.enemy_avatar3);
            teammateAvatar1.setOnClickListener(null);
            teammateAvatar2.setOnClickListener(null);
            teammateAvatar3.setOnClickListener(null);
            enemyAvatar1.setOnClickListener(null);
            enemyAvatar2.setOnClickListener(null);
            enemyAvatar3.setOnClickListener(null);

            // The divider below the row, toggled by bindRound from the caller's showDivider flag.
            dividerView = rootView.findViewById(R.id.line_ok_divider);
        }

        public void bindRound(PKRound round, boolean showDivider) {
            // The row is hidden when the round is null or when either side's list is null or
            // empty. GONE takes no space, so the remaining rows close up.
            boolean noData = round == null || (round.teammates == null || round.teammates.isEmpty())
                    || (round.enemys == null || round.enemys.isEmpty());
            if (noData) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(round.isWin() ? R.drawable.channel_feed_pk_winner
                        : R.drawable.channel_feed_pk_loser);

                // The start time is stored in seconds and multiplied by 1000L into milliseconds as
                // a long.
                pkTimeView.setText(DateUtil.formatDateTime(round.pkStartTime*1000L));

                dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);

                //teammates
                List<PKGameRole> teammates = round.teammates;
                int tcount = teammates != null ? teammates.size() : 0;
                // One or two teammates fill the slots in list order, with the rest INVISIBLE.
                // Three teammates put members 1 and 2 in the first two slots and member 0 in the
                // third, the same order as CardPK1Record's TeamHolder. More than three matches no
                // case, so all three avatars keep what they last showed.
                switch (tcount) {
                    case 1:
                        teammateAvatar1.setVisibility(View.VISIBLE);
                        teammateAvatar1.setAsyncImageUrl(teammates.get(0).avatarUrl);
                        teammateAvatar2.setVisibility(View.INVISIBLE);
                        teammateAvatar3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        teammateAvatar1.setVisibility(View.VISIBLE);
                        teammateAvatar1.setAsyncImageUrl(teammates.get(0).avatarUrl);
                        teammateAvatar2.setVisibility(View.VISIBLE);
                        teammateAvatar2.setAsyncImageUrl(teammates.get(1).avatarUrl);
                        teammateAvatar3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        teammateAvatar1.setVisibility(View.VISIBLE);
                        teammateAvatar1.setAsyncImageUrl(teammates.get(1).avatarUrl);
                        teammateAvatar2.setVisibility(View.VISIBLE);
                        teammateAvatar2.setAsyncImageUrl(teammates.get(2).avatarUrl);
                        teammateAvatar3.setVisibility(View.VISIBLE);
                        teammateAvatar3.setAsyncImageUrl(teammates.get(0).avatarUrl);
                        break;
                    case 0:
                        teammateAvatar1.setVisibility(View.VISIBLE);
                        teammateAvatar1.setAsyncImageUrl("");
                        teammateAvatar2.setVisibility(View.INVISIBLE);
                        teammateAvatar3.setVisibility(View.INVISIBLE);
                        break;
                }

                //enemys
                List<PKGameRole> enemys = round.enemys;
                int ecount = enemys != null ? enemys.size() : 0;
                // Enemies follow the same slot rules as teammates: the rotated order for three,
                // and no change for more than three.
                switch (ecount) {
                    case 1:
                        enemyAvatar1.setVisibility(View.VISIBLE);
                        enemyAvatar2.setVisibility(View.INVISIBLE);
                        enemyAvatar3.setVisibility(View.INVISIBLE);
                        enemyAvatar1.setAsyncImageUrl(enemys.get(0).avatarUrl);
                        break;
                    case 2:
                        enemyAvatar1.setVisibility(View.VISIBLE);
                        enemyAvatar2.setVisibility(View.VISIBLE);
                        enemyAvatar1.setAsyncImageUrl(enemys.get(0).avatarUrl);
                        enemyAvatar2.setAsyncImageUrl(enemys.get(1).avatarUrl);
                        enemyAvatar3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        enemyAvatar1.setVisibility(View.VISIBLE);
                        enemyAvatar1.setAsyncImageUrl(enemys.get(1).avatarUrl);
                        enemyAvatar2.setVisibility(View.VISIBLE);
                        enemyAvatar2.setAsyncImageUrl(enemys.get(2).avatarUrl);
                        enemyAvatar3.setVisibility(View.VISIBLE);
                        enemyAvatar3.setAsyncImageUrl(enemys.get(0).avatarUrl);
                        break;
                    case 0:
                        enemyAvatar1.setVisibility(View.VISIBLE);
                        enemyAvatar2.setVisibility(View.INVISIBLE);
                        enemyAvatar3.setVisibility(View.INVISIBLE);
                        enemyAvatar1.setAsyncImageUrl("");
                        break;
                }


            }

        }
    }
}
