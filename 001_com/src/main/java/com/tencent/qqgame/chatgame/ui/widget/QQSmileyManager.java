/*
 * Keeps one lazily created list of smiley strings loaded from the smiley_values_ch string array,
 * and builds from it a regex that matches any of them. The list is filled only on the first
 * getInstance, which init or getSmileyValues trigger with a Context; getSmileyPattern reads the
 * instance without one. Drawables are looked up separately by numeric index as smiley_<index>.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.qqgame.chatgame.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

/** 表情 单例 */
public final class QQSmileyManager {
	private static QQSmileyManager instance = null;
	private ArrayList smileyValues = new ArrayList();

	public static int perRow = 6;

	private QQSmileyManager(Context context) {
		String values[] = context.getResources().getStringArray(
				R.array.smiley_values_ch);
		int smiiyLen = values.length;
		for (int i = 0; i < smiiyLen; i++) {
			smileyValues.add(values[i]);
		}
	}

	private QQSmileyManager() {
	}

	private static QQSmileyManager getInstance(Context context) {
		// Not synchronized; the first Context given decides the loaded values and later contexts
		// are ignored.
		if (instance == null) {
			instance = new QQSmileyManager(context);
		}
		return instance;
	}

	/** 预先载入表情文字，之后 getSmileyPattern 可不带 context 调用 */
	public static void init(Context context) {
		getInstance(context);
	}

	/** 匹配任一表情文字的正则；init 或 getSmileyValues 调用之前没有表情可匹配 */
	public static Pattern getSmileyPattern() {
		StringBuilder regex = new StringBuilder();
		if (instance != null) {
			for (Object value : instance.smileyValues) {
				if (regex.length() > 0) {
					regex.append('|');
				}
				// Each value is quoted so characters such as brackets match literally; values a
				// and [b] give \Qa\E|\Q[b]\E.
				regex.append(Pattern.quote(String.valueOf(value)));
			}
		}
		// With no values, (?!) never matches, so callers find nothing instead of an empty pattern
		// that matches at every position.
		return Pattern.compile(regex.length() > 0 ? regex.toString() : "(?!)");
	}

	public static ArrayList getSmileyValues(Context context) {
		return getInstance(context).smileyValues;
	}
	
	public static Drawable getSmileyDrawable(Context context, int index){
		// 按名称查找表情图片的资源 id
		int id = context.getResources().getIdentifier("smiley_" + index,
				"drawable", context.getPackageName());
		
		// A missing smiley_<index> resource gives id 0, which getDrawable rejects with an
		// exception; the cast assumes the resource is a bitmap.
		BitmapDrawable drawable = (BitmapDrawable)context.getResources().getDrawable(id);
		return drawable;
	}
}
