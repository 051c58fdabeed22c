/*
 * Shows a channel home's publish bar in one of three layouts, chosen by an operate type, and opens
 * ChannelPublishBaseActivity publish screens when its controls are tapped. The constructor
 * inflates the layout and wires one listener per control. setChannelIds and updateOperateView
 * store the ids, type and sub type in fields that the listeners read only when tapped, so later
 * calls change what a tap does. checkClipboardUrl reads the clipboard and, when it holds an http
 * or https link, shows a popup above the single button that opens the video publish with that
 * link.
 */
package com.tencent.gamejoy.ui.channel.home.modules;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;

public class ChannelPublishOperateView extends LinearLayout {
    private static final String logTag = ChannelPublishOperateView.class.getSimpleName();
    /**
     * Last trimmed clipboard text; it keeps its old value when the clipboard is empty, and
     * PopupClickListener reads it when its popup is tapped.
     */
    String clipboardText = "";
    private TextView editTextView;
    private Button oneSendButton;
    private Button oneBattleButton;
    private Button fiveBattleButton;
    private View oneButtonLayout;
    private View twoButtonLayout;
    private View editLayout;
    /**
     * Set by updateOperateView and read by SendClickListener at tap time, so a tap follows the
     * latest type.
     */
    int operateType;
    int operateSubType;
    /**
     * Stays 0 until setChannelIds runs; every publish launch passes it along with gameId.
     */
    long channelId;
    long gameId;
    /**
     * Used to inflate the popup, reach the clipboard service and start the publish screens.
     */
    Context context;

    public ChannelPublishOperateView(Context context) {
        this(context, null);
    }

    public ChannelPublishOperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelPublishOperateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Passing this as root attaches the layout's views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.widget_channel_home_publish, this);
        // Has to follow the inflate, because the lookups search the children just added.
        initViews();
    }

    /**
     * 把各个控件查出来
     */
    private void initViews() {
        // type3,4,5,6 单个按钮的Layout
        oneButtonLayout = findViewById(R.id.one_button_layout);
        // type2 最外面的Layout
        twoButtonLayout = findViewById(R.id.two_button_layout);
        // 编辑Layout
        editLayout = findViewById(R.id.edit_layout);
        // type3,4,5,6 替代“建议发言...”的Button
        oneSendButton = (Button) findViewById(R.id.one_send_button);
        // Each listener keeps a reference to this view rather than copies of its fields, so ids
        // and types set after construction still reach the click.
        oneSendButton.setOnClickListener(new SendClickListener(this));
        // 按钮： 发起五局三胜
        fiveBattleButton = (Button) findViewById(R.id.show_five_battle);
        fiveBattleButton.setOnClickListener(new FiveBattleClickListener(this));
        // 按钮： 发起一局三胜
        oneBattleButton = (Button) findViewById(R.id.show_one_battle);
        oneBattleButton.setOnClickListener(new OneBattleClickListener(this));
        // 建议发言...（替代为发送按钮）
        editTextView = (TextView) findViewById(R.id.edittext_view);
        editTextView.setOnClickListener(new EditClickListener(this));
    }

    /**
     * Calls made before this send 0 for both ids.
     */
    public void setChannelIds(long channelId, long gameId) {
        this.channelId = channelId;
        this.gameId = gameId;
    }

    /**
     * 更新View
     */
    public void updateOperateView(int operateType, int operationSubType) {
        // Exactly one of the three layouts ends visible: type 1 and any unknown type show the edit
        // row, 2 shows the two battle buttons, and 3 to 6 show the single button with a label set
        // here.
        this.operateType = operateType;

        // Both values are stored before the null check, so clicks use them even when the layouts
        // were not found.
        this.operateSubType = operationSubType;
        if (oneButtonLayout != null && twoButtonLayout != null && editLayout != null) {
            if (operateType == 1) {
                // 普通状态下
                editLayout.setVisibility(View.VISIBLE);
                oneButtonLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
            } else if (operateType == 2) {
                // 两个按钮的样式
                twoButtonLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                oneButtonLayout.setVisibility(View.GONE);
            } else if (operateType == 3) {
                // 赠送按钮
                oneButtonLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
                // Only type 3 reads the sub type for its label; e.g. sub type 1 gives 求送体力, and
                // any value other than 0, 1 or 2, negatives included, gives 求送礼.
                if (operationSubType == 0) {
                    oneSendButton.setText("求送心");
                } else if (operationSubType == 1) {// 赠送"体力"
                    oneSendButton.setText("求送体力");
                } else if (operationSubType == 2) {// 赠送欢乐豆
                    oneSendButton.setText("求送欢乐豆");
                } else {
                    oneSendButton.setText("求送礼");
                }
            } else if (operateType == 4) {
                // 分享视频
                oneButtonLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
                oneSendButton.setText("分享视频");
            } else if (operateType == 5) {
                // 推荐游戏
                oneButtonLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
                oneSendButton.setText("推荐游戏");
            } else if (operateType == 6) {
                // 推荐频道
                oneButtonLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
                oneSendButton.setText("推荐频道");
            } else {
                // 其他未指明状态下，默认为普通状态下
                editLayout.setVisibility(View.VISIBLE);
                oneButtonLayout.setVisibility(View.GONE);
                twoButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    public void checkClipboardUrl() {
        // Copies the first clipboard item into clipboardText, writes it back as a plain text clip,
        // and shows the popup only when the text is an http or https link.
        if (context != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = cm.getPrimaryClip();
            if (data != null) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null && item.getText() != null) {
                    clipboardText = item.getText().toString().trim();
                }
            }
            // With an empty clipboard and no earlier text this writes an empty string clip.
            ClipData data1 = ClipData.newPlainText("text", clipboardText);
            cm.setPrimaryClip(data1);

            if (URLUtil.isHttpUrl(clipboardText) || URLUtil.isHttpsUrl(clipboardText)) {
                // 判断是否是URL，是再显示
                View contentView = LayoutInflater.from(context).inflate(R.layout.popup_recommand_layout_down, null);
                final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        true);

                TextView textViewUrl = (TextView) contentView.findViewById(R.id.textview_video_url);
                textViewUrl.setText(clipboardText);
                contentView.findViewById(R.id.popup_linearlayout).setOnClickListener(new PopupClickListener(this, popupWindow));
                // 关闭
                contentView.findViewById(R.id.tips_close_layout).setOnClickListener(new CloseClickListener(this, popupWindow));

                // The background is set so the focusable popup can close on an outside touch or
                // the back key on platform versions that need one.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // A spec of 0 is UNSPECIFIED with size 0, so the measured size is the content's
                // own wrap size before the popup lays it out.
                contentView.measure(0, 0);
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();

                int[] location = new int[2];
                oneSendButton.getLocationOnScreen(location);
                // Centres the popup over the button and puts its bottom at the button's top:
                // button left 100 and width 200 with popup width 300 gives x = 100 + 100 - 150 =
                // 50, and y is the button's top minus the popup height.
                int x = location[0] + oneSendButton.getWidth() / 2 - width / 2;
                int y = location[1] - height;

                // NO_GRAVITY makes x and y absolute screen coordinates, taken from the button's
                // current position.
                popupWindow.showAtLocation(oneSendButton, Gravity.NO_GRAVITY, x, y);
            }
        }
    }


    /**
     * The single button publishes what the channel's operate type asks for: a gift request (type 3,
     * the gift kind from the sub type), a video (4), a game (5) or a channel (6) recommendation.
     */
    private static class SendClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;

        SendClickListener(ChannelPublishOperateView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Maps the type to startPublish's fourth argument: 3 to 1 with the sub type as the
            // last argument, 5 to 6, 6 to 5, and 1, 2 or any unknown type to 0; type 4 opens the
            // video publish instead.
            switch (view.operateType) {
                case 3:
                    ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 1, 0, 0,
                            view.operateSubType);
                    break;
                case 4:
                    // Mode 0 with an empty link, where the clipboard popup uses mode 1 with the
                    // copied link.
                    ChannelPublishBaseActivity.startVideoPublish(view.context, view.channelId, 0, "");
                    break;
                case 5:
                    ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 6);
                    break;
                case 6:
                    ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 5);
                    break;
                default:
                    ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 0);
                    break;
            }
        }
    }

    /**
     * 发起五局三胜: a PK publish of five games (pk type 1, as ChannelPublishPKActivity reads it).
     */
    private static class FiveBattleClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;

        FiveBattleClickListener(ChannelPublishOperateView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Same call as the one-game launch except the fifth argument, 1 here and 0 there.
            ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 2, 1, 0, 0);
        }
    }

    /**
     * 发起一局: a PK publish of one game (pk type 0).
     */
    private static class OneBattleClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;

        OneBattleClickListener(ChannelPublishOperateView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 2, 0, 0, 0);
        }
    }

    /**
     * 建议发言...: the picture and text publish.
     */
    private static class EditClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;

        EditClickListener(ChannelPublishOperateView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Same launch as the default case of SendClickListener.
            ChannelPublishBaseActivity.startPublish(view.context, view.channelId, view.gameId, 0);
        }
    }

    /**
     * The copied link's popup opens the video publish with that link.
     */
    private static class PopupClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;
        private final PopupWindow popupWindow;

        PopupClickListener(ChannelPublishOperateView view, PopupWindow popupWindow) {
            this.view = view;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            // The popup is closed before the publish screen starts.
            popupWindow.dismiss();
            // Reads clipboardText at tap time, i.e. the text stored by the latest
            // checkClipboardUrl call.
            ChannelPublishBaseActivity.startVideoPublish(view.context, view.channelId, 1, view.clipboardText);
        }
    }

    /**
     * Closes the copied link's popup.
     */
    private static class CloseClickListener implements View.OnClickListener {
        private final ChannelPublishOperateView view;
        private final PopupWindow popupWindow;

        CloseClickListener(ChannelPublishOperateView view, PopupWindow popupWindow) {
            this.view = view;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            // Only dismisses; clipboardText keeps the copied link.
            popupWindow.dismiss();
        }
    }
}
