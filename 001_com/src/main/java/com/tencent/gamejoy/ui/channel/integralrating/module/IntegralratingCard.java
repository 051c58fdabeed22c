/*
 * Card view that sums up a channel's ranking with up to five avatars of the top entries in one
 * row. Tapping the card itself opens ChannelIntegralRankActivity for the channel at the selected
 * index. The constructor stores parent and the other fields before it calls initView, which
 * inflates the layout into view only when parent is set. setData rebuilds the avatar row from a
 * PindaoIntegralRankInfo on each call, and bindRankIcon fills one icon slot per entry. As an
 * Observer it reacts to no event and removes itself from EventCenter in finalize.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import PindaoProto.TPindaoRankInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamejoy.ui.channel.integralrating.data.PindaoIntegralRankInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class IntegralratingCard extends ICard implements View.OnClickListener, Observer{

	private LinearLayout rankContainer;
	/**
	 * Icon slot ids in rank order. bindRankIcon indexes this array by rank, which is why setData
	 * caps the count at its length of 5.
	 */
	private int[] iconIds = { R.id.channel_integral_rating_icon1,
			R.id.channel_integral_rating_icon2,
			R.id.channel_integral_rating_icon3,
			R.id.channel_integral_rating_icon4,
			R.id.channel_integral_rating_icon5 };
	private long pindaoId = 0;
	// 响应点击事件
	private View.OnClickListener clickListener;
	private ViewGroup parent;
	/**
	 * Passed to the activity when the card is clicked, and updated from the panel adapter through
	 * setSelectedIndex.
	 */
	private int selectedIndex = 0;

	public IntegralratingCard(Context context, View.OnClickListener listener,
			long pindaoId, int selectedIndex, ViewGroup parent) {
		super(context);
		clickListener = listener;
		this.pindaoId = pindaoId;
		// parent has to be assigned before initView runs, because initView inflates only when it
		// is non-null.
		this.parent = parent;
		this.selectedIndex = selectedIndex;
		initView();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.channel_integral_rating_layout;
	}

	@Override
	protected void initView() {
		if (parent != null) {
			// Inflating against parent with attachToRoot false gives the root the parent's layout
			// params without adding it to the parent.
			view = LayoutInflater.from(context).inflate(
					R.layout.channel_integral_rating_layout, parent, false);
			rankContainer = (LinearLayout) view
					.findViewById(R.id.me_integral_rating_linear);
			// 为 最外层添加单击事件
			view.setOnClickListener(this);
		}
	}

	/**
	 * The card subscribes to no event; as an Observer, like the other channel cards, it can be
	 * unregistered in finalize.
	 */
	@Override
	public void onNotify(Event event) {
	}

	@Override
	protected void finalize() throws Throwable {
		EventCenter.getInstance().removeObserver(this);
		super.finalize();
	}

	@Override
	public void setData(Object data) {
		super.setData(data);
		// Other data types go only to the superclass and leave the avatars unchanged.
		if (data instanceof PindaoIntegralRankInfo) {
			// update rank data
			rankContainer.removeAllViews();
			// Example: 8 entries show 5 avatars, and 3 entries show 3 with the last two slots left
			// unbound.
			int rankCount = 5;
			// The container is cleared and a fresh icon row is inflated on each call, so repeated
			// binds never stack rows.
			if (data != null && data instanceof PindaoIntegralRankInfo
					&& ((PindaoIntegralRankInfo) data).tPindaoRankInfos != null
					&& ((PindaoIntegralRankInfo) data).tPindaoRankInfos.size() > 0) {
				// 如果数据有，才加载view
				View rankIcons = LayoutInflater.from(context).inflate(
						R.layout.channel_integral_rating_item, null);
				rankContainer.addView(rankIcons);

				if (((PindaoIntegralRankInfo) data).tPindaoRankInfos.size() > 5) {
					rankCount = 5;
				} else {
					rankCount = ((PindaoIntegralRankInfo) data).tPindaoRankInfos
							.size();
				}
				for (int i = 0; i < rankCount; i++) {
					bindRankIcon(rankIcons,
							((PindaoIntegralRankInfo) data).tPindaoRankInfos
									.get(i), i);
				}
			}
		}
	}

	private void bindRankIcon(View rankIcons, TPindaoRankInfo info, int rank) {
		// A null entry is skipped, and its slot stays unbound.
		if (rankContainer != null && info != null) {
			AvatarImageView rankIcon = (AvatarImageView) rankIcons
					.findViewById(iconIds[rank]);
			// 不改变原始图片， 将其填充
			rankIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			rankIcon.setAsyncImageUrl(info.userInfo.face);

			rankIcon.setVisibility(View.VISIBLE);

			// The entry is kept in the tag and given to the listener, so a tap on the icon knows
			// which user it stands for.
			rankIcon.setTag(info);
			rankIcon.setOnClickListener(new RankIconClickListener(this, info));

		}
	}

	@Override
	public void onClick(View v) {
		// Only a tap on the card root opens the activity; avatar taps go to RankIconClickListener.
		if (v == view) {
			ChannelIntegralRankActivity.start(context, pindaoId,selectedIndex);
		}
	}
}
