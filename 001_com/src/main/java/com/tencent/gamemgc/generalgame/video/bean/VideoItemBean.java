/*
 * Describes one video as a database-mapped record and builds it from a VideoItem protocol message.
 * The protocol constructor copies each message field through small helpers that take boxed
 * Integers to ints and ByteStrings to strings. The public constructor then adds the tag id from
 * the caller. Fields marked @Column are the persisted ones.
 */
package com.tencent.gamemgc.generalgame.video.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.recommendsvr.VideoItem;

import okio.ByteString;

@Table(version = 3)
public class VideoItemBean {

  @Id(strategy = 3)
  public int id;
  @Column
  public String vid;
  @Column
  public int duration;
  @Column
  public String title;
  @Column
  public String pic_url;
  @Column
  public int publish_time;
  @Column
  public int support_num;
  @Column
  public int comment_num;
  @Column
  public int play_num;
  @Column
  public String user_name;
  @Column
  public String label;
  @Column
  public int isTop;
  @Column
  public int gameId;
  @Column
  public String gameName;
  @Column
  public String localGameName; // 游戏名称

  @Column
  public int is_live;
  @Column
  public String detail_url;
  public int index;
  @Column
  public int video_type;
  @Column
  public String head_url;

  /**
   * Set only by the public constructor from its tag argument, not from the message.
   */
  @Column
  public int tagid;

  public boolean isStarMan = false; //是否是明星视频，不放数据库。

  /**
   * Maps each video kind to an int through getValue: NONE is 0 and the rest are 1 to 4 in
   * declaration order.
   */
  public static enum VideoType {
    NONE(0),
    TYPE_RECORD_VIDEO(1),
    TYPE_PERSONAL_VIDEO(2),
    TYPE_TV_VIDEO(3),
    TYPE_POST_VIDEO(4),;

    public int getValue() {
      return value;
    }

    private int value = 0;

    private VideoType(int value) {
      this.value = value;
    }
  }

  public VideoItemBean() {
  }

  /**
   * Private, so callers must supply a tag through the three-argument constructor. vid and pic_url
   * are copied straight across, while the other text fields are decoded from ByteString and the
   * numeric fields go through integer2int.
   */
  private VideoItemBean(VideoItem videoItem, String localGameName) {
    this.vid = videoItem.vid;
    this.duration = integer2int(videoItem.duration);
    this.title = byteString2String(videoItem.title);
    this.pic_url = videoItem.pic_url;
    this.publish_time = integer2int(videoItem.publish_time);
    this.support_num = integer2int(videoItem.support_num);
    this.comment_num = integer2int(videoItem.comment_num);
    this.play_num = integer2int(videoItem.play_num);
    this.user_name = byteString2String(videoItem.user_name);
    this.label = byteString2String(videoItem.label);
    this.isTop = integer2int(videoItem.is_top);
    this.gameId = integer2int(videoItem.game_id);
    this.gameName = byteString2String(videoItem.game_name);
    this.is_live = integer2int(videoItem.is_live);
    this.detail_url = byteString2String(videoItem.detail_url);
    this.index = integer2int(videoItem.index);
    this.video_type = integer2int(videoItem.video_type);
    this.head_url = byteString2String(videoItem.head_url);
    this.localGameName = localGameName;
  }

  public VideoItemBean(VideoItem videoItem,String localGameName, int tag) {
    this(videoItem, localGameName);
    this.tagid = tag;
  }

  private String byteString2String(ByteString byteString) {
    return StringUtils.byteStringToUtf8(byteString);
  }

  private int integer2int(Integer integer) {
    return PBDataUtils.intOrZero(integer);
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("vid = " + vid).append(";");
    sb.append("duration = " + duration).append(";");
    sb.append("title = " + title).append(";");
    sb.append("pic_url = " + pic_url).append(";");
    sb.append("publish_time = " + publish_time).append(";");
    sb.append("support_num = " + support_num).append(";");
    sb.append("comment_num = " + comment_num).append(";");
    sb.append("play_num = " + play_num).append(";");
    sb.append("user_name = " + user_name).append(";");
    sb.append("label = " + label).append(";");
    sb.append("isTop = " + isTop).append(";");
    sb.append("gameId = " + gameId).append(";");
    sb.append("gameName = " + gameName).append(";");
    sb.append("localGameName = " + localGameName).append(";");
    sb.append("is_live = " + is_live).append(";");
    sb.append("detail_url = " + detail_url).append(";");
    sb.append("index = " + index).append(";");
    sb.append("video_type = " + video_type).append(";");
    sb.append("head_url = " + head_url).append(";");
    return sb.toString();
  }
}
