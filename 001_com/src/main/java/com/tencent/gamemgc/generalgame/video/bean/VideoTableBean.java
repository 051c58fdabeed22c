/*
 * Describes one label tab as a database-mapped record, with a title either decoded from a
 * ByteString or passed in directly.
 */
package com.tencent.gamemgc.generalgame.video.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamemgc.common.util.StringUtils;

import okio.ByteString;

@Table(version = 2)
public class VideoTableBean {

  @Id(strategy = 3)
  public int id;
  @Column
  public String tid;
  @Column
  public String title;
  @Column
  public String localGameName; // 游戏名称
  public int position;

  public VideoTableBean() {
  }

  public VideoTableBean(String tableId, ByteString title, String localGameName) {
    this.tid = tableId;
    this.title = StringUtils.byteStringToUtf8(title);
    this.localGameName = localGameName;
  }

  /**
   * VideoListMergeAdapter uses this constructor for its default-label entry, with an empty tid and
   * the game id as localGameName.
   */
  public VideoTableBean(String tableId, String title, String localGameName) {
    this.tid = tableId;
    this.title = title;
    this.localGameName = localGameName;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("vid = " + tid).append(";");
    sb.append("title = " + title).append(";");
    sb.append("localGameName = " + localGameName).append(";");
    return sb.toString();
  }
}
