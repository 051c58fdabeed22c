package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.component.utils.thread.ThreadPool;

import java.lang.ref.WeakReference;

/**
 * <pre>
 * 可往上加载内容的listview
 * 在添加header之后才能使用
 * 上拉时通过listener加载内容
 * </pre> 
 */
public class TopLoaderListView extends ListView implements AbsListView.OnScrollListener {

	private View headerView;
	private int loadState;
	private static final int STATE_NORMAL = 0;
	private static final int STATE_LOADING = 1;
	/**
	 * Held weakly so this view does not keep the listener alive; once the listener is collected,
	 * top loads stop firing.
	 */
	private WeakReference<OnTopLoad> listenerRef;
	private boolean topLoadEnabled = true;
	
	public TopLoaderListView(Context context) {
		super(context);
		initScrollListener();
	}
	
	public TopLoaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollListener();
	}
	
	public TopLoaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollListener();
	}
	
	/**
	 * add a header
	 * that is built to auto adjust visibility when listview scrolling.
	 */
	@Override
    public void addHeaderView(View v)
    {
    	super.addHeaderView(v);
    	// Kept so a load can show it; it is hidden at once until a load starts.
    	headerView = v;
    	resetHeader();
    }

	private void initScrollListener(){
		// The list is its own scroll listener; another setOnScrollListener call would replace it
		// and stop top loading.
		setOnScrollListener(this);
	}

	/**
	 * call this method after refreshing data, <br>
	 * or after finished loading older data
	 */
	public void resetHeader(){
		if(headerView != null){
			headerView.setVisibility(View.INVISIBLE);
		}
		loadState = STATE_NORMAL;
	}
	
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//check if need to load older data
		if(firstVisibleItem == 0 && loadState == STATE_NORMAL && topLoadEnabled){
			// Set before the listener checks, so repeated onScroll calls at the top trigger only
			// once; without a listener the state stays loading until resetHeader.
			loadState = STATE_LOADING;
			if(listenerRef == null){
				return;
			}
			OnTopLoad listener = listenerRef.get();
			if(listener == null){
				return;
			}
			headerView.setVisibility(View.VISIBLE);
			
			// The listener runs off the UI thread, so view work, including resetHeader, must be
			// posted back to the UI thread.
			ThreadPool.runOnNonUIThread(new TopLoaderTriggerRunnable(this, listener));
		}
	}

	
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// do nothing
	}

	public static interface OnTopLoad{
		
		/**
		 * <pre>
		 * 当listview滚动到第一个条目时，将会在非UI线程调用
		 * </pre>
		 */
		void onTopLoad();
	}
	
	/**
	 * 设置一个上滑加载的监听
	 * @param listener OnTopLoad
	 */
	public void setLoadListener(OnTopLoad listener) {
		// Null is ignored and the previous listener is kept.
		if(listener != null){
			listenerRef = new WeakReference<OnTopLoad>(listener);
		}
	}
	
}
