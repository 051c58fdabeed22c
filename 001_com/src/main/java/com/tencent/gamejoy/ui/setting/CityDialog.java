/*
 * Dialog for choosing a province and city on two wheels, sized in dp and centered. The public
 * constructor stores the given pair and calls initWheels, which parses the bundled city.json asset
 * into parallel province and city arrays, fills the province wheel and preselects the given pair
 * where it is found. OK reads the wheel positions and Clear blanks both names, then both call
 * saveSelection. saveSelection updates the cached self profile, persists it and sends province and
 * city to the server.
 */
package com.tencent.gamejoy.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.wtlogin.UtilTools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityDialog extends Dialog implements View.OnClickListener
{

	/**
	 * Sizes are in dp; the private constructor multiplies by screen density, e.g. 274 at density
	 * 2.0 gives a 548 px wide window.
	 */
	private static int dialogWidth = 274; 
	private static int dialogHeight = 384;
	
	
	private BusinessUserInfo userInfo;
	
	private String[] provinceNames;
	/**
	 * cityNames[i] lists the cities of provinceNames[i]; both are filled from the same JSON entry.
	 */
	private String[][] cityNames;
	private String selectedProvince = "";
	private String selectedCity = "";


	private CityDialog(Context context, int dialogWidth, int dialogHeight, int layout, int theme)
	{
		super(context, theme);
		
		this.setContentView(layout);
		
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		
		// set width,height by density and gravity
		float density = getDensity(context);
		lp.width = (int)(dialogWidth * density);
		lp.height = (int)(dialogHeight * density);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}
	
	public CityDialog(Context context, String province, String city)
	{
		this(context, dialogWidth, dialogHeight, R.layout.city2_chooser_layout, R.style.Theme_dialog); 
		// Both names must be non-null to be kept; if either is null both stay empty.
		if ((province != null) && (city != null))
		{
			selectedProvince = province;
			selectedCity = city;
		}
		
		initWheels();
	}
	
	// get current device density
	private static float getDensity(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}
	
	
	WheelView provinceWheel;
	WheelView cityWheel;
	
	private void initWheels()
	{
		this.findViewById(R.id.btn_cancel).setOnClickListener(this);
		this.findViewById(R.id.btn_clear).setOnClickListener(this);
		this.findViewById(R.id.btn_ok).setOnClickListener(this);
		
		try
		{
			// Expects a top-level "cs" array whose entries carry a name "n" and a string array "c"
			// of cities; any exception here is only printed and stops the wheel setup.
			JSONObject obj = new JSONObject(readCityJson());
			JSONArray cs = obj.getJSONArray("cs");
			String[] provinces = new String[cs.length()];
			String[][] cities = new String[cs.length()][];
			for (int i = 0; i < cs.length(); i ++)
			{
				JSONObject n = cs.getJSONObject(i);
				Log.d("Details-->", n.getString("n"));
				provinces[i] = n.getString("n");
				
				JSONArray citys = n.getJSONArray("c");
				String[] items = new String[citys.length()];
				for (int j = 0; j < citys.length(); j ++)
				{
					items[j] = citys.getString(j);
				}
				cities[i] = items;
			}
			provinceNames = provinces;
			cityNames = cities;
			
			provinceWheel = (WheelView)findViewById(R.id.province);
			provinceWheel.setVisibleItems(5); 
	        ProvinceAdapter provinceAdapter = new ProvinceAdapter(getContext(), provinces);
	        provinceWheel.setViewAdapter(provinceAdapter);
	        
	        cityWheel = (WheelView) findViewById(R.id.city);
	        cityWheel.setVisibleItems(5);
	        // 添加省监听
	        provinceWheel.addChangingListener(new CityWheelChangedListener(this, cities));
			// Both listeners receive the parsed city table built above.
			provinceWheel.addScrollingListener(new CityWheelScrollListener(this, cities));
			
			// A found province replaces the default index 2, and the city is then searched only
			// inside that province's list; unmatched names keep the defaults.
			int index = UtilTools.indexOf(selectedProvince, provinces);
			if (index != -1)
			{
				provinceIndex = index;
				index = UtilTools.indexOf(selectedCity, cities[provinceIndex]);
				if (index != -1)
				{
					cityIndex = index;
				}					
			}				
			
			// 设置省、市的默认选中项（坐标：左上角是0开始）
			provinceWheel.setCurrentItem(provinceIndex);
			// The city wheel is filled directly here only for province index 0; for any other
			// index this method does not fill it.
			if (provinceIndex == 0)
			{
				setupCityWheel(cityWheel, cities, provinceIndex);
			}
			
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String readCityJson()
	{
		String s = null;
		try
		{
			// Reads the whole asset, using available() as its size, and decodes it as UTF-8; on
			// IOException the method returns null.
			InputStream in = getContext().getAssets().open("city.json");
			int len = in.available();
			byte[] buffer = new byte[len];
			in.read(buffer);
			in.close();
			s = new String(buffer, "UTF-8");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * The first fill of the city wheel restores cityIndex; every later fill selects item 2
	 * instead.
	 */
	boolean firstLoad = true;
	/**
	 * Defaults when no matching province or city was given: 0-based indexes 2 and 3.
	 */
	int provinceIndex = 2;
	int cityIndex = 3;
	boolean scrolling = false;
	// 根据所选的省设置市的数据
	final void setupCityWheel(WheelView cityWheel, String[][] cities, int provinceIndex)
	{			
		// cities[provinceIndex] must exist; each call replaces the city wheel's adapter with a new
		// one for that province.
		CityAdapter cityAdapter = new CityAdapter(getContext(), cities[provinceIndex]);
		cityWheel.setViewAdapter(cityAdapter);
		
        if (firstLoad)
        {
        	firstLoad = false;
        	cityWheel.setCurrentItem(cityIndex);        	
        }
        else
        { 
        	// 首次使用已选的市，之后默认选中第3项
        	cityWheel.setCurrentItem(2); // 设置市的默认选中项（坐标：左上角是0开始
        }
	}
	
    private class ProvinceAdapter extends AbstractWheelTextAdapter
    {
        private String names[] = null;

        protected ProvinceAdapter(Context context, String[] names) {
            // Both adapters draw rows from province_layout with text in province_name; this one
            // sets the text id after construction, CityAdapter passes it directly.
            super(context, R.layout.province_layout, NO_RESOURCE);
            setItemTextResource(R.id.province_name);
            this.names = names;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
        	View view = super.getItem(index, cachedView, parent);
        	
            return view;
        }

        @Override
        public int getItemsCount() {
            return names.length;
        }
        
        @Override
        protected CharSequence getItemText(int index) {
            return names[index];
        }
    }
    
    private class CityAdapter extends AbstractWheelTextAdapter
    {
        private String names[] = null;
        protected CityAdapter(Context context, String[] names){
            super(context, R.layout.province_layout, R.id.province_name);
            this.names = names;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
        	View view = super.getItem(index, cachedView, parent);
        	
            return view;
        }

        @Override
        public int getItemsCount() {
            return names.length;
        }
        
        @Override
        protected CharSequence getItemText(int index) {
            return names[index];
        }
    }
    
    @Override
    public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_cancel:
			{
				dismiss();
			}
				break;
			case R.id.btn_clear:
			{
				selectedProvince = "";
				selectedCity = "";
				saveSelection();
				dismiss();
			}
				break;
			case R.id.btn_ok:
			{
				// If the wheels were never set up, the names passed to the constructor are saved
				// unchanged.
				if (provinceWheel != null && cityWheel != null)
				{
					// The province lookup is bounds-checked; a failing city lookup is swallowed
					// and leaves selectedCity as it was.
					if (provinceWheel.getCurrentItem() < provinceNames.length)
					{
						selectedProvince = provinceNames[provinceWheel.getCurrentItem()];
					}
					try
					{
						selectedCity = cityNames[provinceWheel.getCurrentItem()][cityWheel.getCurrentItem()];
					}
					catch (Exception e)
					{
						
					}
				}
				saveSelection();
				dismiss();
			}
				break;

			default:
				break;
		}
		
	}

	Handler handler = new CityDialogHandler(this);
    
    public void saveSelection()
    {
		// Keys 5 and 6 carry province and city in the setUserInfo request.
		HashMap<Integer, String> data = new HashMap<Integer, String>(1);

		userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
		// Without a cached self profile nothing is sent or stored.
		if (userInfo != null)
		{
			data.put(5, selectedProvince);
			data.put(6, selectedCity);

			// The profile is changed locally and saved at once, without waiting for the server
			// reply on handler.
			userInfo.setProvence(selectedProvince);
			userInfo.setCity(selectedCity);
			MainLogicCtrl.protocolSend.setUserInfo(handler, data);
			MainLogicCtrl.userInfoService.updateUserInfo(userInfo);
			MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
		}
    }
}
