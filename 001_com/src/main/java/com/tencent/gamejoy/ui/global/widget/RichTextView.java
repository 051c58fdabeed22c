/*
 * TextView that turns nickname markup found by RichTextParser into UserNameSapn spans built with
 * the given color and click listener. Empty text just clears the view.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.gamejoy.global.utils.richtext.RichTextParser;
import com.tencent.gamejoy.global.utils.richtext.element.NickNameElement;
import com.tencent.gamejoy.global.utils.richtext.span.UserNameSapn;

import java.util.ArrayList;

public class RichTextView extends TextView {

	public RichTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RichTextView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {

	}
	
	public void setRichText(String text,int color,UserNameSapn.OnUserNameClickListener listener) {
		if(TextUtils.isEmpty(text)){
			setText("");
		}else{
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			applyUserNameSpans(builder,color,listener);
			setText(builder);
		}
	}
	
	/**
	 * Replaces each parsed nickname element with its plain nickname and spans that nickname with
	 * the user's uin. Parser positions refer to the unchanged text, so each is shifted left by the
	 * sum of the earlier elements' offsets. This holds only if elements come in ascending order
	 * and each offset equals the characters its replacement removed. Example: an element at 5 to
	 * 20 with a 3-letter nickname and offset 12 makes the next element, at 30 to 40, land at 18 to
	 * 28.
	 */
	private static void applyUserNameSpans(SpannableStringBuilder builder,int color,UserNameSapn.OnUserNameClickListener listener) {
		if(TextUtils.isEmpty(builder)){
			return;
		}
		int offset = 0;
		ArrayList<NickNameElement> CommentUserNickList = (ArrayList<NickNameElement>) RichTextParser.parseNickNames(new StringBuilder(builder.toString()));
		for(NickNameElement nickNameElement:CommentUserNickList){
			int start = nickNameElement.startPosition - offset;
			int end = nickNameElement.endPosition - offset;
			long uin = nickNameElement.uin;
			String nickName = nickNameElement.nickName;
			builder.replace(start, end, nickName);
			offset = offset + nickNameElement.offset;
			builder.setSpan(new UserNameSapn(String.valueOf(uin),color,listener), start, start + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
	
}
