/*
 * Holds a named settings section bound to a BaseConfig. Each item prints as optional '#' comment
 * lines followed by "key  =  value".
 */
package com.tencent.qt.alg.config;

import java.util.Map;

public class SettingSection {
	static class SettingItem {
		private String key;
		private String value;
		private String comment;

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			if (comment != null && comment.length() > 0) {
				// Splits on LF or CRLF. For example, comment "a\nb" with key k and value v prints
				// "#a\r\n#b\r\nk  =  v", and an empty value leaves "k  =  ".
				String sp[] = comment.split("\\n|\\r\\n");
				for (int i = 0; i < sp.length; i++) {
					sb.append("#");
					sb.append(sp[i]);
					sb.append("\r\n");
				}

			}
			sb.append(key);
			sb.append("  =  ");
			if (value != null && value.length() > 0) {
				sb.append(value);
			}
			return sb.toString();
		}
	}

	public SettingSection(BaseConfig base, String name) {
		items = null;
		this.base = base;
		this.name = name;
	}

	private final BaseConfig base;
	private Map<String, SettingItem> items;
	private String name;
}
