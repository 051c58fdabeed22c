/*
 * Runs a comment input bar made of a face-capable edit box, a face button, a send button and a
 * face panel. A start method records what is being answered, whether a comment, a reply to a
 * comment or a reply to a reply, together with its ids. It then installs the length limit and
 * hint, focuses the box and raises the keyboard. The send button reads the box text and calls the
 * Listener method that matches the recorded state, passing the stored ids. Focus changes swap the
 * face panel and the keyboard, and onInputDismissed is reported once focus leaves the box and both
 * buttons.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;

public class NewSendCommentSecondView  extends LinearLayout {
	
	/**
	 * Selects which Listener callback onSendClick makes and which stored ids it passes.
	 */
	public static enum  State {
		IS_ADD_COMMENT(1),
		IS_ADD_REPLY_TO_COMMENT(2),
		IS_ADD_REPLY_TO_REPLY(3),
		IS_ADD_COMMENT_TO_TREND(4);
		private int value;
		private State(int value) {
			this.value=value;
		}
	}
	/**
	 * Upper bound used by setEditTextContent; it starts at 200 and is overwritten by each
	 * limitInputLength call.
	 */
	private int maxLength = 200;
	/**
	 * Null until a start method runs; onSendClick switches on it, so a start method must come
	 * before any send.
	 */
	private State state;
	public State getLastState() {
		return this.state;
	}
	
	//add comment cite comment
	private String feedId;
	/**
	 * Start methods only overwrite the id fields and never clear them, so an earlier reply's ids
	 * stay set after startAddComment. onSendClick passes only the ids its state needs.
	 */
	private String commentId;
	//add reply to comment cite comment and reply
	//add comment to trend cite trend
	private String replyId;
	private String replyUserId;
	private String replyToAuthor;
	//add reply to reply cite comment,reply,subreply
	private String subReplyId;
	private String subReplyUserId;
	private String replyToReplyAuthor;
	
	/**
	 * Must be set before the box loses focus, because handleFocusChange calls it without a null
	 * check; onSendClick does check it.
	 */
	private Listener listener;
	
	private SupportFaceEditText inputEdit;
	private QQFaceCompoundView faceView;
	private Button sendButton;
	private ImageView faceButton;
	
	public static interface Listener {
		public void onAddComment(String comment, String feedId, String commentId);
		public void onAddReplyToComment(String replyToAuthor, String comment, String feedId, String commentId, String replyId, String replyUserId);
		public void onAddReplyToReply(String replyToAuthor, String comment, String feedId, String commentId, String replyId, String replyUserId, String subReplyId, String suReplyUserId);
		
		public void onAddCommentToTrend(String comment, String feedId, String commentId, String replyId, String replyUserId);
		public void onInputDismissed();
	};
	
	public NewSendCommentSecondView(Context context) {
		super(context);
		inflateView();
	}
	public NewSendCommentSecondView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}
	
	private void inflateView() {
		// Inflating with this as the root attaches the layout's views to this LinearLayout, so
		// initViews can find them by id.
		LayoutInflater.from(getContext()).inflate(R.layout.mgc_new_send_comment_second_layout, this);
		initViews();
	}
	
	private void initViews() {
		//输入框
		inputEdit = (SupportFaceEditText) findViewById(R.id.new_send_comment_second_input_edit_text);
		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
		inputEdit.setOnClickListener(new InputClickListener(this));
		
		//表情图标
		faceButton = (ImageView) findViewById(R.id.new_send_comment_second_face_image);
		faceButton.setOnClickListener(new FaceButtonClickListener(this));
		
		//评论按钮
		sendButton = (Button) findViewById(R.id.new_send_comment_second_send_btn);
		sendButton.setOnClickListener(new SendClickListener(this));
		
		//qqface面板
		faceView = (QQFaceCompoundView) findViewById(R.id.new_send_comment_second_face_compound_view);
		// The face panel starts hidden and becomes visible only through showFaceView or a focus
		// change that moves from the box to a button.
		faceView.setVisibility(View.GONE);
		faceView.setOnFaceClickListener(new FaceClickListener(this));
		
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	/**
	 * Replaces every input filter on the box with one LengthLimitFilter and gives it a single
	 * Toast, so each overflow re-shows the same Toast object.
	 */
	private void limitInputLength(int maxLength,String content){
		this.maxLength = maxLength;
		Toast t = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
		LengthLimitFilter filter = new LengthLimitFilter(this,maxLength,t,content);
		inputEdit.setFilters(new InputFilter[] { filter });
	}
	//--------------添加评论
	public void startAddComment(String feedId, String commentId) {
		this.state = State.IS_ADD_COMMENT;
		this.feedId = feedId;
		this.commentId = commentId;
		// Comments allow 200 characters and replies 50; the same number is formatted into the
		// violation message that the filter shows.
		limitInputLength(200,String.format(getResources().getString(R.string.mgc_comment_comment_maxlength_violation),200));
		// 修改hint
		setEditTextHint(null);

		// 让输入法再次弹起
		inputEdit.performClick();
		inputEdit.requestFocus();

		// 隐藏表情列表
		faceView.setVisibility(View.GONE);

		// 显示输入法
		toggleSoftInput(getContext(), inputEdit, true);

	}
	
	public void startAddReplyToComment(String replyToAuthor, String feedId, String commentId, String replyId, String replyUserId) {
		this.state = State.IS_ADD_REPLY_TO_COMMENT;
		this.feedId = feedId;
		this.commentId = commentId;
		this.replyId = replyId;
		this.replyUserId = replyUserId;
		this.replyToAuthor = replyToAuthor;

		limitInputLength(50,String.format(getResources().getString(R.string.mgc_comment_reply_maxlength_violation),50));
		
		// 修改hint
		setEditTextHint(String.format(getResources().getString(R.string.mgc_comment_add_reply_hint), replyToAuthor));

		// 让输入法再次弹起
		inputEdit.performClick();
		inputEdit.requestFocus();

		// 隐藏表情列表
		faceView.setVisibility(View.GONE);

		// 显示输入法
		toggleSoftInput(getContext(), inputEdit, true);

	}
	
	public void startAddReplyToReply(String replyToReplyAuthor, String feedId, String commentId, String replyId, String replyUserId, String subReplyId, String subReplyUserId) {
		this.state = State.IS_ADD_REPLY_TO_REPLY;
		this.feedId = feedId;
		this.commentId = commentId;
		this.replyId = replyId;
		this.replyUserId = replyUserId;
		this.subReplyId = subReplyId;
		this.subReplyUserId = subReplyUserId;
		this.replyToReplyAuthor = replyToReplyAuthor;

		
		limitInputLength(50,String.format(getResources().getString(R.string.mgc_comment_reply_maxlength_violation),50));
		// 修改hint
		setEditTextHint(String.format(getResources().getString(R.string.mgc_comment_add_reply_hint), replyToReplyAuthor));

		// 让输入法再次弹起
		inputEdit.performClick();
		inputEdit.requestFocus();

		// 隐藏表情列表
		faceView.setVisibility(View.GONE);

		// 显示输入法
		toggleSoftInput(getContext(), inputEdit, true);

	}
	/**
	 * 清除文本
	 */
	public void clearText() {
		inputEdit.setText("");
	}
	
	/**
	 * 设置文本内容
	 */
	public void setEditTextContent(String text) {
		// The text goes through MGCFaceUtil.a and is then cut to maxLength. Example: with
		// maxLength 50, a 60-character result loses its last 10, so the length filter sees no
		// overflow during setText and shows no toast; the cursor then goes to the end.
		SpannableStringBuilder ssb = MGCFaceUtil.a(getContext(), text);
		if (ssb.length()>maxLength){
			ssb.delete(maxLength, ssb.length());
		}
		inputEdit.setText(ssb);
		inputEdit.setSelection(ssb.length());
	}
	
	/**
	 * 获取文本内容
	 */
	public String getEditTextContent() {
		return inputEdit.getText().toString();
	}
	
	/**
	 * 设置编辑框的提示文本
	 */
	public void setEditTextHint(String hint) {
		inputEdit.setHint(hint);
	}
	
	final void clearInput() {
		inputEdit.clearInput();
	}
	
	private void insertDrawable(int resc,String spannableStr,Drawable drawable) {
		inputEdit.insertFace(resc, spannableStr, drawable);
	}
	
	private void toggleSoftInput(Context context,View view,boolean open) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (open) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * Keeps the face panel and the keyboard exclusive: showing the panel hides the keyboard, and
	 * hiding the panel shows the keyboard.
	 */
	private void setFaceViewAndIMMVisibility(boolean show) {
		if (show) {
			faceView.setVisibility(View.VISIBLE);
			toggleSoftInput(getContext(), inputEdit, false);
		} else {
			faceView.setVisibility(View.GONE);
			toggleSoftInput(getContext(), inputEdit, true);
		}
	}
	
	/**
	 * If the box loses focus and neither button has it, the keyboard closes and the listener hears
	 * onInputDismissed. Otherwise the panel follows !hasFocus: the box gaining focus hides the
	 * panel and raises the keyboard, while focus moving to the face or send button shows the panel
	 * and drops the keyboard.
	 */
	private void handleFocusChange(final View view, boolean hasFocus) {
		if (!hasFocus && !faceButton.hasFocus() && !sendButton.hasFocus()) {
			//输入框、表情和发送按钮都没有焦点，关闭输入键盘
			toggleSoftInput(getContext(), inputEdit, false);
			listener.onInputDismissed();
		} else {
			//选择了表情就不需要键盘
			setFaceViewAndIMMVisibility(!hasFocus);
		}
	}
	
	
	// ---------------------- 回调方法 ----------------------
	
	final void hideFaceView(View view) {
		setFaceViewAndIMMVisibility(false);
	}
	
	final void showFaceView(View view) {
		setFaceViewAndIMMVisibility(true);
	}
	
	/**
	 * Sends the box text as it stands, with the ids stored for the current state. The box is not
	 * cleared here, and nothing happens if no listener is set.
	 */
	final void onSendClick(View view) {
		if (listener != null) {
			switch (state) {
			case IS_ADD_COMMENT:
				listener.onAddComment(inputEdit.getText().toString(), feedId, commentId);
				break;
			case IS_ADD_REPLY_TO_COMMENT:
				listener.onAddReplyToComment(this.replyToAuthor, inputEdit.getText().toString(), feedId, commentId, replyId, replyUserId);
				break;
			case IS_ADD_REPLY_TO_REPLY:
				listener.onAddReplyToReply(this.replyToReplyAuthor, inputEdit.getText().toString(), feedId, commentId, replyId, replyUserId, subReplyId, subReplyUserId);
				break;
			case IS_ADD_COMMENT_TO_TREND:
				listener.onAddCommentToTrend(inputEdit.getText().toString(), feedId, commentId, replyId, replyUserId);
				break;
			default:
				break;
			}
		}
	}
	

	private static class InputFocusListener implements View.OnFocusChangeListener {
		private final NewSendCommentSecondView view;

		InputFocusListener(NewSendCommentSecondView view) {
			this.view = view;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			view.handleFocusChange(v, hasFocus);
		}
	}

	/**
	 * A tap on the input brings the keyboard back in place of the face panel.
	 */
	private static class InputClickListener implements View.OnClickListener {
		private final NewSendCommentSecondView view;

		InputClickListener(NewSendCommentSecondView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.hideFaceView(v);
		}
	}

	private static class FaceButtonClickListener implements View.OnClickListener {
		private final NewSendCommentSecondView view;

		FaceButtonClickListener(NewSendCommentSecondView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.showFaceView(v);
		}
	}

	private static class SendClickListener implements View.OnClickListener {
		private final NewSendCommentSecondView view;

		SendClickListener(NewSendCommentSecondView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.onSendClick(v);
		}
	}

	/**
	 * A face from the panel goes in at the cursor as its text; the delete button removes the face
	 * or character before the cursor.
	 */
	private static class FaceClickListener implements QQFaceCompoundView.OnFaceClickListener {
		private final NewSendCommentSecondView view;

		FaceClickListener(NewSendCommentSecondView view) {
			this.view = view;
		}

		@Override
		public void onClick(Object tag) {
			// Only MGCFaceUtil.MGCFace tags are handled; a tag of any other type is ignored.
			if (tag instanceof MGCFaceUtil.MGCFace) {
				MGCFaceUtil.MGCFace face = (MGCFaceUtil.MGCFace) tag;
				view.insertDrawable(face.index, face.text, null);
			}
		}

		@Override
		public void onDelBtnClick() {
			view.inputEdit.delExpression();
		}
	}

	/**
	 * Keeps the input within maxLength characters; input cut by the limit shows the toast with
	 * the given text.
	 */
	private static class LengthLimitFilter implements InputFilter {
		private final NewSendCommentSecondView view;
		private final int maxLength;
		private final Toast toast;
		private final String content;

		LengthLimitFilter(NewSendCommentSecondView view, int maxLength, Toast toast, String content) {
			this.view = view;
			this.maxLength = maxLength;
			this.toast = toast;
			this.content = content;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// keep is the room left once the replaced range dend - dstart is removed. Example:
			// maxLength 50, 48 characters present, nothing selected and 5 pasted gives keep 2, so
			// only the first 2 go in and the toast shows.
			int keep = maxLength - (dest.length() - (dend - dstart));
			if (keep >= end - start) {
				// Returning null accepts the source unchanged.
				return null;
			}
			toast.setText(content);
			toast.show();
			// With no room left, such as typing at 50 of 50, the whole insert is rejected.
			if (keep <= 0) {
				return "";
			}
			int cut = start + keep;
			// Backs off one char when the cut would split a surrogate pair. With keep 1 and an
			// emoji first, cut returns to start and nothing is inserted.
			if (Character.isHighSurrogate(source.charAt(cut - 1))) {
				cut--;
				if (cut == start) {
					return "";
				}
			}
			return source.subSequence(start, cut);
		}
	}

}
