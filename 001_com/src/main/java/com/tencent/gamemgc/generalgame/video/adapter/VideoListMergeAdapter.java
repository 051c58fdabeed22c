/*
 * Combines an optional label strip, an optional title switch and a video list into one merged
 * adapter, and stores loaded tables and video pages per tag. onTablesLoaded and onItemsLoaded pick
 * a target list by comparing the request's tagId with the title adapter's current tag, then clear,
 * replace or append that list in place. switchCurrentList decides which stored item list is shown,
 * and falls back to the default label when the chosen label is not among the tables. currentItems
 * tracks the shown list by identity, and item lists change under tableLock's write lock.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoLableChangeListener;
import com.tencent.gamemgc.generalgame.video.widget.VideoTitleChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VideoListMergeAdapter extends MergeAdapter {
  protected ReadWriteLock tableLock = new ReentrantReadWriteLock();
  /**
   * Tag到items的映射
   **/
  protected HashMap<String, List<VideoItemBean>> itemsByTag = null;
  /**
   * With titles enabled this is the same map as itemsByTag, and it serves requests whose tagId
   * equals the current title tag.
   */
  protected HashMap<String, List<VideoItemBean>> titleItemsByTag = null;
  /**
   * Serves all other tagIds. It holds only an empty default-label list, so pages for any other tag
   * name find no list and are dropped.
   */
  protected HashMap<String, List<VideoItemBean>> otherItemsByTag = null;
  /**
   * 当前标签名称对应的items
   */
  protected List<VideoItemBean> currentItems;
  /**
   * Aliases titleTables when labels are enabled, so the label strip shows only the tables for the
   * current title tag; it stays null otherwise.
   */
  protected List<VideoTableBean> lableTables = null;
  protected List<VideoTableBean> titleTables = null;
  protected List<VideoTableBean> otherTables = null;
  protected VideoLableAdapter lableAdapter;
  protected VideoTitleAdapter titleAdapter;
  protected VideoListAdapter listAdapter;
  protected GameIdentity gameIdentity = null;
  protected VideoLableChangeListener lableChangeListener = null;
  protected VideoTitleChangeListener titleChangeListener;

  public VideoListMergeAdapter(Context context, GameIdentity gameIdentity, final boolean lableEnabled, boolean titleEnabled) {
    super();
    this.gameIdentity = gameIdentity;

    // 完整播放列表
    itemsByTag = new HashMap<>();

    currentItems = new ArrayList<>();
    // This is the same list object as currentItems, so pages loaded for the default label show
    // before any label is chosen.
    itemsByTag.put(VideoConstant.DEFAULT_LABEL, currentItems);

    // 标签
    if (lableEnabled) {
      lableAdapter = new VideoLableAdapter(context, gameIdentity);

      titleTables = new ArrayList<>();
      otherTables = new ArrayList<>();
      lableTables = titleTables;

      lableAdapter.setVideoLableChangeListener(new VideoLableChangeListener() {
        @Override
        public void onLabelChanged(String label, boolean userClick) {
          // Re-selects the shown list first, so the outer listener runs with the new list already
          // in place.
          switchCurrentList();
          if (lableChangeListener != null) {
            lableChangeListener.onLabelChanged(label, userClick);
          }
        }
      });

      add(lableAdapter);
    }

    // 标题
    if (titleEnabled) {
      titleAdapter = new VideoTitleAdapter(context, gameIdentity);
      titleItemsByTag = this.itemsByTag;
      otherItemsByTag = new HashMap<>();
      otherItemsByTag.put(VideoConstant.DEFAULT_LABEL, new ArrayList<VideoItemBean>());

      titleAdapter.setTitleChangeListener(new VideoTitleChangeListener() {
        @Override
        public void onTitleSelected(boolean userClick) {
          // Without a label strip nothing else re-picks the shown list, so title toggles do it
          // here.
          if (!lableEnabled) {
            switchCurrentList();
          }

          if (titleChangeListener != null) {
            // The outer listener always gets userClick false, whatever the title view reported.
            titleChangeListener.onTitleSelected(false);
          }
        }

        @Override
        public void onTitleDeselected(boolean userClick) {
          if (!lableEnabled) {
            switchCurrentList();
          }

          if (titleChangeListener != null) {
            titleChangeListener.onTitleDeselected(false);
          }
        }
      });

      add(titleAdapter);
    }

    // 列表
    listAdapter = new VideoListAdapter(context, gameIdentity);
    add(listAdapter);
  }

  /**
   * 设置标签默认状态
   */
  public void setTitleState(int titleTag, int polyMv) {
    if (titleAdapter != null) {
      titleAdapter.setTags(titleTag, polyMv);
    }
  }

  /**
   * Checks the label adapter's current label against the titles in lableTables and shows that
   * label's stored list, creating it empty if it is absent. Example: label X with tables [default,
   * A] falls back to the default label, and the outer listener hears onLabelChanged(default,
   * false).
   */
  final void switchCurrentList() {
    String label;
    if (lableAdapter == null) {
      label = VideoConstant.DEFAULT_LABEL;
    } else {
      label = lableAdapter.getCurrentLabel();
    }

    boolean isLabelExist = false;
    if (lableTables != null) {
      for (VideoTableBean i : lableTables) {
        if (label.equals(i.title))
        {
          isLabelExist = true;
          break;
        }
      }
    }

    if (!isLabelExist) {
      label = VideoConstant.DEFAULT_LABEL;
      if (lableChangeListener != null) {
        lableChangeListener.onLabelChanged(label, false);
      }
    }

    currentItems = itemsByTag.get(label);
    if (currentItems == null) {
      currentItems = new ArrayList<>();
      itemsByTag.put(label, currentItems);
    }
    listAdapter.setDatas(currentItems);
  }

  /**
   * Failed or null results are ignored. A null tagName means the default label; refreshType 0
   * replaces the target list, and any other value appends to it.
   */
  public void onItemsLoaded(VideoListReqBean videoListReqBean, boolean result, String errMsg,
      List<VideoItemBean> videoItemBeanList) {
    if (result && videoItemBeanList != null) {

      String tagName = videoListReqBean.tagName;
      if (tagName == null) {
        tagName = VideoConstant.DEFAULT_LABEL;
      }

      if (VideoConstant.DEBUG) {
        VideoConstant.logDebug("VideoListAdapter", "videoListReqBean.tag_id=" + videoListReqBean.tagId);
      }

      if (videoListReqBean.refreshType == 0) {
        // 清空原来的
        clearItemList(tagName, videoListReqBean.tagId);
        replaceItemList(tagName, videoListReqBean.tagId, videoItemBeanList);
      } else {
        appendItemList(tagName, videoListReqBean.tagId, videoItemBeanList);
      }
    }
  }

  public void onTablesLoaded(VideoListReqBean videoListReqBean, boolean result, String errMsg, List<VideoTableBean> videoTableBeanList) {
    if (result && videoTableBeanList != null) {
      clearTableList(videoListReqBean.tagId);
      replaceTableList(videoTableBeanList, videoListReqBean.tagId);
    }
  }

  /**
   * Example with current title tag 2: tagId 2 reads itemsByTag and tagId 7 reads otherItemsByTag;
   * without titles, itemsByTag is always used. A null result makes the callers skip the update.
   */
  private List<VideoItemBean> getItemList(String tagName, int tagId) {
    List<VideoItemBean> list;
    if (titleAdapter != null) {
      list = (titleAdapter.getCurrentTag() == tagId ?
        titleItemsByTag : otherItemsByTag)
        .get(tagName);
    } else {
      list = itemsByTag.get(tagName);
    }
    return list;
  }

  /**
   * 清空某个标签
   *
   * @param tagName 标签名
   */
  public void clearItemList(String tagName, int tagId) {
    List<VideoItemBean> items = getItemList(tagName, tagId);
    if (items != null) {
      try {
        tableLock.writeLock().lock();
        if (items != null) {
          items.clear();
          // Only the displayed list also empties the list adapter.
          if (currentItems == items) {
            listAdapter.clear();
          }
        }
      } finally {
        tableLock.writeLock().unlock();
      }
    }
  }

  /**
   * 替换某个标签中的内容
   *
   * @param tagName 标签名
   * @param videoItemBeanList 要替换的内容
   */
  public void replaceItemList(String tagName, int tagId, List<VideoItemBean> videoItemBeanList) {
    List<VideoItemBean> items = getItemList(tagName, tagId);
    if (items != null) {
      try {
        tableLock.writeLock().lock();
        // Refilling the same object keeps the map entry and currentItems pointing at it. Storing a
        // new list would make the identity check below fail.
        items.clear();
        items.addAll(0, videoItemBeanList);
        if (currentItems == items) {
          listAdapter.setVideos(currentItems);
        }
      } catch (Exception e) {
        // Exceptions are printed and swallowed, and the finally block still releases the lock.
        e.printStackTrace();
      } finally {
        tableLock.writeLock().unlock();
      }
    }
  }

  /**
   * 向某个标签添加更多内容
   *
   * @param tagName 标签名
   * @param videoItemBeanList 增加的内容
   */
  public void appendItemList(String tagName, int tagId, List<VideoItemBean> videoItemBeanList) {
    List<VideoItemBean> items = getItemList(tagName, tagId);
    if (items != null) {
      try {
        tableLock.writeLock().lock();
        // A list that is not on screen is updated silently and is shown once switchCurrentList
        // selects it.
        items.addAll(videoItemBeanList);
        if (currentItems == items) {
          listAdapter.setVideos(currentItems);
        }
      } finally {
        tableLock.writeLock().unlock();
      }
    }
  }

  /**
   * Returns null when titles are on but labels are off, because titleTables and otherTables are
   * only created when labels are enabled.
   */
  private List<VideoTableBean> getTableList(int tagId) {
    List<VideoTableBean> list;
    if (titleAdapter != null) {
      list = (titleAdapter.getCurrentTag() == tagId ? titleTables : otherTables);
    } else {
      list = lableTables;
    }
    return list;
  }

  /**
   * 清空
   */
  public void clearTableList(int tagId) {
    try {
      List<VideoTableBean> list = getTableList(tagId);
      if (list != null) {
        list.clear();
      }
      if (lableAdapter != null) {
        if (lableTables == list) {
          lableAdapter.clear();
        }
      }
    } finally {
    }
  }

  public void replaceTableList(List<VideoTableBean> videoTableBeanList, int tagId) {
    try {
      List<VideoTableBean> list = getTableList(tagId);
      if (list != null) {
        list.clear();

        // 只要包含一个类型做为全部时，就加全部按钮
        if (videoTableBeanList != null && videoTableBeanList.size() > 0) {
          // Prepends an entry titled with the default label and an empty tid, which
          // switchCurrentList can then match. For example, incoming [A, B] becomes [default, A,
          // B], while an empty incoming list stays empty.
          list.add(new VideoTableBean("", VideoConstant.DEFAULT_LABEL, gameIdentity == null ? "" : String.valueOf(gameIdentity.getGameId())));
        }

        list.addAll(list.size(), videoTableBeanList);
        if (lableAdapter != null) {
          if (lableTables == list) {
            lableAdapter.setLabels(lableTables);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
    }
  }

  public void setLableChangeListener(VideoLableChangeListener lableChangeListener) {
    this.lableChangeListener = lableChangeListener;
  }

  public void setTitleChangeListener(VideoTitleChangeListener titleChangeListener) {
    this.titleChangeListener = titleChangeListener;
  }
}
