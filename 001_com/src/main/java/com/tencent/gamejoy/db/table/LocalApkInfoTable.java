/*
 * Declares the APK_INFO table, version 1, whose rows describe local package files; only the schema
 * is defined here.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 存储本地安装包信息的表
 *
 */
public class LocalApkInfoTable implements TableString {

	@Override
	public int getVersion() {

		return 1;
	}

	@Override
	public String getTableName() {

		return "APK_INFO";
	}

	@Override
	public String getCreateSql() {

		StringBuffer sql = new StringBuffer();
		// Under SQLite's type-affinity rules, LastModified's LONG type gets NUMERIC affinity.
		// HasParsed is TEXT rather than an integer flag, and Signature and AppIcon are BLOB
		// columns for raw bytes.
		sql.append("create table if not exists ").append(getTableName()).append("(id INTEGER PRIMARY KEY AUTOINCREMENT")
			.append(", FileName TEXT")
			.append(", AppName TEXT")
			.append(", SortKey TEXT")
			.append(", CanonicalPath TEXT")
			.append(", FileSize INTEGER")
			.append(", LastModified LONG")
			.append(", PackageName TEXT")
			.append(", VersionName TEXT")
			.append(", VersionCode INTEGER")
			.append(", HasParsed TEXT")
			.append(",Signature BLOB")
			.append(", AppIcon BLOB")
			.append(", mBrokenApkFile INTEGER")
			.append(" );");
		return sql.toString();
	}
}
