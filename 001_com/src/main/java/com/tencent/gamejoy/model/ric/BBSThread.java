/*
 * Stores one forum thread as a table row keyed by its string threadId. The author, the two
 * actions, picture URLs, text and counters are its columns.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

import java.util.ArrayList;

@Table(version= 4)
public class BBSThread {
	@Id(strategy=1)
	public String threadId;

	public int position;
	
	@Column
	public int type;
	
	@Column
	public User author;
	
	@Column
	public Action barNameAction;
	
	@Column
	public Action action;
	
	@Column
    public ArrayList picUrls; // list<String>
	
	@Column
	public String userSignInfo;
	
	@Column
	public String title;
	
	@Column
	public String content;
	
	@Column
	public int commentNum;
	
	@Column
	public int likeNum;
	
	@Column
	public long threadPostTime;
}
