/*
 * Adapts a list of FollowInfo recommendations to rows showing avatar, name, an age badge, city,
 * reason and a followed or to-follow indicator. The adapter also serves as the list's item click
 * listener. The owning fragment sets the list and notifies changes, and rows are recycled through
 * a ViewHolder in each row's tag. A click opens the person's page by daVUin and reports two
 * statistics events.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.List;

public class RecommendFollowListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Context context;

    /**
     * Raw list whose elements are cast to FollowInfo. A null list reports zero items.
     */
    private List follows;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public RecommendFollowListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFollows(List follows) {
        this.follows = follows;
    }

    @Override
    public int getCount() {
        return follows != null ? follows.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return follows != null ? (FollowInfo) follows.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_follow_list, parent, false);
            // If inflation returns null, a blank view is returned so the list never gets a null
            // row.
            if (convertView == null) {
                return new View(DLApp.getAppContext());
            }
            ViewHolder holder = new ViewHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.recommend_follow_avatar);
            holder.avatar.setForeground(null);
            holder.nameView = (TextView) convertView.findViewById(R.id.recommend_follow_name);
            holder.ageView = (TextView) convertView.findViewById(R.id.recommend_follow_age);
            holder.locationView = (TextView) convertView.findViewById(R.id.recommend_follow_location);
            holder.reasonView = (TextView) convertView.findViewById(R.id.recommend_follow_reason);
            holder.hasFollowView = (TextView) convertView.findViewById(R.id.recommend_follow_has_follow);
            holder.toFollowView = (TextView) convertView.findViewById(R.id.recommend_follow_to_follow);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        FollowInfo follow = (FollowInfo) follows.get(position);
        if (holder != null && follow != null) {
            holder.nameView.setText(follow.getNickName());
            holder.avatar.setAsyncImageUrl(follow.getFace());
            // The age number has a suffix appended; for example, age 23 is shown as "23岁".
            holder.ageView.setText(follow.getAge() + "岁");
            holder.locationView.setText(follow.getCity());
            holder.reasonView.setText(follow.getReason());
            // Exactly one of the two indicators is visible: isFollowed true shows hasFollowView,
            // and false shows toFollowView.
            holder.hasFollowView.setVisibility(follow.isFollowed ? View.VISIBLE : View.GONE);
            holder.toFollowView.setVisibility(follow.isFollowed ? View.GONE : View.VISIBLE);
            // Gender 0 gets the _boy background and boyicon. Any other value, including unexpected
            // ones, gets the _girl background and grialicon.
            if (follow.getGender() == 0) {
                holder.ageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
                holder.ageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
            } else {
                holder.ageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
                holder.ageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
            }

            // userType bit flags: the bit with value 1 sets the first marker and the bit with
            // value 2 the second. For example, userType 3 sets both.
            boolean hasBaViewVip = (follow.getUserType() & 1) != 0;
            boolean hasBigViewVip = (follow.getUserType() & 2) != 0;
            holder.avatar.setVipMarker(hasBaViewVip, hasBigViewVip);
            holder.avatar.setMarkerPaddingOffset(0, 0);
        }

        return convertView;
    }

    private final class ViewHolder {
        AvatarImageView avatar;

        TextView nameView;

        TextView ageView;

        TextView locationView;

        TextView reasonView;

        TextView hasFollowView;

        TextView toFollowView;

    }

    /**
     * getItemAtPosition goes through the list's own adapter, so the lookup stays right even if
     * header views are added. A null item does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FollowInfo follow = (FollowInfo) parent.getItemAtPosition(position);
        if (follow != null) {
            PersonCenterActivity.start(context, follow.getDaVUin());
            MainLogicCtrl.statics.reportEventWithValue(2005, 1);
            // The reported rank is one-based, so the first row reports 1. The context is cast to
            // TActivity, so the adapter must be built with a TActivity context or a click throws
            // ClassCastException.
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, position+1,
                    String.valueOf(follow.getDaVUin()), "1211", new String[] {"04"} );
        }
    }
}
