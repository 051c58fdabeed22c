/*
 * Binds a PK channel card that shows a single round: a title, the round's start time, and two team
 * panels, with the player's team on the left and the opponents on the right. setData takes only
 * the first round of the feed's PKInfo and hands it to PKInfoHolder. That holder sets the title
 * and time and calls one TeamHolder for each side. Each TeamHolder fills three RoleHolder avatar
 * slots and shows the first member's nickname, pvp level icon and level/power text. The holders
 * are built once in initView and reused on every setData call.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.feeds.detail.PKGameRole;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

import java.util.List;

/**
 * PK -- team VS team
 */
public class CardPK1Record extends BaseChannelTopicCard {

    private PKInfoHolder pkInfoHolder;

    public CardPK1Record(Context context, ChannelFeedsAdapter.OnViewClickLister listener) {
        super(context, listener);
    }

    @Override
    protected void initView() {
        super.initView();

        // Created here from the inherited view; setData assumes initView has already run and set
        // this holder.
        pkInfoHolder = new PKInfoHolder(view);

    }

    @Override
    public void setData(Object obj) {
        super.setData(obj);

        // instanceof is false for null, so a feed without PKInfo leaves the card as it was.
        if (feed != null && feed.extraInfo instanceof PKInfo) {
            PKInfo pkInfo = (PKInfo) feed.extraInfo;
            String title = pkInfo.content;

            List<PKRound> rounds = pkInfo.pkRounds;
            // Only the first round is shown. A null or empty round list leaves every view
            // unchanged.
            if (rounds != null && rounds.size() != 0) {
                PKRound round = rounds.get(0);
                pkInfoHolder.bindRound(round, title);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_pk_one___main_content;
    }

    /**
     * Adds nothing to the base class's click handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Holds the title, the time and the two team panels of the single-round layout.
     */
    public static class PKInfoHolder {
        public CellTextView title;
        public TeamHolder leftTeam;
        public TeamHolder rightTeam;
        public TextView pkTimeView;


        public PKInfoHolder(View rootView) {
            title = (CellTextView) rootView.findViewById(R.id.title);
            leftTeam = new TeamHolder(rootView.findViewById(R.id.roles_left));
            rightTeam = new TeamHolder(rootView.findViewById(R.id.roles_right));
            pkTimeView = (TextView) rootView.findViewById(R.id.pk_time);
        }

        public void bindRound(PKRound round, String title) {
            // The title view is null-checked because the layout may not contain it. The time view
            // is not checked, so it must exist in the layout.
            if (this.title != null) {
                this.title.setRichText(title, 0);
            }
            // pkStartTime is read as seconds and converted to milliseconds. The 1000L makes the
            // product a long, so 1,500,000,000 s becomes 1,500,000,000,000 ms without int
            // overflow.
            pkTimeView.setText(DateUtil.formatDateTime(round.pkStartTime*1000L));
            // The left panel shows the win or lose icon and the me marker. The right panel gets
            // the same isWin flag but hides both its result icon and the me marker.
            leftTeam.bindTeam(round.teammates, round.isWin(), true, false);
            rightTeam.bindTeam(round.enemys, round.isWin(), false, true);

        }
    }

    /**
     * Panel for one side: three avatar slots plus the details of that side's first member.
     */
    public static class TeamHolder {
        public View rootView;

        public RoleHolder[] roles;

        public RoleHolder role1;
        public RoleHolder role2;
        public RoleHolder role3;
        public ImageView meIcon;
        public TextView nicknameView;
        public GameJoyAsyncImageView pvpLevelView;
        public TextView powerView;
        public ImageView pkResultIcon;


        public TeamHolder(View rootView) {
            this.rootView = rootView;

            role1 = new RoleHolder(rootView.findViewById(R.id.avatar1));
            role2 = new RoleHolder(rootView.findViewById(R.id.avatar2));
            role3 = new RoleHolder(rootView.findViewById(R.id.avatar3));
            meIcon = (ImageView) rootView.findViewById(R.id.me);
            nicknameView = (TextView) rootView.findViewById(R.id.nickname);
            pvpLevelView = (GameJoyAsyncImageView) rootView.findViewById(R.id.pvp_level);
            powerView = (TextView) rootView.findViewById(R.id.role_power);
            pkResultIcon = (ImageView) rootView.findViewById(R.id.pk_result_img);

            // The level icon is not clickable, and a transparent image stands in while it loads or
            // if loading fails.
            pvpLevelView.setOnClickListener(null);
            pvpLevelView.setAsyncFailImage(R.color.transparent);
            pvpLevelView.setAsyncDefaultImage(R.color.transparent);

            roles = new RoleHolder[]{role1, role2, role3};
        }

        /**
         * A null or empty list hides the whole panel. Otherwise the panel is made visible and its
         * result icon is chosen from isWin.
         */
        public void bindTeam(List<PKGameRole> teamMembers, boolean isWin, boolean showResults, boolean hideMeIcon) {
            if (teamMembers == null || teamMembers.isEmpty()) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                pkResultIcon.setImageResource(isWin ? R.drawable.channel_feed_pk_winner : R.drawable.channel_feed_pk_loser);
                pkResultIcon.setVisibility(showResults ? View.VISIBLE : View.INVISIBLE);

                //bind role 1,2,3
                PKGameRole meRole = null;
                int teamSize = teamMembers.size();
                // Slot order depends on team size. With one or two members, they fill the slots in
                // list order and the empty slots go INVISIBLE. With three or more, members 1 and 2
                // take the first two slots and member 0 takes the third; for example, [A, B, C, D]
                // shows B, C, A and D is dropped. The first member is always the one whose details
                // are shown.
                if (teamSize == 1) {
                    role1.bindRole(teamMembers.get(0), true);
                    role2.bindRole(null, true);
                    role3.bindRole(null, true);
                    meRole = teamMembers.get(0);
                } else if (teamSize == 2) {
                    role1.bindRole(teamMembers.get(0), true);
                    role2.bindRole(teamMembers.get(1), true);
                    role3.bindRole(null, true);
                    meRole = teamMembers.get(0);
                } else if (teamSize >= 3) {
                    role1.bindRole(teamMembers.get(1), true);
                    role2.bindRole(teamMembers.get(2), true);
                    role3.bindRole(teamMembers.get(0), true);
                    meRole = teamMembers.get(0);
                } else {// 0==teamSize
                    role1.bindRole(null, true);
                    role2.bindRole(null, true);
                    role3.bindRole(null, true);

                }

                meIcon.setVisibility(hideMeIcon ? View.GONE : View.VISIBLE);
                nicknameView.setText(meRole != null ? meRole.nickname : "");
                pvpLevelView.setAsyncImageUrl(meRole != null ? meRole.pvpLevelUrl + "" : "");
                // The level icon stays visible unless a first member exists and has an empty level
                // URL.
                pvpLevelView.setVisibility(meRole == null || !TextUtils.isEmpty(meRole.pvpLevelUrl) ? View.VISIBLE
                        : View.GONE);
                powerView.setText(meRole != null ? meRole.getLevelAndPowerText() : "");
            }
        }
    }

    /**
     * One avatar slot: the member's avatar and job icon, neither clickable, with transparent
     * placeholders for the job icon.
     */
    public static class RoleHolder {
        public View rootView;
        public AvatarImageView avatarView;
        public GameJoyAsyncImageView jobIconView;


        public RoleHolder(View rootView) {
            this.rootView = rootView;
            avatarView = (AvatarImageView) rootView.findViewById(R.id.avatar);
            jobIconView = (GameJoyAsyncImageView) rootView.findViewById(R.id.job_icon);
            jobIconView.setAsyncFailImage(R.color.transparent);
            jobIconView.setAsyncDefaultImage(R.color.transparent);

            avatarView.setOnClickListener(null);
            jobIconView.setOnClickListener(null);
        }

        /**
         * A null role makes the slot INVISIBLE so that the other slots keep their places. The job
         * icon shows only when hasJob is true and the role has a job icon URL; every call in this
         * file passes true.
         */
        public void bindRole(PKGameRole role, boolean hasJob) {
            if (role == null) {
                rootView.setVisibility(View.INVISIBLE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                avatarView.setAsyncImageUrl(role.avatarUrl);
                jobIconView.setAsyncImageUrl(role.jobIconUrl);
                jobIconView.setVisibility(hasJob ? TextUtils.isEmpty(role.jobIconUrl) ? View.INVISIBLE : View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
