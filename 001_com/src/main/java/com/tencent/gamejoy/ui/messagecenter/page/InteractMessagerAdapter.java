/*
 * Renders notification-center entries into reusable list rows, each entry being a TNotifyMsgInfo
 * whose msgContent holds a TNotifyMsgContentInfo. getView inflates a row once and caches its
 * subviews in a Holder kept as the view's tag. It then decodes the content: through ZoneMsgParse
 * for businessId 301–307, or by reading JCE bytes for other ids. Three passes follow, keyed by
 * msgType, then businessId, then id ranges, and each sets subview visibility and text, so a later
 * pass can undo an earlier one. One shared click listener reads the Holder back from the clicked
 * row and, for in-range ids with no jump target, shows msgExtInfo in a one-button dialog.
 */
package com.tencent.gamejoy.ui.messagecenter.page;

import TelreZo.TNotifyMsgContentInfo;

import NotifyCenterProto.TNotifyMsgInfo;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.notifycenter.NotifyCenterManager;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.messagecenter.datas.MsgCenterData;
import com.tencent.gamemgc.model.msgcenter.ZoneMsgParse;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartAvatar;

import java.util.Iterator;
import java.util.List;

public class InteractMessagerAdapter extends SafeAdapter<TNotifyMsgInfo> {
	/**
	 * Rows are recycled, so a subview that one item left hidden or visible keeps that state for
	 * the next item unless getView or a bind helper sets it again.
	 */
	public static class Holder {
		public int position = 0;
		public GamejoyAvatarImageView avatar;
		public TextView title;
		public CellTextView content;
		public TextView time;
		public CellTextView previewText;
		public TextView likeText;
		public GameJoyAsyncMarkImageView previewVideo;
		public GroupChartAvatar groupAvatar;
		/**
		 * The bound item is read back by ItemClickListener; contentInfo is the decoded content, or
		 * null if decoding failed.
		 */
		public TNotifyMsgInfo item;
		public TNotifyMsgContentInfo contentInfo;
		public ViewGroup layout;
		public CellTextView broadcastText;
	}

	/**
	 * Used for color resources, dip-to-pixel sizes and as the dialog's context; row inflation uses
	 * the application context instead.
	 */
	TActivity activity = null;

	public InteractMessagerAdapter(TActivity activity) {
		this.activity = activity;
	}

	/**
	 * True only for 301 to 307 inclusive: 300 gives false and 307 gives true. A null argument
	 * returns false instead of failing on unboxing.
	 */
	private Boolean isNotifyTypeInRange(Integer nType) {
		if (nType == null) return false;

		return (nType >= 301 && nType <= 307);
	}

	/**
	 * Scans the manager's whole list on every row bind and needs both uid and timestamp to match.
	 * A null item or a null userInfo counts as no match.
	 */
	private Boolean isDuplicateNotify(TNotifyMsgInfo tNotifyMsgInfo) {
		if (tNotifyMsgInfo == null || tNotifyMsgInfo.userInfo == null) {
			return false;
		}
		List<MsgCenterData> allParcelNotifyData;
		allParcelNotifyData = NotifyCenterManager.getInstance()
				.getMsgCenterDataList();
		for (Iterator<MsgCenterData> iterator = allParcelNotifyData.iterator(); iterator
				.hasNext();) {
			MsgCenterData centerData = iterator.next();
			if (centerData.uid == tNotifyMsgInfo.userInfo.uid
					&& centerData.timestamp == tNotifyMsgInfo.timestamp) {
				return true;
			}
		}

		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The Holder is built only when a new row is inflated; recycled rows reuse the Holder
		// already in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_notifycenter_item, null);
			Holder holder = new Holder();
			holder.avatar = (GamejoyAvatarImageView) convertView
					.findViewById(R.id.user_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.notify_title);
			holder.content = (CellTextView) convertView
					.findViewById(R.id.notify_content);
			holder.time = (TextView) convertView.findViewById(R.id.notify_time);
			holder.previewText = (CellTextView) convertView
					.findViewById(R.id.preview_text);
			holder.likeText = (TextView) convertView
					.findViewById(R.id.notify_like);
			holder.previewVideo = (GameJoyAsyncMarkImageView) convertView
					.findViewById(R.id.preview_video);
			// The video marker is set up once per inflated row: a 22dp marker and images clipped
			// to a 65dp square. Bind helpers later turn the marker off for http previews.
			holder.previewVideo
					.setMarker(R.drawable.ic_video_marker_xsmall);
			holder.previewVideo
					.setMarkerPosition(1);

			holder.previewVideo
					.setMarkerSize(Tools.getPixFromDip(22.0F, activity),
							Tools.getPixFromDip(22.0F, activity));
			holder.previewVideo.getAsyncOptions().setClipSize(
					Tools.getPixFromDip(65.0F, activity),
					Tools.getPixFromDip(65.0F, activity));
			holder.previewVideo.setMarkerVisible(true);

			holder.groupAvatar = (GroupChartAvatar) convertView
					.findViewById(R.id.preview_group);
			holder.layout = (ViewGroup) convertView
					.findViewById(R.id.RelativeLayout02);
			holder.broadcastText = (CellTextView) convertView
					.findViewById(R.id.topic_broadcast_msg);
			convertView.setTag(holder);
		}

		TNotifyMsgInfo item = getItem(position);
		Holder tag = (Holder) convertView.getTag();

		// Computed before the null check; isDuplicateNotify returns false for a null item.
		Boolean isDuplicateNotify = isDuplicateNotify(item);

		tag.item = item;
		tag.position = position;
		if (item != null) {
			convertView.setVisibility(View.VISIBLE);
			// Base colors are set on every bind so that a recycled row does not keep the CT3 color
			// from an earlier duplicate item; the CT3 block below must come after them to win.
			tag.title.setTextColor(activity.getResources().getColor(
					R.color.notify_center_title));
			tag.content.setTextColor(activity.getResources().getColor(
					R.color.notify_center_content));
			tag.time.setTextColor(activity.getResources().getColor(
					R.color.notify_center_time));
			tag.previewText.setTextColor(activity.getResources().getColor(
					R.color.notify_center_preview));

			if (isDuplicateNotify) {
				tag.likeText.setTextColor(activity.getResources().getColor(
						R.color.CT3));
				tag.title.setTextColor(activity.getResources().getColor(
						R.color.CT3));
				tag.content.setTextColor(activity.getResources().getColor(
						R.color.CT3));
				tag.time.setTextColor(activity.getResources().getColor(
						R.color.CT3));
				tag.previewText.setTextColor(activity.getResources().getColor(
						R.color.CT3));
				tag.broadcastText.setTextColor(activity.getResources()
						.getColor(R.color.CT3));

			}

			TNotifyMsgContentInfo contentInfo = null;
			// Only ids 301–307 are parsed by msgType. A non-empty msgExtInfo is written over the
			// nickname in the item's own userInfo object, so that object keeps the new name.
			if (isNotifyTypeInRange(item.businessId)) {
				contentInfo = ZoneMsgParse.toSybNotifyMsgContentInfo(
						item.msgType, item.msgContent);
				if (contentInfo != null && item.userInfo != null
						&& !TextUtils.isEmpty(contentInfo.msgExtInfo)) {
					item.userInfo.nickName = contentInfo.msgExtInfo;
				}

			} else {
				// Other ids hold a JCE-encoded struct with UTF-8 strings; any exception while
				// reading leaves contentInfo null.
				try {
					contentInfo = new TNotifyMsgContentInfo();
					JceInputStream jceInputStream = new JceInputStream(
							item.msgContent);
					jceInputStream.setServerEncoding("utf-8");
					contentInfo.readFrom(jceInputStream);
				} catch (Exception e) {
					e.printStackTrace();
					contentInfo = null;
				}
			}

			// A null content is only logged here; the else branch further down hides the content
			// and like views for it.
			if (contentInfo == null) {
				Log.e("MsgAdapter(GameJoy)", "contentInfo为空");
			}

			// Reset because bindSystemNotice and bindSystemNoticeText hide the normal layout and
			// show the broadcast line.
			tag.layout.setVisibility(View.VISIBLE);
			tag.broadcastText.setVisibility(View.GONE);

			if (item.userInfo != null) {
				// Types 0, 11–13, 14 and 31 get a fixed local icon; every other type loads the
				// sender's face URL.
				if (item.msgType == 0 || isType11To13(item.msgType)
						|| isType14(item.msgType)
						|| 31 == item.msgType) {
					tag.avatar.setImageResource(R.drawable.message_game_online);
				} else {
					tag.avatar.setAsyncImageUrl(item.userInfo.face);
				}
				tag.avatar.setVipIconSmall(item.userInfo.flag);

				tag.title.setVisibility(View.VISIBLE);
				tag.title.setText(item.userInfo.nickName.trim());
			}

			tag.contentInfo = contentInfo;

			// The timestamp is taken as seconds and scaled to milliseconds in long arithmetic;
			// 1,500,000,000 × 1000 would overflow an int.
			tag.time.setText(DateUtil.formatRelativeTime(item.timestamp * 1000L));
			tag.time.setVisibility(View.VISIBLE);

			// Starts from content shown and video and group previews hidden, then lets the
			// following passes override this.
			if (contentInfo != null) {

				tag.content.setText(contentInfo.msgContent);

				tag.content.setVisibility(View.VISIBLE);
				tag.previewVideo.setVisibility(View.GONE);
				tag.groupAvatar.setVisibility(View.GONE);

				// First pass, on msgType alone.
				switch (item.msgType) {
				case 0:
				case 30:
				case 31:
				case 100:
					bindOfficialMsg(tag);
					break;
				case 1:
				case 6:
					showLikeOnly(tag);
					break;
				case 2:
				case 3:
					showContentOnly(tag);
					break;
				case 4:
				case 5:
				case 7:
				case 8:
				case 9:
					showContentOnly(tag);
					break;
				case 10: {
					// Type 10 merges sender and text into the content line, with two spaces
					// between them, and hides the title.
					String title = item.userInfo != null ? item.userInfo.nickName : "";
					tag.content.setText(title.trim() + "  "
							+ contentInfo.msgContent);
					bindTitleHidden(tag);
				}
					break;
				default:
					break;
				}

				// Second pass, on businessId; it runs after the msgType pass, so its preview
				// choice wins. For example, businessId 7 with msgType 104 goes through
				// bindByMsgType to bindCommentMsg.
				switch (item.businessId) {
				case 1:
				case 3:
					bindTextPreview(tag, contentInfo);
					break;
				case 2:
					bindImagePreview(tag, contentInfo);
					break;
				// 群
				case 4:
					if (item.msgType == 8 || item.msgType == 2) {
						bindGroupAvatar(tag, contentInfo);
					}

					break;
				case 7:
					bindByMsgType(tag, contentInfo, item, isDuplicateNotify);
					break;
				default:
					break;
				}

				
				// Third pass for ids 301–307: types 11–14 switch to the broadcast line. Likes (1
				// and 6) and every other type show a text preview.
				if (isNotifyTypeInRange(item.businessId)) {
					// 系统通知
					if (isType11To13(item.msgType) || isType14(item.msgType)) {
						bindSystemNoticeText(tag, contentInfo);
						
						// 点赞
					} else if (item.msgType == 1
							|| item.msgType == 6
							) {
						showLikeOnly(tag);
						bindTextOnly(tag, contentInfo);
						// 默认通知
					} else {
						showContentOnly(tag);
						bindTextOnly(tag, contentInfo);
					}

				} else {
					if (item.businessId == 3 && item.msgType == 2) {
						String msgJumpUri = "";
						if (contentInfo != null) {
							msgJumpUri = contentInfo.msgJump;
						}

						String host = Uri.parse(msgJumpUri).getHost();
						if (host != null && host.equalsIgnoreCase("channel")) {
							String path = Uri.parse(msgJumpUri).getPath();
							if (path != null) {
								if (path.equalsIgnoreCase("/detail")) {
									// 详情页把图片显示，若不是图片显示为文本
									if (item.userInfo != null) {
										tag.title
												.setText(item.userInfo.nickName
														.trim() + " 评论了");
									}
									String parse = android.net.Uri
											.parse(contentInfo.msgPreView)
											.getScheme();
									if (parse != null && parse.equals("http")) {
										tag.previewVideo
												.setVisibility(View.VISIBLE);
										tag.previewText
												.setVisibility(View.GONE);
										tag.previewVideo
												.setAsyncImageUrl(contentInfo.msgPreView);
										tag.previewVideo
												.setMarkerVisible(false);
									} else {
										tag.previewVideo
												.setVisibility(View.GONE);
										tag.previewText
												.setVisibility(View.VISIBLE);
										tag.previewText
												.setText(contentInfo.msgPreView);
									}
								} else if (path.equalsIgnoreCase("/list")) {
								}
							}
						}
					}
				}
				
			} else {

				// No decoded content: content and like are hidden, and the text preview is filled
				// from a freshly constructed struct instead of null, so that bindTextOnly can read
				// msgPreView.
				tag.content.setVisibility(View.INVISIBLE);
				tag.likeText.setVisibility(View.INVISIBLE);

				bindTextOnly(tag, new TNotifyMsgContentInfo());

				if (isType11To13(item.msgType) || isType14(item.msgType)) {
					tag.title.setVisibility(View.INVISIBLE);
				}

			}
		} else {
			// A null item still gets the click listener; the listener finds a null item in the
			// Holder and does nothing.
			convertView.setVisibility(View.GONE);
		}
		// One listener is shared by all rows; it identifies the item through the row's Holder tag.
		convertView.setOnClickListener(clickListener);
		return convertView;
	}

	/**
	 * INVISIBLE rather than GONE, so the content line keeps its space in the layout.
	 */
	public void showLikeOnly(Holder tag) {
		tag.likeText.setVisibility(View.VISIBLE);
		tag.content.setVisibility(View.INVISIBLE);
	}

	@SuppressWarnings("deprecation")
	private void bindSystemNotice(Holder tag, TNotifyMsgContentInfo contentInfo) {
		tag.likeText.setVisibility(View.GONE);
		tag.title.setVisibility(View.VISIBLE);
		tag.title.setText("游小宝");
		tag.content.setVisibility(View.GONE);
		tag.layout.setVisibility(View.GONE);
		tag.broadcastText.setVisibility(View.VISIBLE);
		tag.broadcastText.setText(contentInfo.msgContent);
	}

	/**
	 * Type 109 uses the comment-gift wording and other types the general wording; the count comes
	 * from oper_nums. The preview is an image when the scheme is exactly "http", and text
	 * otherwise.
	 */
	public void bindGiftMsg(Holder tag, TNotifyMsgContentInfo contentInfo,
			TNotifyMsgInfo notifyInfo) {
		tag.likeText.setVisibility(View.VISIBLE);
		tag.content.setVisibility(View.GONE);

		if (notifyInfo.msgType == 109) {

			tag.likeText.setText("给你的评论送了" + notifyInfo.oper_nums
					+ "个");
		} else {
			tag.likeText.setText("给你送了" + notifyInfo.oper_nums
					+ "个");
		}

		String scheme = Uri.parse(contentInfo.msgPreView).getScheme();
		if (scheme != null && scheme.equals("http")) {
			tag.previewVideo.setVisibility(View.VISIBLE);
			tag.previewText.setVisibility(View.GONE);

			tag.previewVideo.setAsyncImageUrl(contentInfo.msgPreView);
			tag.previewVideo.setMarkerVisible(false);
		} else {
			tag.previewVideo.setVisibility(View.GONE);
			tag.previewText.setVisibility(View.VISIBLE);

			tag.previewText.setText(contentInfo.msgPreView);
		}
	}

	/**
	 * Overrides the nickname title set earlier with a fixed sender name; the avatar is left as
	 * getView set it.
	 */
	public void bindOfficialMsg(Holder tag) {
		tag.title.setText("游小宝");
		tag.likeText.setVisibility(View.INVISIBLE);
		tag.content.setVisibility(View.VISIBLE);
		tag.previewText.setVisibility(View.GONE);
	}

	public void showContentOnly(Holder tag) {
		tag.likeText.setVisibility(View.INVISIBLE);
		tag.content.setVisibility(View.VISIBLE);
	}

	/**
	 * Title, video and group preview become INVISIBLE, not GONE, so the row keeps its shape while
	 * the merged content line is shown.
	 */
	public void bindTitleHidden(Holder tag) {
		tag.likeText.setVisibility(View.GONE);
		tag.title.setVisibility(View.INVISIBLE);

		tag.content.setVisibility(View.VISIBLE);
		tag.previewText.setVisibility(View.GONE);
		tag.time.setVisibility(View.VISIBLE);

		tag.previewVideo.setVisibility(View.INVISIBLE);
		tag.groupAvatar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Leaves the marker's visibility as the recycled row had it.
	 */
	public void bindImagePreview(Holder tag, TNotifyMsgContentInfo contentInfo) {
		tag.previewText.setVisibility(View.GONE);
		tag.previewVideo.setVisibility(View.VISIBLE);
		tag.groupAvatar.setVisibility(View.GONE);

		tag.previewVideo.setAsyncImageUrl(contentInfo.msgPreView);
	}

	/**
	 * Unlike bindTextOnly, this also hides the like text.
	 */
	public void bindTextPreview(Holder tag, TNotifyMsgContentInfo contentInfo) {
		tag.previewText.setVisibility(View.VISIBLE);
		tag.previewVideo.setVisibility(View.GONE);
		tag.groupAvatar.setVisibility(View.GONE);

		tag.previewText.setText(contentInfo.msgPreView);

		tag.likeText.setVisibility(View.GONE);

	}

	/**
	 * Dereferences notifyMsgInfo.userInfo without a check, so callers must supply an item with a
	 * non-null userInfo. Type 106 uses the recommend wording and the other comment types use the
	 * commented wording.
	 */
	public void bindCommentMsg(Holder tag, TNotifyMsgContentInfo contentInfo,
			TNotifyMsgInfo notifyMsgInfo) {
		tag.groupAvatar.setVisibility(View.GONE);
		tag.likeText.setVisibility(View.GONE);

		if (notifyMsgInfo.msgType == 106) {
			tag.title.setText(notifyMsgInfo.userInfo.nickName.trim() + " 向你推荐");
		} else

		{
			tag.title.setText(notifyMsgInfo.userInfo.nickName.trim() + " 评论了");
		}

		String scheme = Uri.parse(contentInfo.msgPreView).getScheme();
		if (scheme != null && scheme.equals("http")) {
			tag.previewVideo.setVisibility(View.VISIBLE);
			tag.previewText.setVisibility(View.GONE);

			tag.previewVideo.setAsyncImageUrl(contentInfo.msgPreView);
			tag.previewVideo.setMarkerVisible(false);

		} else {
			tag.previewVideo.setVisibility(View.GONE);
			tag.previewText.setVisibility(View.VISIBLE);

			tag.previewText.setText(contentInfo.msgPreView);
		}
	}

	/**
	 * Dispatch for businessId 7, keyed by msgType; unlisted types leave the row as the earlier
	 * passes set it.
	 */
	public void bindByMsgType(Holder tag, TNotifyMsgContentInfo contentInfo,
			TNotifyMsgInfo notifyInfo, boolean isDuplicateNotify) {
		switch (notifyInfo.msgType) {
		case 101:
		case 109:
			bindGiftMsg(tag, contentInfo, notifyInfo);
			break;

		case 102:
			bindOfficialMsg(tag);
			break;

		case 103:
			bindTextPreview(tag, contentInfo);
			break;

		case 104:
		case 105:
		case 106:
			// 评论类
			bindCommentMsg(tag, contentInfo, notifyInfo);
			break;

		case 107:
		case 108:
			bindSystemNotice(tag, contentInfo);
			break;
		default:
			break;
		}

	}

	/**
	 * Shows msgPreView as text and hides the image and group previews; likeText is left unchanged.
	 */
	public void bindTextOnly(Holder tag, TNotifyMsgContentInfo contentInfo) {
		tag.previewText.setVisibility(View.VISIBLE);
		tag.previewVideo.setVisibility(View.GONE);
		tag.groupAvatar.setVisibility(View.GONE);
		tag.previewText.setText(contentInfo.msgPreView);
	}

	/**
	 * msgExtInfo is read as the group level: "3" gives 3, and a missing or non-numeric value
	 * leaves 0.
	 */
	public void bindGroupAvatar(Holder tag, TNotifyMsgContentInfo contentInfo) {
		tag.previewText.setVisibility(View.GONE);
		tag.previewVideo.setVisibility(View.GONE);
		tag.groupAvatar.setVisibility(View.VISIBLE);

		int level = 0;
		try {
			if (contentInfo != null && contentInfo.msgExtInfo != null) {
				level = Integer.parseInt(contentInfo.msgExtInfo);
			}
		} catch (Exception e) {
		}

		tag.groupAvatar.setGroupLevel(level);
		tag.groupAvatar.setAsyncImageUrl(contentInfo.msgPreView);
	}

	private Boolean isType11To13(int msgType) {
		return msgType == 11 || msgType == 12 || msgType == 13;
	}

	private boolean isType14(int msgType) {
		return msgType == 14;
	}

	/**
	 * Same layout as bindSystemNotice; used by the third pass for ids 301–307 with msgType 11–14.
	 */
	@SuppressWarnings("deprecation")
	private void bindSystemNoticeText(Holder tag,
			TNotifyMsgContentInfo contentInfo) {
		tag.likeText.setVisibility(View.GONE);
		tag.title.setVisibility(View.VISIBLE);
		tag.title.setText("游小宝");
		tag.content.setVisibility(View.GONE);
		tag.layout.setVisibility(View.GONE);
		tag.broadcastText.setVisibility(View.VISIBLE);
		tag.broadcastText.setText(contentInfo.msgContent);
	}

	/**
	 * Keeps the adapter reference so it can call the adapter's private range check and dialog. It
	 * parses msgContent again instead of using holder.contentInfo.
	 */
	public static class ItemClickListener implements View.OnClickListener {
		private InteractMessagerAdapter obj = null;

		public ItemClickListener(InteractMessagerAdapter o) {
			obj = o;
		}

		@Override
		public void onClick(View v) {

			// The instanceof check skips views whose tag is not a Holder from this adapter.
			if (v.getTag() instanceof Holder) {
				Holder holder = (Holder) v.getTag();

				if (holder.item != null
						&& obj.isNotifyTypeInRange(holder.item.businessId)) {
					TNotifyMsgContentInfo contentInfo = ZoneMsgParse.toSybNotifyMsgContentInfo(
							holder.item.msgType, holder.item.msgContent);

					// without a jump target the content is shown in a dialog
					if (contentInfo != null
							&& TextUtils.isEmpty(contentInfo.msgJump)) {
						obj.showContentDialog(contentInfo);
					}
				}
			}
		}
	}

	/**
	 * Created when the adapter is constructed; one instance serves every row.
	 */
	private View.OnClickListener clickListener = new ItemClickListener(this);

	/**
	 * The message is msgExtInfo, not msgContent, and the dialog uses the adapter's activity as its
	 * context and shows only an OK button.
	 */
	private void showContentDialog(TNotifyMsgContentInfo contentInfo) {
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.message = contentInfo.msgExtInfo;
		configuration.okButtonResIds[0] = R.string.str_ok;

		AlertDialogCustom alertDialogCustom = new AlertDialogCustom(
				activity, R.style.dialog,
				configuration);
		alertDialogCustom.showSingleButton(new DialogListener(this, alertDialogCustom));
		alertDialogCustom.show();
	}

	/**
	 * Clicking the button only dismisses the dialog it was created with.
	 */
	public static class DialogListener implements
			View.OnClickListener {
		private AlertDialogCustom dialog = null;
		private InteractMessagerAdapter obj = null;

		public DialogListener(InteractMessagerAdapter o, AlertDialogCustom d) {
			this.dialog = d;
			obj = o;
		}

		@Override
		public void onClick(View center) {
			dialog.dismiss();
		}
	}

}
