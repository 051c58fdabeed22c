/*
 * A modal dialog where the user likes or dislikes a talk item and adds a comment. The caller
 * passes counts and weights through setVoteData, which sizes the two bars and restores an earlier
 * vote by clicking the matching button. Clicks, text changes and the buttons are handled by
 * separate listener classes that hold this dialog. submit needs a vote, turns down text over 140
 * characters, sends through protocolSend.addGameTalk with handler, then dismisses and reports
 * committed=true to the listener; a back press reports false.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TGameTalkInfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class GameTalkCommentDialog extends Dialog{
	/** 赞、踩按钮 */
	CheckedTextView likeCount,dislikeCount;
	/** 赞数、踩数 */
	int likeNum,dislikeNum;
	
	/** 用户选择类型(-1:未点赞; 0:点赞; 1:踩) */
	int voteType = -1;
	/** 是否已提交服务器 */
	boolean committed = false;
	/** 赞踩背景条 */
	private View likeBar,dislikeBar;
	/** 提交、取消按钮 */
	Button sendButton;
	private Button cancelButton;
	/** 评论输入框 */
	EditText commentEdit;
	/** 可输入字数 */
	TextView wordCount;
	/** 关联的说说 */
	private long talkId;

	/** 外部回调接口 */
	GameTalkCommentListener listener;
	
	private Context context;
	
	/**
	 * Receives the server reply to the addGameTalk request sent in submit.
	 */
	private Handler handler = new GameTalkCommentHandler(this);
	
	
	/**
	 * 说说点赞/踩评论框回调接口
	 */
	public interface GameTalkCommentListener{
		public void onVoteResult(boolean operSuccess,int vote,TGameTalkInfo info,int likeNum,int dislikeNum);
		/**
		 * committed is true when submit closes the dialog and false when Back does.
		 */
		public void onDismiss(GameTalkCommentDialog commentDlg, boolean committed);
	}
	
	public GameTalkCommentDialog(Context context) {
		super(context,R.style.dialog);
		initViews(context);
		// Taps outside do not close the dialog, so it closes only through send, cancel or Back.
		setCanceledOnTouchOutside(false);
	}
	
	private void initViews(Context context){
		this.context = context;
		setContentView(R.layout.game_talk_comment_view);
		
		likeBar = findViewById(R.id.game_talk_vs_bar_like);
		dislikeBar = findViewById(R.id.game_talk_vs_bar_dislike);
		likeCount = (CheckedTextView) findViewById(R.id.game_talk_bar_like_count);
		likeCount.setOnClickListener(new GameTalkCommentPositiveClickListener(this));
		dislikeCount = (CheckedTextView) findViewById(R.id.game_talk_bar_dislike_count);
		dislikeCount.setOnClickListener(new GameTalkCommentNegativeClickListener(this));
		wordCount = (TextView) findViewById(R.id.game_talk_comment_word_count);
		commentEdit=(EditText) findViewById(R.id.game_talk_comment_edittext);
		commentEdit.addTextChangedListener(new GameTalkCommentTextWatcher(this));
		sendButton=(Button) findViewById(R.id.game_talk_comment_send);
		sendButton.setOnClickListener(new GameTalkCommentSubmitClickListener(this));
		cancelButton=(Button) findViewById(R.id.game_talk_comment_cancel);
		cancelButton.setOnClickListener(new GameTalkCommentCancelClickListener(this));
	}
	

	/**
	 * 设置说说投票数据
	 * @param vote 用户选择类型
	 * @param likeNum 赞数目
	 * @param dislikeNum 踩数目
	 */
	public void setVoteData(long talkId,int vote,int likeNum,int dislikeNum,int likeWeight,int dislikeWeight){
		this.talkId = talkId;
		this.likeNum = likeNum;
		this.dislikeNum = dislikeNum;
		// The raw counts are shown as text; the bar sizes come from the separate weight arguments.
		likeCount.setText(Integer.valueOf(likeNum).toString());
		dislikeCount.setText(Integer.valueOf(dislikeNum).toString());
		
		//设置赞踩背景比重
		if (likeWeight != 0 || dislikeWeight != 0) {
			// The surrounding check keeps the division from running when both weights are zero.
			// For example, weights 3 and 1 give 0.75 for like and 0.25 for dislike.
			float likeWheight = (float)likeWeight / (float)(likeWeight + dislikeWeight);
			float dislikeWheight = (float)1 - likeWheight;
			setWeights(likeWheight, dislikeWheight);
		}
		
		//设置选中状态
		if (vote == 0) {
			// The stored count drops by one, never below zero, before performClick selects the
			// button again. For example, vote 0 with likeNum 5 stores 4 and then clicks the like
			// button.
			this.likeNum = Math.max(0, this.likeNum-1);
			likeCount.performClick();
		}else if (vote == 1) {
			this.dislikeNum = Math.max(0, this.dislikeNum-1);
			dislikeCount.performClick();
		}
	}
	
	/**
	 * 设置说说赞踩比重条
	 * @param likeWeight
	 * @param dislikeWeight
	 */
	final void setWeights(float likeWeight,float dislikeWeight) {
		// When both weights are zero, the bars keep the weights they already have.
		if (likeWeight != 0 || dislikeWeight != 0) {
			
			//设置"赞"比重
			LinearLayout.LayoutParams likeParams = (LinearLayout.LayoutParams) likeBar.getLayoutParams();
			// The cast needs both bars to sit directly inside a LinearLayout; the weight applies
			// once setLayoutParams is called.
			if (likeParams != null) {
				likeParams.weight = likeWeight;
				likeBar.setLayoutParams(likeParams);
			}
			
			//设置"踩"比重
			LinearLayout.LayoutParams dislikeParams = (LinearLayout.LayoutParams) dislikeBar.getLayoutParams();
			if (dislikeParams != null) {
				dislikeParams.weight = dislikeWeight;
				dislikeBar.setLayoutParams(dislikeParams);
			}
		}
	}
	
	public void setListener(GameTalkCommentListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		// The soft keyboard is forced visible only when the edit box actually gets focus.
		if (commentEdit != null && commentEdit.requestFocus())
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	final void submit(){
		// -1 means no vote is chosen yet, so the buttons shake and a hint shows instead of
		// sending.
		if(voteType == -1){
			showNoVoteHint();
		}else{
			//提交服务器
			int maxLen = 140;
			if(commentEdit.getText() != null){
				// length() counts UTF-16 units, so 141 units or more stops the send and leaves the
				// dialog open.
				if(maxLen < commentEdit.getText().length())
				{
					showToast("评论字数不能超过"+maxLen+"个字哦~");
					return;
				}
				
				// The filtered text is sent, not the raw input. Event 2021 is reported with value
				// 1 after each send.
				String content = StringUtils.filterText(commentEdit.getText().toString());
				MainLogicCtrl.protocolSend.addGameTalk(handler, talkId, voteType, content);
				MainLogicCtrl.statics.reportEventWithValue(2021, 1);
			}
			
			// The dialog closes and reports committed=true even when getText() returned null and
			// nothing was sent.
			dismiss();
			if(null != listener)
				listener.onDismiss(this, true);
		}
	}
	
	private void showNoVoteHint() {
		// The same animation instance runs on both buttons with a custom interpolator, and a
		// centered toast shows as well.
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.anim_scale_out);
		if(shake != null){
			shake.setInterpolator(new GameTalkCommentInterpolator(this));
			likeCount.startAnimation(shake);
			dislikeCount.startAnimation(shake);
		}
		showToast("还没有赞或踩过哦~");
	}
	
	private void showToast(String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onBackPressed() {
		// The listener always hears a back press as not committed.
		super.onBackPressed();
		dismiss();
		if(null != listener)
			listener.onDismiss(this, false);
	}
	
	
}
