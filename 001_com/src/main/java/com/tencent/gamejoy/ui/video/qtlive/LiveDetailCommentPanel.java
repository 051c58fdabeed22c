/*
 * Adapts the shared comment panel for a live-video page. It inserts a gift text view next to the
 * input box, restyles margins and padding, and switches between a normal mode (gift view shown,
 * send and face buttons hidden) and a popup mode for typing. Reply fields are reset in normal
 * mode, and draftText is written back into the input when popup mode opens during a reply. While
 * videoAvailable is false, the panel consumes every touch and shows a toast on each press.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;

public class LiveDetailCommentPanel extends GameJoyCommentPanel {

    /**
     * Created in initGiftView and inserted into the input container's parent; callers supply its
     * text and click handling.
     */
    public TextView giftView;
    
    /**
     * When false, dispatchTouchEvent consumes every touch, so no child view receives it.
     */
    public boolean videoAvailable = true;
    
    /**
     * In TV mode the gift view stays hidden; switchToNormalMode checks this flag before showing
     * it.
     */
    private boolean tvMode;
    
    private Context context;
    
    public LiveDetailCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public LiveDetailCommentPanel(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }


    /**
     * replyUin is -1 when no reply is active, and any larger value lets the mode switches touch
     * the input text. The first switchToNormalMode call from initLayout sees the default 0, so the
     * input is cleared once and replyUin then becomes -1.
     */
    public long replyUin;
    public long replyMsgId;
    public String replyNick;
    
    /**
     * initGiftView must run before switchToNormalMode, which dereferences giftView.
     * inputContainer, inputEditText, sendButton and faceButton are inherited from
     * GameJoyCommentPanel.
     */
    private void initLayout()
    {
        
        initGiftView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        params.leftMargin = (int)context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);
        params.rightMargin = (int)context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);
        params.height = (int) context.getResources().getDimension(R.dimen.video_like_edittext_continer_height);
        
        switchToNormalMode();
        
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) inputEditText.getLayoutParams();
        params2.bottomMargin = (int)context.getResources().getDimension(R.dimen.video_like_edittext_margin_bottom);
        params2.height = (int)context.getResources().getDimension(R.dimen.video_like_edittext_height);
        
        inputEditText.setPadding(
                (int)context.getResources().getDimension(R.dimen.video_like_edittext_padding_left), 
                0,
                0, 
                (int)context.getResources().getDimension(R.dimen.video_like_edittext_padding_bottom));
        
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
        params1.rightMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);
        
        
    }
    
    /**
     * Hides the gift view at once when TV mode is turned on. Turning it off does not show the view
     * again until switchToNormalMode runs.
     */
    public void setIsTV(boolean isTv)
    {
        tvMode = isTv;
        if(giftView != null  && isTv == true)
        {
            giftView.setVisibility(View.GONE);
        }
    }
    
    /**
     * The view is added at index 1 of the input container's parent, so it sits just after that
     * parent's first child; the cast requires the parent to be a LinearLayout. Its layout params
     * are read after addView, so they are the LinearLayout params the parent generated. The text
     * size of 17 is in scaled pixels, the default unit of setTextSize.
     */
    @SuppressLint("NewApi")
	private void initGiftView()
    {
        if(giftView == null)
        {
            giftView = new TextView(context);
            ((LinearLayout) inputContainer.getParent()).addView(giftView, 1);
            Resources resources = context.getResources();
            
            giftView.setTextColor(resources.getColor(R.color.feed_operation_text_color));
            giftView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gift_giving
                     , 0, 0, 0);
            giftView.setCompoundDrawablePadding((int) resources.getDimension(R.dimen.video_like_padding_left));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) giftView
            .getLayoutParams();
            params.leftMargin = (int) resources
                    .getDimension(R.dimen.video_like_text_margin_left);
            params.rightMargin = (int) resources
                    .getDimension(R.dimen.video_like_text_margin_right);
            
            giftView.setTextSize(17);
            
            
        }
    }
    
    /**
     * Hides the gift view, shows the send and face buttons, drops the right margin and uses the
     * popup left margin.
     */
    public void switchToPopupMode()
    {   
        giftView.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        faceButton.setVisibility(View.VISIBLE);
        
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        params.rightMargin = 0;
        params.leftMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_left_popup);
        
        faceButton.setPadding(
                0, 
                (int)context.getResources().getDimension(R.dimen.live_like_face_padding_top) , 
                (int)context.getResources().getDimension(R.dimen.video_like_face_padding_right),
                0);
        // The saved draft is written back only while a reply is active.
        if(replyUin > -1)
        {
            inputEditText.setText(draftText);
        }

    }
    
    /**
     * Shows the gift view unless in TV mode, hides both buttons, gives the input equal side
     * margins, and resets the reply target to -1 ids and an empty nickname.
     */
    public void switchToNormalMode()
    {
        if(tvMode == false)            
            giftView.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        faceButton.setVisibility(View.GONE);
        
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        params.leftMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_left);
        params.rightMargin =(int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_left);
        
        // If a reply was active, the input is cleared first, so draftText is read from the
        // now-empty field.
        if(replyUin > -1)
        {
            inputEditText.setText(null);
            draftText = inputEditText.getText().toString();
        }
    	replyUin = -1;
    	replyMsgId = -1;
    	replyNick = "";
    }
    
    private String draftText;
    
    
    
    /**
     * A long toast appears on each ACTION_DOWN while the video is unavailable. Move and up events
     * are consumed silently, so children never see any part of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!videoAvailable)
        {
            if(ev.getAction() == MotionEvent.ACTION_DOWN)
                Toast.makeText(context, "视频已删除", Toast.LENGTH_LONG).show();
            return true;
        }
        else 
            return super.dispatchTouchEvent(ev);
    }
}
