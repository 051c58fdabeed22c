/*
 * Dialog for picking a birthday on year, month and day wheels, sized in dp and centered.
 * initWheels limits years to the 120 years up to the current one and preselects a valid existing
 * birthday. It then builds the adapters and calls updateDayWheel, which sizes the day list to the
 * chosen month's length. OK rebuilds the date from the wheel positions and saves it only if it is
 * not after now, and Clear saves zeros. saveBirthday updates and persists the cached self profile
 * and sends the birthday to the server.
 */
package com.tencent.gamejoy.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateDialog extends Dialog implements View.OnClickListener
{

	/**
	 * Sizes are in dp and are scaled by screen density in the private constructor.
	 */
	private static int dialogWidth = 274; 
	private static int dialogHeight = 384;
	
	
	private BusinessUserInfo userInfo;
	
	
	private DateDialog(Context context, int dialogWidth, int dialogHeight, int layout, int theme)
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
	
	/**
	 * Expected as "yyyy-M-d"; anything that does not round-trip through that pattern keeps the
	 * defaults.
	 */
	private String birthday = "";
	public DateDialog(Context context, String birthday)
	{
		this(context, dialogWidth, dialogHeight, R.layout.date_chooser_layout, R.style.Theme_dialog); 
		
		this.birthday = birthday;
		initWheels();
	}
	
	// get current device density
	private static float getDensity(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}
	
	
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	
	private int minYear = 1960; // 下限
	/**
	 * Both bounds are replaced in initWheels from the current year.
	 */
	private int maxYear = 2020; // 上限
	private int selectedYear = 1990;
	private int selectedMonth = 3;
	private int selectedDay = 3;
	
	private void initWheels()
	{
		this.findViewById(R.id.btn_cancel).setOnClickListener(this);
		this.findViewById(R.id.btn_clear).setOnClickListener(this);
		this.findViewById(R.id.btn_ok).setOnClickListener(this);
		
		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);
		yearWheel.setVisibleItems(5);
		monthWheel.setVisibleItems(5); 
		dayWheel.setVisibleItems(5);
		
		maxYear = Calendar.getInstance().get(Calendar.YEAR);
		// With current year Y the wheel spans Y-120 to Y, 121 items.
		minYear = maxYear - 120; // 人生最长时间 120 年吧
		
		if (birthday != null && birthday.trim().length() > 0)
		{
			DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
			try
			{
				Date date = simpleDateFormat.parse(birthday);
				// The round-trip check rejects input the lenient parser would still accept, such
				// as a zero-padded month or an out-of-range day that would roll into the next
				// month.
				if (simpleDateFormat.format(date).equals(birthday))
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH) + 1;
					int day = calendar.get(Calendar.DATE);
					
					// A year outside the wheel range discards all three parsed parts, keeping the
					// defaults.
					if (year >= minYear && year <= maxYear)
					{
						selectedYear = year;
						selectedMonth = month;
						selectedDay = day;						
					}
				}
				
			}
			catch (Exception e)
			{
				
			}
			
		}
			
		String[] monthValue = new String[12];
		for (int i = 0; i < monthValue.length; i ++)
		{
			monthValue[i] = String.valueOf(i + 1);
		}
				
        // One listener is added to the year and month wheels only; the day wheel gets none.
        DateWheelChangedListener wheelListener = new DateWheelChangedListener(this);
        // 年
        NumberRangeAdapter numericWheelAdapter1 = new NumberRangeAdapter(getContext(), minYear, maxYear, selectedYear - minYear);
        yearWheel.setViewAdapter(numericWheelAdapter1);
        yearWheel.setCurrentItem(selectedYear - minYear);
        yearWheel.addChangingListener(wheelListener);
        
        // 月
        monthWheel.setViewAdapter(new MonthAdapter(getContext(), monthValue, selectedMonth - 1));
        // Month strings run "1" to "12", so item index is month minus 1.
        monthWheel.setCurrentItem(selectedMonth - 1);
        monthWheel.addChangingListener(wheelListener);
        // 根据当前选择的年月配合出天数
        
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        // updateDayWheel above must run after year and month are positioned because it reads them;
        // the day is set afterwards so it lands in the resized list.
        dayWheel.setCurrentItem(selectedDay - 1); // 天

	}
	
	
	private class MonthAdapter extends ArrayWheelAdapter<String>
	{

	    /**
	     * getItem records the index being built before delegating to the superclass, and
	     * configureTextView compares it with selectedValue to draw that item white.
	     */
	    int currentIndex;
	    int selectedValue;
	    public MonthAdapter(Context context, String[] items, int selection)
		{
			super(context, items);
			selectedValue = selection;
			setTextSize(20);
			
			setTextColor(Color.WHITE);
		}
	    
		@Override
		protected void configureTextView(TextView view)
		{
			super.configureTextView(view);
			setTextColor(Color.LTGRAY);
			if (currentIndex == selectedValue)
			{
				view.setTextColor(Color.WHITE);// 有高亮时
			}
			view.setPadding(0, 12, 0, 12);
			view.setTypeface(Typeface.SANS_SERIF); 

		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent)
		{
			currentIndex = index;
			View view = super.getItem(index, cachedView, parent);
			
			
			return view;
		}
	}
	
	private class NumberRangeAdapter extends NumericWheelAdapter
	{

	    int currentIndex;
	    int selectedValue;
	    public NumberRangeAdapter(Context context, int start, int end, int selection)
		{
			super(context, start, end);
			selectedValue = selection;
			setTextSize(20);

			setTextColor(Color.WHITE);
		}
	    
		@Override
		protected void configureTextView(TextView view)
		{
			super.configureTextView(view);
			setTextColor(Color.LTGRAY);
			if (currentIndex == selectedValue)
			{
				view.setTextColor(Color.WHITE);// 有高亮时
			}
			view.setPadding(0, 12, 0, 12);
			view.setTypeface(Typeface.SANS_SERIF); 

		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent)
		{
			currentIndex = index;
			View view = super.getItem(index, cachedView, parent);
			
			
			return view;
		}
	}

	/**
	 * Builds a calendar for the chosen year and month and takes that month's length, then replaces
	 * the day adapter and clamps the current day.
	 */
	void updateDayWheel(WheelView yearWheel2, WheelView monthWheel2, WheelView dayWheel2)
	{
		Calendar calendar = Calendar.getInstance();
	    // Day is set to 1 first so changing month cannot roll over, e.g. from the 31st into a
	    // 30-day month.
	    calendar.set(Calendar.DAY_OF_MONTH, 1);
	    calendar.set(Calendar.YEAR, (minYear + yearWheel2.getCurrentItem()));
	    calendar.set(Calendar.MONTH, monthWheel2.getCurrentItem());
	    int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	    NumberRangeAdapter adapter3 = new NumberRangeAdapter(getContext(), 1, maxDate, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
	    dayWheel2.setViewAdapter(adapter3);
	    
	    // Keeps the current day where it exists and clamps otherwise: day 31 (item 30) in a 30-day
	    // month becomes item 29.
	    dayWheel2.setCurrentItem((Math.min(maxDate, dayWheel2.getCurrentItem() + 1) - 1), true);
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
				selectedYear = 0;
				selectedMonth = 0;
				selectedDay = 0;
				saveBirthday();
				dismiss();
			}
				break;
			case R.id.btn_ok:
			{
				// Wheel items convert back as year = minYear + item and month or day = item + 1.
				selectedYear = yearWheel.getCurrentItem() + minYear;
				selectedMonth = (monthWheel.getCurrentItem() + 1);
				selectedDay = (dayWheel.getCurrentItem() + 1);
				
				Calendar selectedDate = Calendar.getInstance();
				// The calendar keeps the current time of day, so choosing today compares as
				// earlier than or equal to now and is accepted.
				selectedDate.set(selectedYear, selectedMonth - 1, selectedDay);
				if (selectedDate.compareTo(Calendar.getInstance()) <= 0)
				{
					saveBirthday();					
				}
				else 
				{
					Toast toast = Toast.makeText(DLApp.getAppContext(), "日期超过了今天，请重新选择。", Toast.LENGTH_SHORT);   
	                toast.setGravity(Gravity.CENTER, 0, 0);   
	                toast.show();
				}

				// The dialog closes in both branches, so a future date only shows the toast and
				// saves nothing.
				dismiss();
			}
				break;

			default:
				break;
		}
		
	}

	Handler handler = new DateDialogHandler(this);
    
    public void saveBirthday()
    {
		// Key 10 carries the birthday as the long value from getBirthdayLong.
		HashMap<Integer, String> data = new HashMap<Integer, String>(1);

		userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
		// Without a cached self profile nothing is sent or stored.
		if (userInfo != null)
		{
			userInfo.setBirthday(selectedYear, selectedMonth, selectedDay);
			
			data.put(10, String.valueOf(userInfo.getBirthdayLong()));
			MainLogicCtrl.protocolSend.setUserInfo(handler, data);
			MainLogicCtrl.userInfoService.updateUserInfo(userInfo);
			MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
		}
    }
    
}
