/*
 * Shows a grid of selectable text labels, four per row, built from a list of VideoTableBean, and
 * highlights the one matching the current label. Callers set the beans and the current label, then
 * call updateTable. updateTable reuses or inflates rows, fills and highlights the cells, hides
 * spare rows and cells, and sets a negative bottom padding to fold away rows past the second.
 * Tapping a cell moves the highlight, stores its text as the current label and notifies the
 * VideoLableChangeListener. PaddingAnimTask steps that padding between the folded value and zero,
 * firing the opened and closed callbacks at either end.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.ArrayList;
import java.util.List;

public class VideoLabelView extends FrameLayout implements View.OnClickListener {
	static String TAG = "VideoLabelView";
	
	private Context context = null;
	/**
	 * Passed through only to the label-click report.
	 */
	private int labelId;
	/**
	 * Cell currently drawn in the pressed colors; null until something is highlighted.
	 */
	private TextView selectedView = null;
	private List<VideoTableBean> tableBeans = null;
	private String currentLabel = null;
	private VideoLableChangeListener changeListener;
	/**
	 * Rows persist across updateTable calls and the list only grows. tableTextViews holds the
	 * rows' cells in order, four per row, so cell i of that flat list shows bean i.
	 */
	private List<View> rowViews = new ArrayList<View>();
	private List<View> tableTextViews = new ArrayList<View>();
	LinearLayout tableLayout;
	/**
	 * Must match the four title views in the row layout, since each new row adds exactly four
	 * cells.
	 */
	static int itemsPerRow = 4;
	/**
	 * Rows whose index is at or above this count are the ones folded away by negative bottom
	 * padding.
	 */
	static int collapsedRowCount = 2;
	
	private PanelClosedEvent closedListener = null;
	private PanelOpenedEvent openedListener = null;
	/**
	 * Negative sum of the heights of the rows past collapsedRowCount. It is the fully collapsed
	 * bottom padding and the lower clamp for the animation.
	 */
	private int scrollRange = 0;
	boolean isExpanded = false;
	
	public void setVideoLableChangeListener(VideoLableChangeListener listener){
		changeListener = listener;
	}
	
    public VideoLabelView(Context context, int labelId) {
        super(context);
        this.context = context;
        this.labelId = labelId;
        initView();
        // Stays hidden until updateTable finds at least one bean.
        setVisibility(View.GONE);
    }
    
    private void initView() {
    	LinearLayout rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.mgc_item_video_lable_content, null);
    	tableLayout = (LinearLayout)rootView.findViewById(R.id.layout_table);
    	addView(rootView);
    }

    public void setVideoLabelBean(List<VideoTableBean> labelBeans){
    	tableBeans = labelBeans;
    	
    	if(VideoConstant.DEBUG){
    		VideoConstant.logDebug(TAG, "mVideoLabelBeans:"+tableBeans.size());
    	}
    }

    /**
     * Only stores the label; the highlight changes on the next updateTable.
     */
    public void setCurrentLableString(String label){
    	currentLabel = label;
    }
    
    @Override
    public void onClick(View view) {
    	// A tap on the already selected cell does nothing, so no duplicate change event or report
    	// is sent.
    	if(view != selectedView){
    		TextView textView = (TextView) view;
    		String finalLabel = String.valueOf(textView.getText());
    		if(selectedView != null){
    			selectedView.setTextColor(context.getResources().getColor(R.color.mgc_video_lable_text_normal_color));
    			selectedView.setBackgroundResource(R.drawable.mgc_video_table_button_normal);
    		}
    			
    			selectedView = (TextView)view;
    			selectedView.setTextColor(context.getResources().getColor(R.color.mgc_video_lable_text_press_color));
    			selectedView.setBackgroundResource(R.drawable.mgc_video_table_button_press);
    		
    		currentLabel = finalLabel;

			if(changeListener != null){
				// Both change notifications in this view pass false for resetHeadIndex.
				changeListener.onLabelChanged(currentLabel, false);
			}
			
			ReportZoneEvt.reportVideoLabelClick(this.labelId, finalLabel);
    	}
    }
    
    public void updateTable(){
    	if(tableBeans != null && tableBeans.size()>0){
    		setVisibility(View.VISIBLE);
    		
    		// If the current label is null or matches no bean title, it falls back to
    		// VideoConstant.DEFAULT_LABEL and the listener is told before the grid is drawn.
    		boolean idInList = false;
    		for(VideoTableBean labelBean:tableBeans){
    			if(currentLabel != null && currentLabel.equals(labelBean.title)){
    				idInList = true;
    				break;
    			}
    		}
    		
    		if(!idInList){
    			currentLabel = VideoConstant.DEFAULT_LABEL;
    			if(changeListener != null){
    				changeListener.onLabelChanged(currentLabel, false);
    			}
    		}
    		
    		// Rebuilt from zero each call because the row count and row heights can change.
    		scrollRange = 0;
    		int count = tableBeans.size();
    		// Ceiling division: 9 beans give 9/4 = 2 plus 1 for the remainder, so 3 rows, while 8
    		// beans give exactly 2.
    		int rowCount = count / itemsPerRow + (count%itemsPerRow >0 ? 1 : 0);
    		for(int i = 0;i<rowCount;i++){
    			View rowView = null;
    			if(i < rowViews.size()){
    				rowView = rowViews.get(i);
    			}
    			
    			// A missing row is inflated once, appended to the table and registered with its
    			// four cells; later calls reuse it.
    			if(rowView == null){
    				rowView = LayoutInflater.from(context).inflate(R.layout.mgc_item_video_lable_view, null);
    				rowViews.add(rowView);
    				
    				FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
    						FrameLayout.LayoutParams.MATCH_PARENT,
    						FrameLayout.LayoutParams.MATCH_PARENT);
    				tableLayout.addView(rowView);
    				
    				TextView textView1 = (TextView)rowView.findViewById(R.id.video_table_title1);
    				TextView textView2 = (TextView)rowView.findViewById(R.id.video_table_title2);
    				TextView textView3 = (TextView)rowView.findViewById(R.id.video_table_title3);
    				TextView textView4 = (TextView)rowView.findViewById(R.id.video_table_title4);
    				
    				tableTextViews.add(textView1);
    				tableTextViews.add(textView2);
    				tableTextViews.add(textView3);
    				tableTextViews.add(textView4);
    				
    				textView1.setOnClickListener(this);
    				textView2.setOnClickListener(this);
    				textView3.setOnClickListener(this);
    				textView4.setOnClickListener(this);
    			}
    			
    			if(rowView.getVisibility() != View.VISIBLE ){
    				rowView.setVisibility(View.VISIBLE);
    			}
    			
    			// A folded row that has not been laid out yet is measured at this view's width
    			// with unbounded height and laid out, so getHeight returns a real value. Example:
    			// with 3 rows of 40px, only row index 2 counts and scrollRange ends at -40.
    			if(i >= collapsedRowCount){
    				if(rowView.getHeight() == 0){
    					int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
    					int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    					rowView.measure(widthSpec, heightSpec);
        				rowView.layout(0, 0, rowView.getMeasuredWidth(), rowView.getMeasuredHeight());
        			}
    				scrollRange -= rowView.getHeight();
    			}
    		}
    		
    		// Rows left over from a longer earlier list are set to GONE so they take no space.
    		for(int i=rowCount;i<rowViews.size();i++){
    			View rowView = rowViews.get(i);
    			if(rowView.getVisibility() != View.GONE){
    				rowView.setVisibility(View.GONE);
    			}
    		}
    		
    		// The old highlight is cleared first; the loop below re-highlights whichever cell now
    		// shows the current label.
    		if(selectedView != null){
    			selectedView.setTextColor(context.getResources().getColor(R.color.mgc_video_lable_text_normal_color));
    			selectedView.setBackgroundResource(R.drawable.mgc_video_table_button_normal);
    		}
        	
    		for(int i=0;i<count;i++){
    			VideoTableBean videoTableBean = tableBeans.get(i);
    			// Each bean records its index in the grid as position.
    			videoTableBean.position = i;
    			
    			TextView textView = (TextView)tableTextViews.get(i);
        		if(textView != null){
        			// Null titles show as empty text; setText is skipped when the text is
        			// unchanged.
        			String text = videoTableBean.title == null ? "" : videoTableBean.title;
        			if(!text.equals(String.valueOf(textView.getText()))){
        				textView.setText(text);
        			}
        			
        			if(textView.getVisibility() != View.VISIBLE){
        				textView.setVisibility(View.VISIBLE);
        			}
        			
        			// Selection is matched by text, not by index.
        			if(text.equals(currentLabel)){
        				selectedView = textView;
        				selectedView.setTextColor(context.getResources().getColor(R.color.mgc_video_lable_text_press_color));
        				selectedView.setBackgroundResource(R.drawable.mgc_video_table_button_press);
        			}
        		}
    		}
    		
    		// Cells after the last bean in the final row become INVISIBLE rather than GONE, so the
    		// remaining cells keep their columns; e.g. 6 beans in 2 rows hide cells 6 and 7.
    		int emptyCount = tableTextViews.size() - count;
    		if(emptyCount > 0){
    			for(int i=count;i<tableTextViews.size();i++){
        			TextView textView = (TextView)tableTextViews.get(i);
        			if(textView.getVisibility() != View.INVISIBLE){
        				textView.setVisibility(View.INVISIBLE);
        			}
        		}
    		}
    		
    		// With more rows than the folded count, the table starts collapsed at scrollRange
    		// unless isExpanded, in which case the current padding is kept. Otherwise padding is
    		// reset to 0 and the view's click listener is removed.
    		if(rowCount > collapsedRowCount){
    			int padding = tableLayout.getPaddingBottom();
        		if(!isExpanded){
        			setTablePadding(scrollRange);
        		} else {
        			setTablePadding(padding);
        		}
    			setOnClickListener(itemClickListener);
    		} else {
    			setTablePadding(0);
    			setOnClickListener(null);
    		}
    	} else {
    		setVisibility(View.GONE);
    	}
    }
    
    /**
     * Animates the bottom padding. The background thread sleeps once per step and publishes delta;
     * each progress update on the UI thread adds delta to the padding, clamped to the range
     * [scrollRange, 0].
     */
    class PaddingAnimTask extends AsyncTask<Integer, Integer, Void>{
    	
    	protected Void sleepSteps(Integer... delta){
    		// Step count is the ceiling of |scrollRange| / |delta|, and each sleep lasts |delta|
    		// ms. Example: scrollRange -100 and delta 30 give 100/30 = 3 with a remainder, so 4
    		// steps of 30 ms.
    		int bulkSize = (Math.abs(scrollRange) % Math.abs(delta[0])) == 0
                    ? (Math.abs(scrollRange) / Math.abs(delta[0]))
                    : (Math.abs(scrollRange) / Math.abs(delta[0])) + 1;
    		for(int i = 0; i < bulkSize; i++){
    			publishProgress(delta);
    			try {
					Thread.sleep(Math.abs(delta[0]));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		}
			
			return null;
		}
    	
    	protected void updatePadding(Integer... delta){
    		int padding = tableLayout.getPaddingBottom();
			int calcPadding = 0;
			// Negative delta collapses toward scrollRange and positive delta expands toward 0;
			// e.g. padding -20 with delta 30 clamps to 0.
			if(delta[0] < 0){
				calcPadding = Math.max(padding + delta[0], scrollRange);
			} else {
				calcPadding = Math.min(padding + delta[0], 0);
			}
			
			// The opened callback fires each time a step lands on 0, the closed one when it lands
			// on scrollRange; both run before the new padding is applied.
			if(calcPadding == 0 && openedListener != null){
				openedListener.onOpened(VideoLabelView.this);
			} else if(calcPadding == scrollRange && closedListener != null){
				closedListener.onClosed(VideoLabelView.this);
			}
			
			setTablePadding(calcPadding);
    	}

		@Override
		protected Void doInBackground(Integer... delta) {
			// publishProgress hands each delta to onProgressUpdate on the UI thread, where the
			// padding is actually changed.
			return sleepSteps(delta);
		}
		
		@Override
		protected void onProgressUpdate(Integer... delta) {
			updatePadding(delta);
		}
	    	
    }
    
    /**
     * Only the bottom padding changes; negative values shrink the table's measured height so the
     * rows past the fold are cut off.
     */
    private void setTablePadding(int padding){
    	tableLayout.setPadding(tableLayout.getPaddingLeft(), tableLayout.getPaddingTop(), tableLayout.getPaddingRight(), padding); 
    }
    
    private OnClickListener itemClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
		}
    	
    };
    
    /**
     * Called by PaddingAnimTask with this view when the padding reaches 0.
     */
    public interface PanelOpenedEvent {
		void onOpened(View view);
	}
    
    /**
     * Called by PaddingAnimTask with this view when the padding reaches scrollRange.
     */
    public interface PanelClosedEvent {
		void onClosed(View view);
	}
}
