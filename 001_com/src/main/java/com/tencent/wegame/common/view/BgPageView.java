/*
 * Switches a page between a loading panel, an error panel with a clickable button, an empty-data
 * notice and the real content. It does this by swapping the single child of a tips layout and
 * toggling the content view's visibility. mState remembers the screen last shown, and each show
 * method returns at once when asked for the state already on screen, so repeated calls do not
 * inflate the layouts again.
 */
package com.tencent.wegame.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.WGEmptyView;

public class BgPageView {
	/**
	 * State codes stored in mState and returned by getState.
	 */
	public static final int STATE_SHOW_LOADING = 0;
	public static final int STATE_SHOW_CONTENT = 1;
	public static final int STATE_SHOW_EXCEPTION = 2;
	public static final int STATE_SHOW_NO_CONTENT = 3;
	public static final int STATE_SHOW_REFRESHING_EMPTY_VIEW = 4;

	private Context mContext;
	private LinearLayout mTipsLayout;
	private View mContentLayout;
	private int mState;

	public BgPageView(final Context context, final LinearLayout tipsLayout,
			final View contentLayout) {
		this.mContext = context;
		this.mTipsLayout = tipsLayout;
		this.mContentLayout = contentLayout;
		// -1 matches no state code, so whichever show method runs first always builds its panel.
		mState = -1;
	}

	/**
	 * The content view may be null and is then skipped; the tips layout is used without a check
	 * and must be non-null.
	 */
	private void showContentVisibility(int visibility) {
		if (mContentLayout != null) {
			mContentLayout.setVisibility(visibility);
		}
	}

	@SuppressLint("InflateParams")
	public void showLoading() {
		if (mState != STATE_SHOW_LOADING) {
		    mState = STATE_SHOW_LOADING;
		   
		    mTipsLayout.setVisibility(View.VISIBLE);
		    showContentVisibility(View.GONE);
		    
		    View loadingLayout = ((LayoutInflater) mContext.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_gj, null);
		    // Clearing before adding keeps exactly one panel in the tips layout, whatever state
		    // came before.
		    mTipsLayout.removeAllViews();
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    mTipsLayout.addView(loadingLayout, params);
		    mTipsLayout.setBackgroundColor(Color.WHITE);
		}
	}

	public void showContent() {
		if (mState != STATE_SHOW_CONTENT) {
			mState = STATE_SHOW_CONTENT;
			
			mTipsLayout.removeAllViews();
            mTipsLayout.setVisibility(View.GONE);
			showContentVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("InflateParams")
	public void showLoadException(final View.OnClickListener listener) {
		// Because of this guard, a second call with a different listener while the error panel is
		// showing leaves the first listener bound to the button.
		if (mState != STATE_SHOW_EXCEPTION) {
		    mState = STATE_SHOW_EXCEPTION;
		    
	        showContentVisibility(View.GONE);
	        
	        mTipsLayout.setVisibility(View.VISIBLE);
	        View errorLayout = LayoutInflater.from(mContext).inflate(R.layout.load_exception_gj, null);
	        Button backBt = ((Button) errorLayout.findViewById(R.id.back_index));
	        backBt.setOnClickListener(listener);
	        
	        mTipsLayout.removeAllViews();
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	        mTipsLayout.addView(errorLayout, params);
	        mTipsLayout.setBackgroundColor(Color.WHITE);
		}
	}

	public int getState() {
		return mState;
	}

	public boolean isLoadingState() {
		return mState == STATE_SHOW_LOADING;
	}

	public boolean isShowContent() {
		return mState == STATE_SHOW_CONTENT;
	}

	public void showNoContentTip(final String _message) {
		// The same guard ignores a new message while the no-data tip is already showing; another
		// state must be shown first before the text can change.
		if (mState != STATE_SHOW_NO_CONTENT) {
			mState = STATE_SHOW_NO_CONTENT;

			mTipsLayout.setVisibility(View.VISIBLE);
			showContentVisibility(View.GONE);

			WGEmptyView emptyView = new WGEmptyView(mContext);
			emptyView.setLoadingRes(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(),R.drawable.empty_list_no_data);
			// Concatenating with an empty string turns a null message into the text "null" instead
			// of passing null on.
			emptyView.setLoadingString(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(),""+_message);
			emptyView.updateViewMode(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue());
			
			mTipsLayout.removeAllViews();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mTipsLayout.addView(emptyView, params);
		}
	}
}
