/*
 * A download button that keeps the base info it was given and tells an optional listener when the
 * user taps it while it shows a particular label. After each state change it clears the text
 * paint's shader, shows full progress for state 7, and reapplies the stored default text colour.
 */
package com.tencent.gamemgc.common.ui.component;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 下载按钮，记录游戏基础信息，并在点击“下载”时回调监听器
 */
public class MGCDownloadButton extends DownloadButton {

    static final ALog.ALogger logger = new ALog.ALogger(
            MGCDownloadButton.class.getSimpleName());
    private TUnitBaseInfo unitBaseInfo;
    private int defaultTextColor;

    public MGCDownloadButton(Context context) {
        super(context);
    }

    public MGCDownloadButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MGCDownloadButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onClick(View view) {
        logger.debug("\u70b9\u51fb\u4e86\u4e0b\u8f7d...........:" + getText());
        // The listener fires only when the current text equals this literal, and it runs before
        // super.onClick, so it sees the button as it was before the click changed its state or
        // text.
        if ("\u4e0b\u8f7d".equals(getText())) {
            logger.debug("\u70b9\u51fb\u4e86\u4e0b\u8f7d...........");
            if (clickDownloadListener != null) {
                clickDownloadListener.onClickDownload(this);
            }
        }
        super.onClick(view);
        logger.debug("affter click:"+getText());
    }

    @Override
    public void setBaseInfo(TUnitBaseInfo info) {
        super.setBaseInfo(info);
        this.unitBaseInfo = info;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        logger.debug("setState:" + state);
        // Removes any shader left on the text paint before the new state is styled.
        getPaint().setShader(null);
        switch (state) {
            case 7: {
                updateStateStyle();
                break;
            }
        }
        // 0 means no default colour was set, so a stored colour of 0 is never reapplied; applied
        // last, a stored colour wins over any colour set earlier in this call.
        if (defaultTextColor != 0) {
            setTextColor(defaultTextColor);
        }
    }

    /**
     * The launch state ("启动") shows the button filled, as a finished download.
     */
    private void updateStateStyle() {
        showFullProgress();
    }

    @Override
    public void setDefaultTextColor(int color) {
        super.setDefaultTextColor(color);
        // Stored so that setState can restore it after each state change.
        this.defaultTextColor = color;
    }

    public TUnitBaseInfo getUnitBaseInfo() {
        return unitBaseInfo;
    }

    private OnClickDownloadListener clickDownloadListener;

    public void setOnClickDownloadListener(OnClickDownloadListener listener) {
        this.clickDownloadListener = listener;
    }

    public interface OnClickDownloadListener {
        public void onClickDownload(View view);
    }
}
