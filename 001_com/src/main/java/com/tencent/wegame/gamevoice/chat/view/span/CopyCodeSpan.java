/*
 * Rounded pill span that, on click, copies the code given at construction to the clipboard and
 * shows a fixed toast. It keeps no chat state.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.tencent.dsutils.misc.ClipboardUtils;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

public class CopyCodeSpan extends RoundedBackgroundSpan implements IChatSpan {
    private Context context;
    private String code;

    public CopyCodeSpan(Context context, Options options, String code) {
        super(options);
        this.context = context;
        this.code = code;
    }

    @Override
    public void onClick(View view, Rect widgetRect) {
        ClipboardUtils.savePlainText(context, code);
        WGToast.showToast("复制验证码成功");
    }

    /**
     * Empty, so binding changes nothing; the click uses only the stored context and code.
     */
    public void bind(ChatWrapper chatWrapper, Msg msg) {
    }
}
