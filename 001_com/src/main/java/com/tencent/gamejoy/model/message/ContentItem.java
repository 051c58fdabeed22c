/*
 * Holds a text string and a link string, each exposed through a plain getter.
 */
package com.tencent.gamejoy.model.message;

public class ContentItem {

	public String text;

	public String link;

	public String getLink() {
		return link;
	}

	public String getText() {
		return text;
	}

}
