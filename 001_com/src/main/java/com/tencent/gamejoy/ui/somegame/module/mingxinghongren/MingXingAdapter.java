/*
 * List adapter in which each StarsModuleInfo row shows up to three people, each paired with an
 * article. Rows are reused through a holder stored in the view tag. PeopleHolder binds one
 * person's avatar, name and article title and wires their clicks to the person page or the
 * article. MingXingRecommandView reuses PeopleHolder too. A fire button in each row posts event 1
 * through the event center.
 */
package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;

public class MingXingAdapter extends SafeAdapter<StarsModuleInfo> implements Observer {

    private static final String logTag = "Aston_" + MingXingAdapter.class.getSimpleName();

    private Context context;

    public MingXingAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarsViewHolder holder;
        // Rows are inflated only when there is nothing to recycle. A recycled convertView brings
        // back the holder tagged at inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_somegame_mingxing, null);
            holder = new StarsViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (StarsViewHolder) convertView.getTag();
        }
        StarsModuleInfo info = getItem(position);
        
        DLog.debug(logTag, "position:" + position + info);
        // Slot i is bound only when both hotPeople and hotDynamics reach index i, and otherwise it
        // is hidden. Example: three people with two dynamics show two slots.
        for (int i = 0; i < 3; i++) {
            if (info.hotPeople != null && info.hotPeople.length > i && 
                    info.hotDynamics != null && info.hotDynamics.length > i) {
                holder.holders[i].bind(context, info.hotPeople[i], info.hotDynamics[i]);
            } else {
                // A slot hidden here becomes visible again when a later bind receives a non-null
                // person.
                holder.holders[i].rootView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds one row's three person slots in the fixed order start1, start2, start3.
     */
    static class StarsViewHolder {
        private View rootView;
        private PeopleHolder[] holders;
        private View fireButton;

        public StarsViewHolder(Context context, View parent) {
            rootView = parent;
            holders = new PeopleHolder[3];
            holders[0] = new PeopleHolder(parent.findViewById(R.id.start1));
            holders[1] = new PeopleHolder(parent.findViewById(R.id.start2));
            holders[2] = new PeopleHolder(parent.findViewById(R.id.start3));
            fireButton = parent.findViewById(R.id.fire);
            // The fire button requests a refresh by sending an event addressed by
            // MingXingUIModule's class name.
            fireButton.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v) {
                    EventCenter.getInstance().notify(new EventSource(MingXingUIModule.class.getName()), 1, Event.EventRank.NORMAL);
                }});
        }
    }

    /**
     * Shared slot holder; its fields are public so callers can show or hide rootView directly.
     */
    public static class PeopleHolder {
        public View rootView;
        public AvatarImageView avatarView;
        public TextView nameView;
        public TextView articleView;

        public PeopleHolder(View parent) {
            rootView = parent;
            avatarView = (AvatarImageView) parent.findViewById(R.id.avatar);
            nameView = (TextView) parent.findViewById(R.id.name);
            articleView = (TextView) parent.findViewById(R.id.article_title);
        }

        public void bind(final Context context, final StarsModuleInfo.HotPeople people,
                final StarsModuleInfo.HotDynamic hotDynamic) {
            // A null person hides the whole slot.
            if (people == null) {
                rootView.setVisibility(View.GONE);
            } else {

                rootView.setVisibility(View.VISIBLE);
                avatarView.setAsyncImageUrl(people.user.avatarUrl);
                avatarView.setVipFlags(people.user.getBadgeFlag(), 1);
                nameView.setText(people.user.nickName);

                // A null dynamic hides the article title; MingXingRecommandView relies on this by
                // passing null.
                if (hotDynamic != null) {
                    articleView.setText(hotDynamic.dynamicTitle);
                    articleView.setVisibility(View.VISIBLE);
                } else {
                    articleView.setVisibility(View.GONE);
                }
                // Listeners are replaced on every bind and capture the final parameters, so a
                // recycled slot opens the person and article it currently shows.
                avatarView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        long uin =-1;
                        try {
                            uin = people.user.uin;
                        } catch (NumberFormatException e) {
                            DLog.debug(logTag, "uin转换出错" + people.user.uin);
                            return;
                        }
                        
                        // Opens the person center page for this user's uin.
                        PersonCenterActivity.start(context, uin);
                    }
                });
                articleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotDynamic != null) {
                            // The article's jump action opens it from an activity; otherwise
                            // the game's detail page opens.
                            if (hotDynamic.jumpAction != null && context instanceof Activity) {
                                // handleAction needs an Activity, hence the instanceof check
                                // before the cast.
                                UIModule.handleAction((Activity) context, hotDynamic.jumpAction);
                            } else {
                                QQGameDetailActivity.start(context, hotDynamic.gameId);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Forwards to onNotify, which does nothing in this adapter.
     */
    @Override
    public void receive(Event ev) {
        onNotify(ev);
    }

    @Override
    public void onNotify(Event ev) {
    }
}
