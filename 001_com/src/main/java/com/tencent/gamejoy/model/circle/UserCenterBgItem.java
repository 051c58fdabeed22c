/*
 * A stored background image entry for the user center, identified by its URL, with a selection
 * flag.
 */
package com.tencent.gamejoy.model.circle;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 5)
public class UserCenterBgItem {

	public static final String URL_CAPTURE = "@#capture";
	@Id
	public int id;
	@Column
	public String url;
	
	/**
	 * Has no Column annotation, so unlike url it is not declared as a stored column.
	 */
	public boolean isSelected = false;

	public UserCenterBgItem() {

	}

	public UserCenterBgItem(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return url;
	}

	public boolean isSame(String bgUrl) {
		// Returns false whenever this url is null, even if bgUrl is null too.
		return this.url != null && url.equals(bgUrl);
	}

}
