/*
 * Renders a private note as one spannable text made of an icon, the sender name, the content and
 * the time, or, when note_msg_type is 2, as a span built from a PinkExt parsed out of the note
 * content. A shield icon sits beside the text; tapping it asks for confirmation, then posts
 * ShieldUserNoteMsgProtocol for the note's sender, showing a progress dialog and then a toast with
 * the result. When the rendered text changes, bind schedules a one-shot layout pass that measures
 * the free space after the last line, and dingMsg then sets the text's bottom margin from that
 * space. bindWrapper must run before bind, which relies on the span helper and colors it sets.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.textspan.CenteredImageSpan;
import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.NoteExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PinkExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;
import com.tencent.wegame.gamevoice.chat.view.span.NameClickSpan;
import com.tencent.wegame.gamevoice.protocol.ShieldUserNoteMsgProtocol;
import com.tencent.wegame.greendao.model.DataExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.GamejoyUtils;

public class NoteChatItemView extends BaseChatItemView {

    @BindView(R.id.text)
    TextView mTextView;
    @BindView(R.id.iv_shield)
    ImageView ivShield;

    /**
     * Free width in pixels after the last text line, measured by deleteMsg; it stays -1 until the
     * first measurement.
     */
    private int lineEndSpaceWidth = -1;
    /**
     * Intrinsic width of the shield drawable, read in bindWrapper and compared with
     * lineEndSpaceWidth in dingMsg.
     */
    private int iconWidth = 0;

    private int secondaryTextColor;
    private int primaryTextColor;
    private int textSize;
    private ChatSpanHelper spanHelper;

    public NoteChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_note;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);

        mTextView.setMovementMethod(new LinkTouchMovementMethod());

        spanHelper = new ChatSpanHelper(context, wrapper);
        Resources res = context.getResources();
        primaryTextColor = res.getColor(R.color.C5_GJ);
        secondaryTextColor = res.getColor(R.color.C2_GJ);
        textSize = res.getDimensionPixelSize(R.dimen.T3_GJ);
        iconWidth = context.getResources().getDrawable(R.drawable.shield_icon).getIntrinsicWidth();
    }

    @Override
    public void bind(ChatItem data) {
        super.bind(data);

        // msg.dataExt must be a non-null NoteExt, or the cast or the type check throws.
        NoteExt noteExt = (NoteExt) (msg.dataExt);
        // The text shown before this bind is kept so the margin is measured again only when the
        // new text differs; binding the same text twice keeps the earlier margin.
        String lastTextContent = mTextView.getText() == null ? "" : mTextView.getText().toString();
        if (noteExt.note_msg_type == 2) {
            mTextView.setText(buildPinkNoteText(msg, noteExt, spanHelper));
            ivShield.setVisibility(View.GONE);
        } else {
            mTextView.setText(buildNoteText(noteExt, msg.getTime(), spanHelper, wrapper.chatContext.props.userId, primaryTextColor, secondaryTextColor, textSize));
            ivShield.setVisibility(View.VISIBLE);
        }
        String textContent = mTextView.getText() == null ? "" : mTextView.getText().toString();

        // Despite its name, deleteMsg removes nothing here; it only registers the layout listener
        // that recomputes the bottom margin.
        if (!lastTextContent.equals(textContent)) {
            TLog.d("NoteChatItemView", "lastTextContent:" + lastTextContent + ";textContent:" + textContent);
            deleteMsg();
        }

        // Each bind sets a new listener that captures this bind's noteExt, so the dialog names and
        // shields the current sender.
        ivShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WGDialogHelper.showSelectDialog(getContext(), "提示", String.format("屏蔽后，将会无法收到%s给你发的小纸条消息", noteExt.user_nick), "取消", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every dialog result other than BUTTON_NEGATIVE sends the request, so
                        // only that button cancels.
                        if (DialogInterface.BUTTON_NEGATIVE != which) {
                            shieldUser(noteExt.user_id);
                        }
                    }
                });
            }
        });


    }

    private void deleteMsg() {
        TLog.d("NoteChatItemView", "onGlobalLayoutLineEndIndex");
        // The last line's width is known only after layout, so the measurement waits for the next
        // global layout.
        mTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = mTextView.getViewTreeObserver();
                // The listener removes itself on its first call, so the margin is computed once
                // per scheduling; releases below API 16 only have removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= 16) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }

                // With no lines the index stays 0, and a null layout leaves lastLineWidth at 0, so
                // the whole measured width counts as free.
                int lastLineIndex = 0;
                if (mTextView.getLineCount() > 0) {
                    lastLineIndex = mTextView.getLayout().getLineCount() - 1;
                }

                int lastLineWidth = 0;
                Layout layout = mTextView.getLayout();
                if (layout != null) {
                    lastLineWidth = (int) layout.getLineWidth(lastLineIndex);
                }

                // Example: a measured width of 600 px and a last line of 450 px leave 150 px free.
                lineEndSpaceWidth = mTextView.getMeasuredWidth() - lastLineWidth;

                TLog.d("NoteChatItemView", mTextView.getText() != null ? mTextView.getText().toString() : "");
                TLog.d("NoteChatItemView", "getLineCount" + mTextView.getLayout().getLineCount() + ";lastLineWidth:" + lastLineWidth + ";lineEndSpaceWidth:" + lineEndSpaceWidth + ";iconWidth:" + iconWidth);

                dingMsg();

            }
        });

    }

    private void dingMsg() {
        TLog.d("NoteChatItemView", "resetMargin lineEndSpaceWidth:" + lineEndSpaceWidth);
        // The text view's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
        // Example with a 60 px icon: 40 px free is narrower than the icon and gives 28dp; 150 px
        // free gives 8dp, and 0 or a negative value also gives 8dp.
        if (lineEndSpaceWidth > 0 && iconWidth > lineEndSpaceWidth) {
            layoutParams.bottomMargin = (int) DeviceUtils.dp2px(getContext(), 28);
        } else {
            layoutParams.bottomMargin = (int) DeviceUtils.dp2px(getContext(), 8);
        }
        mTextView.setLayoutParams(layoutParams);
    }

    public CharSequence buildNoteText(NoteExt noteExt, long msgTime, ChatSpanHelper spanHelper, String userId, int primaryTextColor, int secondaryTextColor, int textSize) {
        if (noteExt == null) {
            return "";
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A single space carries the note icon as a CenteredImageSpan, built with 4dp converted to
        // pixels; SPAN_INCLUSIVE_EXCLUSIVE covers just that one character.
        int replacementSpanLeftMargin = (int) DeviceUtils.dp2px(context, 4);
        CenteredImageSpan rs = new CenteredImageSpan(context, R.drawable.private_note_msg_icon, 0, replacementSpanLeftMargin);
        int start = sb.length();
        sb.append(" ");
        sb.setSpan(rs, start, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        NameClickSpan.NameDesc desc = new NameClickSpan.NameDesc();
        // The name span carries the formatted nickname text, the sender id and primaryTextColor.
        desc.senderName = String.format("%s 给你传来小纸条：", noteExt.user_nick);
        desc.senderId = noteExt.user_id;
        desc.color = primaryTextColor;
        sb.append(spanHelper.buildNameSpanFromDesc(desc));

        // Null or empty content is skipped, so the time span then follows the name directly.
        if (!TextUtils.isEmpty(noteExt.msg_content)) {
            sb.append(noteExt.msg_content);
        }

        sb.append(spanHelper.buildTimeSpan(msgTime));


        return sb;
    }

    public CharSequence buildPinkNoteText(Msg msg, NoteExt noteExt, ChatSpanHelper spanHelper) {
        if (noteExt == null) {
            return "";
        }

        // The note content is parsed as a PinkExt, and buildPinkSpan takes both colors from this
        // view's fields.
        PinkExt pinkExt = (PinkExt) DataExt.getExt(noteExt.msg_content, PinkExt.class);

        return spanHelper.buildPinkSpan(msg, pinkExt, primaryTextColor, secondaryTextColor);
    }

    private void shieldUser(String targetUserId) {
        // The request names the current user and the user to shield.
        ShieldUserNoteMsgProtocol.Param param = new ShieldUserNoteMsgProtocol.Param(GamejoyUtils.getCurrentUserId(), targetUserId);

        // Both callbacks cancel this dialog; only success also calls notifyDelete before its
        // toast.
        final WGProgressDialog progressDialog = WGProgressDialog.show(getContext(), "  发送中。。。");
        new ShieldUserNoteMsgProtocol().postReq(param, new ProtocolCallback() {

            @Override
            public void onFail(int errCode, String errMsg, @Nullable Object result) {
                // On failure result may be null; casting null to ProtocolResult simply passes null
                // through.
                handleFailure(errCode, errMsg, (ProtocolResult) result);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((ProtocolResult) result);
            }

            public void handleSuccess(ProtocolResult result) {
                progressDialog.cancel();
                notifyDelete();
                showToast("已屏蔽！");
            }

            public void handleFailure(int errCode, String errMsg, @Nullable ProtocolResult result) {
                progressDialog.cancel();
                showToast("屏蔽失败！");
            }
        });

    }

}
