/*
 * Supplies InfoFlowData items to a list, building one DynamicInfoFlowCard for each new row and
 * rebinding that card whenever the row is recycled. getView wraps each new card's root in a padded
 * FrameLayout and stores a holder on that wrapper as its tag. A recycled convertView therefore
 * yields its card back through getTag. The adapter's click and long-click listeners are copied
 * onto the card at every bind.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementLongClickListener;

import java.util.List;

public class DynamicInfoFlowAdapter extends SafeAdapter<InfoFlowData>{

    private static final String TAG = DynamicInfoFlowAdapter.class.getSimpleName() ;
    
    private OnShowcaseElementClickListener clickListener ;
    private OnShowcaseElementLongClickListener longClickListener ;
    
    @Override
    public void setDatas(List<InfoFlowData> datas){
        super.setDatas(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoFlowData cardData = getItem(position);
        // Writes the row index into the data item itself, so each item carries the position it was
        // last shown at.
        cardData.position = position;
        ViewHolder2 holder = null;
        if(convertView == null) {
            holder = new ViewHolder2();
            DynamicInfoFlowCard card = new DynamicInfoFlowCard(DLApp.getAppContext());
            convertView = card.getRootView() ;
            convertView = packView(convertView) ;
            holder.card= card;
            holder.item = cardData;
            // The tag goes on the wrapper, not the card root, because the wrapper is what the list
            // later hands back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.item = cardData;
        // Listeners are reassigned on every bind, so a recycled card always reports to the
        // adapter's current listeners.
        holder.card.clickListener = clickListener ;
        holder.card.longClickListener = longClickListener ;
        holder.card.bindData(cardData);
        DLog.debug(TAG, "getView: 【position:" + position + "】 "+cardData);
        return convertView;
    }
    
    
    /**
     * 用带上边距的 FrameLayout 包裹卡片view
     * @param v 卡片view
     * @return 包裹后的view
     */
    private View packView(View v){
    	// AbsListView.LayoutParams are used because the wrapper becomes the list row itself. It
    	// spans the row width and wraps the card's height.
    	FrameLayout viewGroup = new FrameLayout(DLApp.getAppContext()) ;
    	viewGroup.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) ;
    	int padding = DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.D2) ;
		viewGroup.setPadding(0, padding, 0, 0) ;
    	viewGroup.addView(v) ;
    	return viewGroup ;
    }
    
    
    class ViewHolder2 {
        public DynamicInfoFlowCard card = null;
        public InfoFlowData item = null; 
    }
    
}
