/*
 * Serializable holder for a forum's topic categories and the title to display, filled by
 * TopicWebviewPlugin from page JSON; each TopicType pairs a server id with its display title.
 */
package com.tencent.gamejoy.ui.bbs;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicTypeInfo implements Serializable {
	public ArrayList topicTypes;
	public String titleShow;

	public static class TopicType implements Serializable{
		public String id;
		public String title;

		public TopicType(String id, String title) {
			this.id = id;
			this.title = title;
		}
	}

	public TopicTypeInfo() {
		// The defaults are an empty list of TopicType entries and an empty title, and they stay in
		// place when the JSON omits those fields.
		this.topicTypes = new ArrayList();
		this.titleShow = "";
	}

}
