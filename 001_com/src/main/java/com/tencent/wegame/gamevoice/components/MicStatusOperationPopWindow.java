/*
 * A popup of seat-management actions for one mic seat in a channel. The constructor stores the
 * seat position, occupant, status and joined channel, then lays out one icon-and-label item per
 * requested Operation in a horizontal row, in list order. Tapping an item reports a statistic and
 * sends a SetMicPosStatusProtocol request with the channel, the seat and the matching set type.
 * The popup is dismissed right away, without waiting for the reply. On success the reply toasts
 * the item's message. On failure it toasts the server's message and calls requestMicListNotify for
 * the room.
 */
package com.tencent.wegame.gamevoice.components;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.dialog.UserCardDialog;
import com.tencent.wegame.gamevoice.protocol.SetMicPosStatusProtocol;

import java.util.List;

public class MicStatusOperationPopWindow extends PopupWindow {


    /**
     * MUTE and FORBIDEN send the mute and forbid set types. UNMUTE and UNFORBIDEN both send the
     * recover type and differ only in icon, label, statistic id and toast text.
     */
    public enum Operation {
        MUTE, FORBIDEN, UNMUTE, UNFORBIDEN
    }

    private int position;
    private MicUserInfosBean speaker;
    private MicStatusItem micStatus;
    private JoinChannelBean joinChannel;

    /**
     * joinChannel.channel_base_info must be set by the time an item is tapped, because every click
     * handler reads its channel_id.
     */
    public MicStatusOperationPopWindow(Context context, int position, MicUserInfosBean speaker, MicStatusItem micStatus, @NonNull JoinChannelBean joinChannel, @NonNull List<Operation> operations) {
        this.position = position;
        this.speaker = speaker;
        this.micStatus = micStatus;
        this.joinChannel = joinChannel;

        View content;

        LinearLayout root = new LinearLayout(context);

        root.setBackgroundResource(R.drawable.mic_status_operation_bg);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // The top padding comes from the D2_GJ dimension and the bottom padding is 2dp.
        root.setPadding(0, (int) context.getResources().getDimension(com.tencent.wegame.resource.R.dimen.D2_GJ), 0, (int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 2f));
        root.setGravity(Gravity.CENTER);

        for (Operation operation : operations) {
            // Each item is 70dp wide. An empty list gives an empty bar, and a repeated operation
            // gives a repeated item.
            root.addView(createOperationItem(operation), new LinearLayout.LayoutParams((int) DeviceUtils.dp2px(context, 70), LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        content = root;
        setContentView(content);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // On the older PopupWindow API, a non-null background together with focusable and
        // outside-touchable lets a touch outside dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private View createOperationItem(Operation operation) {
        // Inflated with no parent; its layout params come from the addView call in the
        // constructor.
        View content = LayoutInflater.from(ContextHolder.getApplicationContext()).inflate(R.layout.mic_status_operation_item, null);
        ImageView iconView = (ImageView) content.findViewById(R.id.icon);
        TextView titleView = (TextView) content.findViewById(R.id.text);
        switch (operation) {
            case MUTE:
                iconView.setImageResource(R.drawable.mute_mic);
                titleView.setText("禁止语音");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticUtils.report(600, 23947);
                        // The request is posted before dismiss, and its callback captures only the
                        // message and joinChannel, so the reply is still handled after the popup
                        // closes.
                        requestSetMicStatus(joinChannel.channel_base_info.channel_id
                                , position
                                , MicStatusItem.getMuteType()
                                , "此麦位已禁止语音");
                        dismiss();
                    }
                });
                break;
            case UNMUTE:
                iconView.setImageResource(R.drawable.unmute_mic);
                titleView.setText("打开语音");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticUtils.report(600, 23948);
                        requestSetMicStatus(joinChannel.channel_base_info.channel_id
                                , position
                                , MicStatusItem.getRecoverType()
                                , "麦位已打开语音");
                        dismiss();
                    }
                });
                break;
            case FORBIDEN:
                iconView.setImageResource(R.drawable.forbiden_mic);
                titleView.setText("关闭麦位");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticUtils.report(600, 23945);
                        requestSetMicStatus(joinChannel.channel_base_info.channel_id
                                , position
                                , MicStatusItem.getForbidenType()
                                , "麦位已关闭");
                        dismiss();
                    }
                });
                break;
            case UNFORBIDEN:
                iconView.setImageResource(R.drawable.unforbiden_mic);
                titleView.setText("打开麦位");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticUtils.report(600, 23946);
                        requestSetMicStatus(joinChannel.channel_base_info.channel_id
                                , position
                                , MicStatusItem.getRecoverType()
                                , "麦位已打开");
                        dismiss();
                    }
                });
                break;
        }
        return content;
    }

    /**
     * set_type is one of MicStatusItem's type values. message is shown only when the request
     * succeeds.
     */
    private void requestSetMicStatus(long channel_id
            , int mic_pos
            , int set_type
            , final String message) {
        SetMicPosStatusProtocol.Param param = new SetMicPosStatusProtocol.Param();
        param.channel_id = channel_id;
        param.mic_pos = mic_pos;
        param.set_type = set_type;
        new SetMicPosStatusProtocol().postReq(param, new ProtocolCallback<SetMicPosStatusProtocol.Result>() {

            @Override
            public void onSuccess(SetMicPosStatusProtocol.Result result) {
                showSuccessToast(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable SetMicPosStatusProtocol.Result data) {
                handleFailure(errCode, errMsg, data);
            }

            public void showSuccessToast(SetMicPosStatusProtocol.Result result) {
                WGToast.showToast(message);
            }

            public void handleFailure(int errCode, String errMsg, @Nullable SetMicPosStatusProtocol.Result data) {
                // The mic list request runs only when the channel info needed for voice_room_id is
                // present. The error toast is shown either way.
                if (joinChannel != null && joinChannel.channel_base_info != null) {
                    UserCardDialog.requestMicListNotify(joinChannel.channel_base_info.voice_room_id);
                }
                WGToast.showToast(errMsg);
            }
        });
    }
}
