/*
 * Footer strip for a card that inflates its layout into this FrameLayout and exposes the
 * view-count, like, share and comment views and the heart. Each constructor calls initView, so the
 * footer is built the same way whether created in code or from XML.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class CardFooter extends FrameLayout{
	
	TextView viewCountView;
	public View shareView;
	public View likeView;
	public View commentView;
	
	TextView likeTextView;
	TextView shareTextView;
	TextView commentTextView;
	
	public HeartView heartView;
	
	public CardFooter(Context context) {
		super(context);
		initView();
	}
	
	public CardFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public CardFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		// Inflated without a parent, so the layout's own root params are dropped and explicit
		// MATCH_PARENT params are supplied when it is added below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_dynamic_card_footer, null);
		
		viewCountView = (TextView) view.findViewById(R.id.view_count);
		
		shareView = view.findViewById(R.id.share);
		// Share, like and comment views are public; this class sets no listeners on them.
		likeView = view.findViewById(R.id.like);
		commentView = view.findViewById(R.id.comment);
		
		likeTextView = (TextView) view.findViewById(R.id.like_text);
		shareTextView = (TextView) view.findViewById(R.id.share_text);
		commentTextView = (TextView) view.findViewById(R.id.comment_text);
		
		heartView = (HeartView) view.findViewById(R.id.heart_view);
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity= Gravity.CENTER;
		this.addView(view, params);
	}

	/**
	 * 设置赞的个数
	 */
	public void setLikeValue(String likeValue){
		likeTextView.setText(likeValue);
	}
	
	/**
	 * 设置分享的值
	 */
	public void setShareValue(String shareValue){
		shareTextView.setText(shareValue);
	}
	
	public void setCommentValue(String comment){
		commentTextView.setText(comment);
	}
	
	/**
	 * Converts the count to text first, because TextView.setText(int) would treat the number as a
	 * string resource id.
	 */
	public void setViewCount(int count) {
		viewCountView.setText(String.valueOf(count));
	}

}
