/*
 * Holds one article entry: id, title, picture URL, publishing user, support and reply totals and a
 * jump action. The TArticleInfoElem constructor copies these from the element, wrapping its user
 * and jump info in new User and Action objects; it never sets id.
 */
package com.tencent.gamejoy.model.somegame;

import LandaLor.TArticleInfoElem;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

@Table(version=2)
public class GameCollectionInfo {
	
	/**
	 * 文章id
	 */
	@Id
	public int id;
	/**
	 * 标题
	 */
	@Column
	public String title;
	/**
	 * 图片url
	 */
	public String picUrl;
	/**
	 * 发布用户
	 */
	@Column
	public User userInfo;
	/**
	 * 总点赞数
	 */
	@Column
	public int supportNum;
	
	/**
	 * 总评论数
	 */
	@Column
	public int replyNum;
	
	/**
	 * 跳转动作
	 */
	@Column
	public Action jumpAction;

	public GameCollectionInfo(TArticleInfoElem elem) {
		super();
		// A null elem leaves every field at its Java default.
		if(elem!=null){
			this.title = elem.sTitle;
			this.picUrl = elem.sPicUrl;
			this.userInfo = new User(elem.stUser);
			this.supportNum = elem.iSupportNum;
			this.replyNum = elem.iReplyNum;
			this.jumpAction = new Action(elem.stJumpActionInfo);
		}
	}
	
	public GameCollectionInfo(){
		
	}
}
