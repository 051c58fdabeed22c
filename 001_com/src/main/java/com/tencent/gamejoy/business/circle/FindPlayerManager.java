/*
 * Sends hot-games, search-suggestion and game-user query requests and turns their results into
 * Handler messages. Each request carries the caller's Handler and this manager as its listener.
 * The protocol manager then calls onRequestSucessed or onRequestFailed with a request type, and
 * that type selects a pair of message codes. Success messages carry the sequence number, timestamp
 * and business response; failure messages carry the result code, command and result message.
 */
package com.tencent.gamejoy.business.circle;

import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetGameSearchSuggestRequest;
import com.tencent.gamejoy.protocol.business.HotGamesListRequest;
import com.tencent.gamejoy.protocol.business.QueryGameUserRequest;

public class FindPlayerManager extends Observable
  implements ProtocolRequestListener
{
  public FindPlayerManager()
  {
    super("FindPlayer");
  }

  public void requestHotGames(Handler handler)
  {
    HotGamesListRequest request = new HotGamesListRequest(handler);
    request.setRequestListener(this);
    GameJoyProtocolManager.getInstance().sendRequest(request);
  }

  /**
   * Returns whatever sendRequest returns for this request, and queryGameUser does the same.
   */
  public int requestGameSearchSuggest(Handler handler, String keyword)
  {
    GetGameSearchSuggestRequest request = new GetGameSearchSuggestRequest(handler, keyword);
    request.setRequestListener(this);
    return GameJoyProtocolManager.getInstance().sendRequest(request);
  }

  public int queryGameUser(Handler handler, String query)
  {
    QueryGameUserRequest request = new QueryGameUserRequest(handler, query);
    request.setRequestListener(this);
    return GameJoyProtocolManager.getInstance().sendRequest(request);
  }

  /**
   * Posts to the Handler the request was built with; a request without a Handler produces no
   * message.
   */
  private void sendResult(BaseProtocolRequest request, int what, int arg1, int arg2, Object obj)
  {
    Handler handler = request.getHandler();
    if (handler != null)
      handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
  }

  /**
   * Type 160 maps to hot games, 161 to search suggestions and 162 to game-user queries; other
   * types are ignored.
   */
  public void onRequestFailed(int requestType, ProtocolRequest request, ProtocolResponse response)
  {
    switch (requestType)
    {
    case 160:
      handleHotGamesFailure(request, response);
      break;
    case 161:
      handleSearchSuggestFailure(request, response);
      break;
    case 162:
      handleQueryGameUserFailure(request, response);
      break;
    default:
      break;
    }
  }

  /**
   * Uses the same type mapping. For example, a 161 success posts what 8302 with arg1 the sequence
   * number, arg2 the timestamp and obj the business response.
   */
  public void onRequestSucessed(int requestType, ProtocolRequest request, ProtocolResponse response)
  {
    switch (requestType)
    {
    case 160:
      handleHotGamesSuccess(request, response);
      break;
    case 161:
      handleSearchSuggestSuccess(request, response);
      break;
    case 162:
      handleQueryGameUserSuccess(request, response);
      break;
    default:
      break;
    }
  }

  private void handleHotGamesSuccess(ProtocolRequest request, ProtocolResponse response)
  {
    // A null request posts nothing, because its Handler and sequence number cannot be reached.
    if (request != null)
      sendResult((BaseProtocolRequest)request, 8300, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
  }

  private void handleHotGamesFailure(ProtocolRequest request, ProtocolResponse response)
  {
    // Failure messages use the code one above the success code, here 8301, with arg1 the result
    // code, arg2 the command and obj the result message.
    int resultCode = response.getResultCode();
    sendResult((BaseProtocolRequest)request, 8301, resultCode, request.getCmd(), response.getResultMsg());
  }

  private void handleSearchSuggestSuccess(ProtocolRequest request, ProtocolResponse response)
  {
    if (request != null)
      sendResult((BaseProtocolRequest)request, 8302, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
  }

  private void handleSearchSuggestFailure(ProtocolRequest request, ProtocolResponse response)
  {
    int resultCode = response.getResultCode();
    sendResult((BaseProtocolRequest)request, 8303, resultCode, request.getCmd(), response.getResultMsg());
  }

  private void handleQueryGameUserSuccess(ProtocolRequest request, ProtocolResponse response)
  {
    if (request != null)
      sendResult((BaseProtocolRequest)request, 8304, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
  }

  private void handleQueryGameUserFailure(ProtocolRequest request, ProtocolResponse response)
  {
    int resultCode = response.getResultCode();
    sendResult((BaseProtocolRequest)request, 8305, resultCode, request.getCmd(), response.getResultMsg());
  }
}
