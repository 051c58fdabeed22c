/*
 * One followed user in a horizontal strip, built from a ChannelFollowUserInfosBean held as
 * rawData. convert2 binds the avatar, nickname and online animation, and wires the avatar. A tap
 * asks the server for the user's current channel and opens its chat. A long press masks the avatar
 * and shows a small "cancel follow" popup above it. Choosing the popup posts a
 * CancelChannelFollowEvent on the event bus, and dismissing the popup by any route removes the
 * masks.
 */
package com.tencent.wegame.channel.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.bean.ChannelFollowUserInfosBean;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.CancelChannelFollowEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.GetFollowUserCurrentChannelIdProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

public class ChannelFollowerItem extends BaseItem {

    /**
     * Width in pixels of the cancel popup, 70dp computed once from the application context when
     * the class loads; it is also used to center the popup over the avatar.
     */
    public static final float popupWidth = DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 70);

    public ChannelFollowerItem(Context context, Bundle extras, Object rawData, ItemMetaData meta, int index, String type) {
        super(context, extras, rawData, meta, index, type);
    }

    /**
     * Row clicks do nothing; taps are handled by the avatar listeners set in convert2.
     */
    @Override
    public void onClick(Context context) {

    }

    /**
     * Shows a progress dialog, then requests the followed user's current channel using the session
     * user's name and the follower's user_id. Both callbacks close the dialog. A channel_id above
     * zero opens that channel's chat, zero or less shows a toast that the user has left, and a
     * failed request shows a retry toast.
     */
    private void joinCurrentChannel() {
        final WGProgressDialog progressDialog = WGProgressDialog.show(context, "正在加载");
        ChannelFollowUserInfosBean info = (ChannelFollowUserInfosBean) rawData;
        String user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        new GetFollowUserCurrentChannelIdProtocol().postReq(new GetFollowUserCurrentChannelIdProtocol.Param(user_id, info.user_id), new ProtocolCallback() {
            @Override
            public void onFail(int errCode, String errMessage, @Nullable Object data) {
                handleFailure(errCode, errMessage, (GetFollowUserCurrentChannelIdProtocol.Result) data);
            }

            @Override
            public void onSuccess(Object data) {
                handleResult((GetFollowUserCurrentChannelIdProtocol.Result) data);
            }

            public void handleResult(GetFollowUserCurrentChannelIdProtocol.Result result) {
                progressDialog.cancel();
                if (result.channel_id > 0) {
                    ActivityOpenHelper.openChatLauncherDefault(context, result.channel_id);
                } else {
                    WGToast.showToast("追随失败，用户已离开频道！");
                }

                // Reported on every successful response, whether or not a channel was opened.
                StatisticUtils.report(600, 23490);
            }

            public void handleFailure(int errCode, String errMessage, @Nullable GetFollowUserCurrentChannelIdProtocol.Result result) {
                progressDialog.cancel();
                WGToast.showToast("追随失败，请重试！");
            }
        });
    }

    @Override
    protected void convert2(final ViewHolder holder, int position, int size, boolean first) {
        ChannelFollowUserInfosBean info = (ChannelFollowUserInfosBean) rawData;
        final LottieAnimationView animationView = (LottieAnimationView) holder.getView(R.id.online_status);
        WGImageLoader.displayCircleImage(info.user_logo_url, (ImageView) holder.getView(R.id.icon), R.drawable.access_default_image);
        holder.setText(R.id.tv_name, info.user_nick);
        // Only flag 1 counts as online; any other value is treated as offline.
        final boolean online = info.flag == 1;
        holder.setVisibility(R.id.online_status, online ? View.VISIBLE : View.GONE);
        if (online) {
            // The animation starts one second later, and only if the status view is still visible
            // then. An offline rebind in the meantime hides the view, so a reused row does not
            // start looping.
            MainLooper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (animationView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    animationView.setAnimation("online.json", LottieAnimationView.CacheStrategy.Weak);
                    // -1 keeps the animation repeating until cancelAnimation runs on an offline
                    // rebind.
                    animationView.setRepeatCount(-1);
                    animationView.playAnimation();
                }
            }, 1000);
        } else {
            // Stops any loop left over from an earlier online bind of this recycled view.
            animationView.cancelAnimation();
            animationView.clearAnimation();
        }

        ImageView imageView = (ImageView) holder.getView(R.id.icon);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setMaskVisibility(online, holder, View.VISIBLE);
                showCancelDialog(context, v, holder);
                // Returning true consumes the long press, so the click listener does not also fire
                // and join the channel.
                return true;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinCurrentChannel();
            }
        });
    }

    /**
     * The head mask follows visibility directly. The online mask shows only for an online user
     * being masked, so a GONE call always hides both masks.
     */
    private void setMaskVisibility(boolean online, ViewHolder holder, int visibility) {
        holder.setVisibility(R.id.iv_head_mask, visibility);
        holder.setVisibility(R.id.online_mask, (online && visibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    public CommonDialog createCancelDialog(Context context) {
        TextView contentView = new TextView(context);
        // The id lets showCancelDialog find this text view through dialog.findViewById to attach
        // its click handler.
        contentView.setId(R.id.tv_title);
        contentView.setTextColor(context.getResources().getColor(R.color.C1_GJ));
        contentView.setText("取消追随");
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.T5_GJ));
        contentView.setLineSpacing((int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 5), 1.0f);
        contentView.setBackgroundResource(R.drawable.cancel_follow_bg);
        CommonDialog dialog = new CommonDialog(context, R.style.wegame_dialog);
        dialog.setContentView(contentView);
        dialog.setWidth((int) popupWidth);
        // A dim of zero leaves the strip behind the popup undarkened.
        dialog.setDimAcount(0.0f);
        return dialog;
    }

    public void showCancelDialog(Context context, View view, final ViewHolder holder) {
        final CommonDialog dialog = createCancelDialog(context);
        if (dialog == null) {
            return;
        }
        dialog.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelFollowUserInfosBean info = (ChannelFollowUserInfosBean) rawData;
                CancelChannelFollowEvent event = new CancelChannelFollowEvent();
                // The follower's user_id goes into the event's channelId field.
                event.channelId = info.user_id;
                WGEventBus.getDefault().postObject(event);
                dialog.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        dialog.setGravity(Gravity.TOP | Gravity.LEFT);
        // x centers the popup on the avatar: with location[0] 100, a width of 200 and a popupWidth
        // of 210, x is 100 + (200 - 210) / 2 = 95. y starts one avatar height above the avatar's
        // top edge and moves 24dp down.
        dialog.setPosition((int) (location[0] + (view.getWidth() - popupWidth) / 2.0f), location[1] - view.getHeight() + (int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 24));
        dialog.show();
        // This listener clears both masks however the popup closes, including after the text tap
        // dismisses it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setMaskVisibility(false, holder, View.GONE);
            }
        });
    }
}
