/*
 * Describes a search request on command 24627, sub-command 8. It sends search words and a start
 * index, and gets back separate lists of channels matched by id and by name. Mock data is wired
 * through buildMockData and usingMockData but stays off while IS_STATIC_DATA_TEST is false.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

public class ChannelSearchProtocol extends BaseJsonHttpProtocol<ChannelSearchProtocol.Param, ChannelSearchProtocol.Result> {
  /**
   * Setting this to true makes usingMockData report true, which selects the canned data from
   * buildMockResult.
   */
  private static final boolean IS_STATIC_DATA_TEST = false;

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 8;
  }

  @Override
  public Result buildMockData(Param args) {
    return buildMockResult(args);
  }

  @Override
  public boolean usingMockData() {
    return IS_STATIC_DATA_TEST;
  }

  /**
   * Ignores args and always returns one id match "111" plus twenty name matches, "name0" through
   * "name19".
   */
  public Result buildMockResult(Param args) {
    Result result = new Result();
    result.id_match_list = new ArrayList<>();
    result.name_match_list = new ArrayList<>();

    result.id_match_list.add(new ChannelBean("111"));
    for (int i = 0; i < 20; i++) {
      result.name_match_list.add(new ChannelBean("name" + i));
    }

    return result;
  }

  public static class Param implements NonProguard {

    public String search_words;
    /**
     * Kept as a String, the same type as next_idx in Result.
     */
    public String start_idx;

    public Param(String search_words, String start_idx) {
      this.search_words = search_words;
      this.start_idx = start_idx;
    }

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public String next_idx;
    public int is_finish;
    public List<ChannelBean> id_match_list;
    public List<ChannelBean> name_match_list;

  }
}
