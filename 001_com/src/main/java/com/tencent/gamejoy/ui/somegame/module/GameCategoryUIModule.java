/*
 * UI module that exposes a GameCategoryAdapter as its content and gives it a single placeholder
 * data item on create; its observer callback does nothing.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.THotGameCategory;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class GameCategoryUIModule extends UIModule implements Observer {
	private GameCategoryAdapter adapter;
	
	public GameCategoryUIModule(BaseFragment fragment) {
		super(fragment);
		adapter = new GameCategoryAdapter(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// One empty THotGameCategory gives the adapter one entry, and GameCategoryAdapter.getView
		// builds its view without reading the item.
		THotGameCategory data = new THotGameCategory();
		
		ArrayList list = new ArrayList(1);
		list.add(data);
		
		adapter.setDatas(list);
	}

	@Override
	public BaseAdapter getContent() {
		return adapter;
	}

	@Override
	public void onNotify(Event ev) {
	}

}
