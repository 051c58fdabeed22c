/*
 * Shows up to eight icon-and-text pairs for a list of player values, using a layout inflated into
 * this LinearLayout. initViews runs from both constructors and fills two parallel arrays, so slot
 * i pairs icons[i] with dataTexts[i]. setData walks the list and shows each slot with its entry's
 * url and value. A null entry hides its slot, and every slot past the end of the list is hidden.
 */
package com.tencent.gamemgc.superman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKNetIcon;
import com.tencent.gamemgc.superman.bean.PkPlayerInfoBean;

import java.util.List;

public class PkDataInfo extends LinearLayout {

	View rootView;
	/**
	 * Parallel to dataTexts: both arrays have length eight, are indexed by slot and are filled
	 * once in initViews.
	 */
	PKNetIcon[] icons;
	TextView[] dataTexts;
	
	public PkDataInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	public PkDataInfo(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		// Inflating with this view as the parent attaches the layout's children under it, so
		// findViewById on the result finds the slot views.
		rootView = LayoutInflater.from(context).inflate(R.layout.mgc_superman_pk_data_info, this);
		
		icons = new PKNetIcon[8];
		dataTexts = new TextView[8];
		
		icons[0] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon1);
		dataTexts[0] = (TextView)rootView.findViewById(R.id.pk_data_data1);
		icons[1] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon2);
		dataTexts[1] = (TextView)rootView.findViewById(R.id.pk_data_data2);
		icons[2] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon3);
		dataTexts[2] = (TextView)rootView.findViewById(R.id.pk_data_data3);
		icons[3] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon4);
		dataTexts[3] = (TextView)rootView.findViewById(R.id.pk_data_data4);
		
		icons[4] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon5);
		dataTexts[4] = (TextView)rootView.findViewById(R.id.pk_data_data5);
		icons[5] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon6);
		dataTexts[5] = (TextView)rootView.findViewById(R.id.pk_data_data6);
		icons[6] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon7);
		dataTexts[6] = (TextView)rootView.findViewById(R.id.pk_data_data7);
		icons[7] = (PKNetIcon)rootView.findViewById(R.id.pk_data_icon8);
		dataTexts[7] = (TextView)rootView.findViewById(R.id.pk_data_data8);
	
		
	}
	
	
	public void setData(List<PkPlayerInfoBean.PkValueInfoBean> pkValues) {
		// A null list counts as empty: the first loop is skipped and the second loop hides all
		// eight slots.
		int size = pkValues == null ? 0 : pkValues.size();
		// i is declared outside the loop so the hiding loop below resumes at the first slot the
		// list did not fill; for a list of 3, slots 3 to 7 are hidden.
		int i = 0;
		for(i = 0; i < size; i ++) {
			
			if(pkValues.get(i) != null) {
				icons[i].setVisibility(View.VISIBLE);
				icons[i].setSkillInfo(pkValues.get(i).url);
				dataTexts[i].setVisibility(View.VISIBLE);
				dataTexts[i].setText(pkValues.get(i).value);
			} else {
				icons[i].setVisibility(View.GONE);
				dataTexts[i].setVisibility(View.GONE);
			}
		}
		
		// hide the remaining unused slots
		for(; i < 8; i ++) {
			icons[i].setVisibility(View.GONE);
			dataTexts[i].setVisibility(View.GONE);
		}
	}
}
