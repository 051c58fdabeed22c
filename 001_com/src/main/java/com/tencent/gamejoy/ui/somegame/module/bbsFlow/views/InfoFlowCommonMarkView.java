/*
 * Shows up to three keyword tags in fixed labels inside a container view and estimates how wide
 * they render. setKeywords fills the first labels in order and hides the rest, and it hides the
 * whole container when there are no keywords. measureTextWidth and getSpaceCount then read the
 * stored keywords with the first label's text size and padding, so their results reflect the last
 * setKeywords call.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.util.List;

public class InfoFlowCommonMarkView{
    private View rootView;
    private TextView keyView1;
    private TextView keyView2;
    private TextView keyView3;
    /**
     * The same three labels as an array, so setKeywords can fill them by index in order.
     */
    private TextView[] keyViews;
    /**
     * The last keywords passed in; null before any call, which makes measureTextWidth return 0.
     */
    private String[] keywords;
    
    public InfoFlowCommonMarkView(View parent, int id){
        // The container is found by id under parent, and bindViews then searches only inside that
        // container.
        rootView = parent.findViewById(id);
        bindViews();
    }
    
    private void bindViews(){
        keyView1 = (TextView) rootView.findViewById(R.id.key1);
        keyView2 = (TextView) rootView.findViewById(R.id.key2);
        keyView3 = (TextView) rootView.findViewById(R.id.key3);
        
        keyViews = new TextView[]{keyView1, keyView2, keyView3};
    }
    
    /**
     * Copies the list into an array and delegates to the array overload. A null list becomes an
     * empty array, which hides the container.
     */
    public void setKeywords(List<String> keywords){
        if(keywords == null){
            setKeywords(new String[0]);
        } else {
            String[] array = new String[keywords.size()];
            for(int i = 0; i < array.length; i++){
                array[i] = keywords.get(i);
            }
            setKeywords(array);
        }
        
        
    }
    
    /**
     * Sums the per-character widths of every keyword and adds left and right padding once per
     * keyword, then adds 2dp per keyword and subtracts 1. Example: keywords of 40 and 30 px, 6 px
     * padding on each side, and 2dp = 4 px give 52, then 94, then 94 + 8 - 1 = 101. Keywords past
     * the third are counted even though no label shows them.
     */
    public float measureTextWidth(){
        float ret = 0;
        if (keywords != null) {
            // Every keyword is measured with the first label's text size and padding.
            final float fontSize = keyView1.getTextSize();
            final int leftPadding = keyView1.getPaddingLeft();
            final int rightPadding = keyView1.getPaddingRight();
            float textWidth = 0;
            Paint myPaint = new Paint();
            myPaint.setTextSize(fontSize);
            for (int i = 0; i < keywords.length; i++) {
                float[] widths = new float[keywords[i].length()];
                myPaint.getTextWidths(keywords[i], widths);
                for (int j = 0; j < widths.length; j++) {
                    textWidth += widths[j];
                }
                textWidth = textWidth + leftPadding + rightPadding;
            }
            ret = textWidth + keywords.length * DensityUtil.dip2px(rootView.getContext(), 2f) - 1;
        }
        return ret;
    }
    
    /**
     * 返回一个空格的数量
     * 考虑了textscalex
     */
    public int getSpaceCount(){
        float textWidth = measureTextWidth();
        final float fontSize = keyView1.getTextSize();
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // Starts at -1 and is overwritten by getTextWidths with the width of the single space
        // character.
        float[] spaceWidths = new float[]{-1};
        
        paint.getTextWidths(" ", spaceWidths);
        float textScaleX = keyView1.getTextScaleX();
        // Divides the width by the scaled space width and rounds to nearest by adding 0.5 before
        // truncating. Example: 101 px with a 5 px space at scale 1.0 gives 20.2 + 0.5 = 20.7, so
        // 20.
        int spaceCount = (int) ((textWidth / (spaceWidths[0] * textScaleX)) + 0.5f);
        DLog.debug("Aston", "spaceWidth:" + spaceWidths[0] + "textScaleX:" + textScaleX);
        return spaceCount;
    }
    
    public void setKeywords(String[] keywords){
        this.keywords = keywords;
        
        // A null or empty array hides all three labels and the container itself.
        if(this.keywords == null || keywords.length == 0){
            keyView1.setVisibility(View.GONE);
            keyView2.setVisibility(View.GONE);
            keyView3.setVisibility(View.GONE);
            
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            for(int i = 0; i < keyViews.length; i++){
                // Label i is filled only if a keyword exists at index i. Keywords beyond the third
                // are stored but not displayed.
                if(keywords.length >= (i + 1) ){
                    keyViews[i].setText(keywords[i]);
                    keyViews[i].setVisibility(View.VISIBLE);
                } else {
                    keyViews[i].setVisibility(View.GONE);
                }
            }
        }
    }
}
