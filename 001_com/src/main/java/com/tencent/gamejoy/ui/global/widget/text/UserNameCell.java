package com.tencent.gamejoy.ui.global.widget.text;

/**
 * 正文中的用户昵称: 可点击, 用 linkId 给的颜色绘制, 点击时交出用户的 uin.
 */
public class UserNameCell extends TextCell {

	private static final long serialVersionUID = 6164283529342151307L;

	private int linkId;
	private Long uin;

	public UserNameCell(int type, String nickName) {
		super(type, nickName);
		setClickable(true);
	}

	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}

	public void setUin(Long uin) {
		this.uin = uin;
	}

	public Long getUin() {
		return uin;
	}

	@Override
	public Object getData() {
		return uin;
	}

	@Override
	protected int getColor() {
		return linkId;
	}
}
