/*
 * Table row holding a small and a big portrait URL for one owner id. The owner is the key and has
 * a setter but no getter.
 */
package com.tencent.gamejoy.model.profile;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class PortraitEntity {
	/**
	 * Public column names let queries refer to these columns without repeating string literals.
	 */
	public static final String COLUMN_OWNER = "owner";
	public static final String COLUMN_BIG = "big";
	public static final String COLUMN_SMALL = "small";

	@Id(name = COLUMN_OWNER, strategy = 1)
	private long mOwner;

	@Column(name = COLUMN_SMALL)
	private String mSmallUrl;

	@Column(name = COLUMN_BIG)
	private String mBigUrl;

	public void setOwner(long owner) {
		mOwner = owner;
	}

	public void setSamllUrl(String samllUrl) {
		mSmallUrl = samllUrl;
	}

	public String getSmallUrl() {
		return mSmallUrl;
	}

	public void setBigUrl(String bigUrl) {
		mBigUrl = bigUrl;
	}

	public String getBigUrl() {
		return mBigUrl;
	}
}
