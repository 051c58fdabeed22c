package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.plugin.PluginContextWrapper;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;

/**
 * Title bar inflated from title_bar_main into itself. Every getter returns a child found by id, so
 * each id must exist in that layout.
 */
public class QQGameTitlebar extends OverlapLayout 
{
	private ImageView leftImage;
	private ImageView descImage;
	private ImageView rightFirstImage;
	private ImageView rightImage;
	private ImageView logoImage;
	private TextView titleText;
	private TextView rightText;
	private TextView midText;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private ImageView webViewMoreImage;
	private LinearLayout webViewLeftLayout;
	private TextView webViewTitle; 
	private ImageView leftMenuImage;
	private LinearLayout midTabLayout;
	private View midTabIndicator;
	private TextView tabLeftText;
	private TextView tabRightText;
	private Handler.Callback clickCallback;
	
	@PluginApi
	public QQGameTitlebar(Context context) 
	{
		this(context, null);
	}
	
	@PluginApi
	public QQGameTitlebar(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}
	
	@PluginApi
	public QQGameTitlebar(Context context, AttributeSet attrs, int defStyle)
	{
		// The same wrapped context is used for inflation in initViews. Keep the two in step so the
		// bar and its children share one context.
		super(PluginContextWrapper.wrap(context), attrs,defStyle);
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		LayoutInflater mInflater = LayoutInflater.from(PluginContextWrapper.wrap(context));
		// Inflating with this as the root attaches the layout's children directly to the bar.
		mInflater.inflate(R.layout.title_bar_main, this);
		leftImage = (ImageView)findViewById(R.id.bar_left_image);
		descImage = (ImageView)findViewById(R.id.bar_title_desc_img);
		rightFirstImage = (ImageView)findViewById(R.id.bar_right_first_image);
		rightImage = (ImageView)findViewById(R.id.bar_right_image);
		logoImage = (ImageView)findViewById(R.id.bar_logo);
		titleText = (TextView)findViewById(R.id.bar_title);
		// Selected so the title can scroll if the layout gives it marquee ellipsizing. A missing
		// bar_title id fails here.
		titleText.setSelected(true);
		rightText = (TextView)findViewById(R.id.bar_right_text);
		midText = (TextView)findViewById(R.id.bar_mid_text);
		rightLayout =(LinearLayout)findViewById(R.id.bar_right_layout);
		leftLayout =(LinearLayout)findViewById(R.id.bar_left_layout);
		
		webViewMoreImage = (ImageView)findViewById(R.id.iv_webview_more);
		webViewLeftLayout = (LinearLayout)findViewById(R.id.bar_webview); 
		webViewTitle = (TextView)findViewById(R.id.bar_webview_title);
		leftMenuImage = (ImageView)findViewById(R.id.bar_left_menu);
		midTabLayout = (LinearLayout)findViewById(R.id.bar_mid_tab_layout);
		midTabIndicator = findViewById(R.id.bar_mid_tab_indicator);
		tabLeftText = (TextView)findViewById(R.id.bar_mid_tab_left);
		tabRightText = (TextView)findViewById(R.id.bar_mid_tab_right);
		setBackgroundResource(R.color.titlebar_background);
	}
	
	public void setClickCallback(Handler.Callback callback)
	{
		clickCallback = callback;
	}
	
	@PluginApi
	public View getLeftLayout()
	{
		return leftLayout;
	}
	
	@PluginApi
	public View getRightLayout(){
		return rightLayout;
	}
	
	@PluginApi
	public ImageView getLeftImageView()
	{
		return leftImage;
	}
	
	@PluginApi
	public ImageView getLeftDescImageView()
	{
		return descImage;
	}
	
	@PluginApi
	public ImageView getRightFirstImageView()
	{
		return rightFirstImage;
	}
	
	@PluginApi
	public ImageView getRightImageView(){
		return rightImage;
	}
	
	@PluginApi
	public ImageView getLogoImageView()
	{
		return logoImage;
	}
	
	@PluginApi
	public TextView getRightTextView()
	{
		return rightText;
	}
	
	@PluginApi
	public TextView getTitleTextView()
	{
		return titleText;
	}
	
	/** 中间两个标签的容器，默认隐藏 */
	public LinearLayout getMidLayout()
	{
		return midTabLayout;
	}

	/** 标签下的指示条，默认隐藏 */
	public View getMidTab()
	{
		return midTabIndicator;
	}

	public TextView getTabLeftTextView()
	{
		return tabLeftText;
	}

	public TextView getTabRightTextView()
	{
		return tabRightText;
	}

	public TextView getMidTextView()
	{
		return midText;
	}
	
	@PluginApi
	public LinearLayout getWebViewLeftLayouut()
	{
		return webViewLeftLayout;
	}
	
	@PluginApi
	public View getLeftMoreMenu(){
		return leftMenuImage; 
	}
	
	@PluginApi
	public TextView getWebViewLeftTitle()
	{
		return webViewTitle;
	}
	
	@PluginApi
	public ImageView getWebViewRightMore(){
		return webViewMoreImage;
	}
	
	/**
	 * Both side layouts must have RelativeLayout params, or the casts throw. The margins are
	 * changed in place and apply from the next layout pass.
	 */
	@PluginApi
	public void setMarinEdge(int lefLeftMargin, int rightRightMargin, int topMargin)
	{
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
		lp.leftMargin = lefLeftMargin;
		lp.topMargin = topMargin;
		
		lp = (RelativeLayout.LayoutParams)rightLayout.getLayoutParams();
		lp.rightMargin = rightRightMargin;
		lp.topMargin = topMargin;
	}
	

}
