/*
 * Carries a video list request's paging, refresh mode and tag routing fields.
 */
package com.tencent.gamemgc.generalgame.video.bean;

public class VideoListReqBean {
  public int reqIndex;
  public Integer refreshType;
  public Integer pageSize;
  public Integer tagId;
  public String tagName;
  public String extraParam;
}
