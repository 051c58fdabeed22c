/*
 * Bundles the tables and items of one response; resultState starts at -1.
 */
package com.tencent.gamemgc.generalgame.video.bean;

import java.util.List;

public class VideoListRespBean {
  public List<VideoTableBean> tables;
  public List<VideoItemBean> items;
  public int resultState = -1;
}
