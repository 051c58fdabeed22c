package com.tencent.gamejoy.ui.global.widget.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 排版结果的缓存, 以可用宽度、字号和文字为键, 最多保留固定条数, 最久未用的先移除.
 */
public class UiElementFixedCache {

	private static final int MAX_SIZE = 200;

	private static UiElementFixedCache instance;

	public static class MeasuredTextResult {
		public ArrayList lines;
		public ArrayList lineHeights;
		public int contentWidth;

		/**
		 * 保存列表的副本, CellTextView 之后清空自己的列表不会影响缓存.
		 */
		public MeasuredTextResult(ArrayList lines, ArrayList lineHeights, int contentWidth) {
			this.lines = new ArrayList(lines);
			this.lineHeights = new ArrayList(lineHeights);
			this.contentWidth = contentWidth;
		}
	}

	private final LinkedHashMap<String, MeasuredTextResult> cache = new LinkedHashMap<String, MeasuredTextResult>(16, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, MeasuredTextResult> eldest) {
			return size() > MAX_SIZE;
		}
	};

	public static synchronized UiElementFixedCache getInstance() {
		if(instance == null) {
			instance = new UiElementFixedCache();
		}
		return instance;
	}

	private static String key(int width, int textSize, String text) {
		return width + "_" + textSize + "_" + text;
	}

	/**
	 * 返回缓存结果的副本, 没有时返回 null.
	 */
	public synchronized MeasuredTextResult get(int width, int textSize, String text) {
		MeasuredTextResult result = cache.get(key(width, textSize, text));
		return result == null ? null : new MeasuredTextResult(result.lines, result.lineHeights, result.contentWidth);
	}

	public synchronized void put(int width, int textSize, String text, MeasuredTextResult result) {
		cache.put(key(width, textSize, text), result);
	}
}
