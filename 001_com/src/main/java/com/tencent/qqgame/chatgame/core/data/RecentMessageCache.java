/*
 * Insertion-ordered map of MessageInfo by Long key, capped at 100: once a put makes 101 entries,
 * the earliest-inserted entry is removed.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;

import java.util.LinkedHashMap;
import java.util.Map;

class RecentMessageCache extends LinkedHashMap<Long, MessageInfo>
{
  RecentMessageCache(MessageInfoProvider provider)
  {
  }

  // 最多保留100条，超出时移除最早的条目
  @Override
  protected boolean removeEldestEntry(Map.Entry<Long, MessageInfo> entry)
  {
    return size() > 100;
  }
}
