package com.tencent.gamejoy.ui.global.widget.text;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

/**
 * 表情图片的共用池, 以表情代码为键: 同一个表情只保留一份 Drawable.
 */
public class EmoObjectPool {

	private static EmoObjectPool instance;

	private final HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();

	public static synchronized EmoObjectPool getInstance() {
		if(instance == null) {
			instance = new EmoObjectPool();
		}
		return instance;
	}

	/**
	 * 表情块已有图片时放入池中; 没有时从池中取同一代码的图片. 取到后重绘 view.
	 */
	public synchronized void loadDrawable(EmoCell cell, View view) {
		String code = cell.getText();
		if(code == null) {
			return;
		}
		if(cell.emoDrawable != null) {
			if(!drawables.containsKey(code)) {
				drawables.put(code, cell.emoDrawable);
			}
			cell.isDrawableLoaded = true;
			return;
		}
		Drawable d = drawables.get(code);
		if(d != null) {
			cell.emoDrawable = d;
			cell.isDrawableLoaded = true;
			if(view != null) {
				view.invalidate();
			}
		}
	}
}
