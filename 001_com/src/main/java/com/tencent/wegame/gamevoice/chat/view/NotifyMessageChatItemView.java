/*
 * Renders a system notification whose message content is a JSON object. Without pic_url, the text
 * view shows a colored label, the content and, when button_word is set, a NotifySpan action. With
 * pic_url, an image card shows the picture and a caption made of the label and the content; when
 * jump_url is set, a button opens the jump through NotifySpan. Every bind also reports the
 * notify_id as shown to StatisticUtils and the report-action service, so rebinding the same
 * message reports it again. bindWrapper must run before bind so that the span helper exists.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportActionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;
import com.tencent.wegame.gamevoice.chat.view.span.NotifySpan;
import com.tencent.wegame.greendao.model.Msg;

import java.util.Properties;

import org.json.JSONObject;

public class NotifyMessageChatItemView extends BaseChatItemView {

    @BindView(R.id.text)
    TextView mTextView;
    @BindView(R.id.buttonName)
    TextView buttonName;
    @BindView(R.id.msgTypeName)
    TextView msgTypeName;
    @BindView(R.id.image_view)
    RoundedImageView imageView;
    @BindView(R.id.image_mask)
    ImageView image_mask;

    private int labelColor;
    private ChatSpanHelper spanHelper;

    public NotifyMessageChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_notify;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);

        spanHelper = new ChatSpanHelper(context, wrapper);
        labelColor = context.getResources().getColor(R.color.C5_GJ);
        mTextView.setMovementMethod(new LinkTouchMovementMethod());
    }

    private void reportNotifyShown(String notifyId) {
        // The same three properties go to both report calls; report_type and report_count are
        // always "1".
        Properties p = new Properties();
        p.put("notify_id", notifyId);
        p.put("report_type", "1");
        p.put("report_count", "1");

        StatisticUtils.report("600", "23469", p);

        ReportActionServiceProtocol reportActionService = WGServiceManager.getInstance().getService(ReportActionServiceProtocol.class);
        // The service returned by getService is used without a null check, so it must be
        // registered.
        reportActionService.reportAction("mwegame", "channel_sys_notify", p);
    }

    @Override
    public void bind(ChatItem data) {
        super.bind(data);

        SpannableStringBuilder s = new SpannableStringBuilder();
        // Any exception in this block, such as content that is not valid JSON, is swallowed, so
        // the views keep whatever state was set before the failure.
        try {
            JSONObject object = new JSONObject(msg.getContent());
            // Missing keys default to empty strings and all but notify_id are trimmed; a missing
            // type defaults to 1.
            final String button_word = object.optString("button_word", "").trim();
            int type = object.optInt("type", 1);
            final String img_url = object.optString("pic_url", "").trim();
            final String jump_url = object.optString("jump_url", "").trim();
            final String content = object.optString("content", "").trim();
            final String notify_id = object.optString("notify_id", "");

            reportNotifyShown(notify_id);

            // Types 2, 3 and 4 each get their own label; 1 and every other value keep the default
            // label.
            String label = "[系统公告]";
            switch (type) {
                case 2:
                    label = "[官方]";
                    break;
                case 3:
                    label = "[活动]";
                    break;
                case 4:
                    label = "[通知]";
                    break;
                default:
            }

            View contentView = getContentView();
            // Background and padding are reset on every bind, 8dp at the sides and 4dp at top and
            // bottom, so a reused view does not keep an earlier message's style.
            contentView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            int tb = (int) DeviceUtils.dp2px(getContext(), 4);
            int lr = (int) DeviceUtils.dp2px(getContext(), 8);
            contentView.setPadding(lr, tb, lr, tb);
            if (TextUtils.isEmpty(img_url)) {
                mTextView.setVisibility(View.VISIBLE);
                setMediaVisibility(View.GONE);
                s.append(spanHelper.createColoredSpan(label, context.getResources().getColor(R.color.C5_GJ)));
                // Only type 3 gets the notify background drawable and content in C5_GJ; other
                // types color the content with C0_GJ and set the left padding to 0.
                if (type == 3) {
                    // 活动
                    getContentView().setBackgroundResource(R.drawable.chatitem_notify_bg);
                    s.append(spanHelper.createColoredSpan(content, context.getResources().getColor(R.color.C5_GJ)));
                } else {
                    s.append(spanHelper.createColoredSpan(content, context.getResources().getColor(R.color.C0_GJ)));
                    contentView.setPadding(0, tb, lr, tb);
                }
                // set action button name
                if (!TextUtils.isEmpty(button_word)) {
                    // The action span covers the whole button text and is bound to this message.
                    SpannableString span = buildNotifySpan(msg, button_word);
                    s.append(span);
                }

                mTextView.setText(s);
            } else {
                // setMediaVisibility shows all four media views first; the button is then hidden
                // again below when jump_url is empty.
                setMediaVisibility(View.VISIBLE);
                // image
                mTextView.setVisibility(View.GONE);
                // Setting the placeholder first replaces any picture left from an earlier bind
                // before displayImage is called.
                imageView.setImageResource(R.drawable.default_img_big);
                WGImageLoader.displayImage(img_url, imageView);

                // label
                msgTypeName.setText(label + content);

                if (!TextUtils.isEmpty(jump_url)) {
                    buttonName.setVisibility(View.VISIBLE);
                    // The button text can be empty even when jump_url is set, since the two keys
                    // are read separately.
                    buttonName.setText(button_word);
                    buttonName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Activity act = ChatWrapper.getActivity(wrapper);
                            if (act != null) {
                                // channelId stays null when the wrapper has no channel bean.
                                ChannelBean channel = ChatWrapper.getChannelBean(wrapper);
                                Long channelId = null;
                                if (channel != null) {
                                    channelId = channel.channel_id;
                                }
                                NotifySpan.openNotifyJump(act, jump_url, channelId, notify_id);
                            } else if (ChatWrapper.getContext(wrapper) != null) {
                                // This tip shows only when there is no Activity but the wrapper
                                // has a Context; with neither, the click does nothing.
                                ChatUtil.showUnsupportedOperateTips(context);
                            }
                        }
                    });
                } else {
                    // The listener is cleared too, so a reused view cannot fire an earlier
                    // message's jump.
                    buttonName.setVisibility(View.GONE);
                    buttonName.setOnClickListener(null);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows or hides the image, its mask, the button and the caption together; bind handles the
     * text view separately.
     */
    private void setMediaVisibility(int visibility) {
        imageView.setVisibility(visibility);
        image_mask.setVisibility(visibility);
        buttonName.setVisibility(visibility);
        msgTypeName.setVisibility(visibility);
    }

    public SpannableString buildNotifySpan(Msg msg, String text) {
        // The span's options come from the span helper, and the span covers the whole text.
        RoundedBackgroundSpan.Options options = spanHelper.buildSpanOptions();
        NotifySpan span = new NotifySpan(options);
        span.bind(wrapper, msg);

        SpannableString ss = new SpannableString(text);
        ss.setSpan(span, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
