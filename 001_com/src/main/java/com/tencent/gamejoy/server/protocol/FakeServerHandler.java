/*
 * Builds canned protocol responses for three request types and hands each one straight back to the
 * request. respond picks the response by the request's runtime type, and a request of any other
 * type gets no reply at all. Splash responses are delivered through onRequestSuccess. The game
 * list and icon responses go through sendResponse, which wraps the struct in a ProtocolResponse
 * with result code 0 and calls handleResponse.
 */
package com.tencent.gamejoy.server.protocol;

import TelreZo.TBodySplashRsp;

import PindaoProto.TCandidateGameDataItem;
import PindaoProto.TGetCandidateGameListRsp;
import PindaoProto.TGetPindaoCandidateIconRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.FlashScreenRequest;
import com.tencent.gamejoy.protocol.business.GetChannelGameListRequest;
import com.tencent.gamejoy.protocol.business.GetChannelIconRequest;

import java.util.ArrayList;
import java.util.Random;

public class FakeServerHandler
{
  /**
   * Fixed pool of nine icon URLs. The icon branch returns a random tail of this array, so its
   * length sets the range of that draw.
   */
  private static String[] iconUrls = { "http://pp.myapp.com/ma_icon/0/icon_10103101_1443436943/96", "http://pp.myapp.com/ma_icon/0/icon_12138421_1444390551/96", "http://pp.myapp.com/ma_icon/0/icon_1105393_1443150819/96", "http://pp.myapp.com/ma_icon/0/icon_12006435_1444962357/96", "http://pp.myapp.com/ma_icon/0/icon_11237857_1444363030/96", "http://pp.myapp.com/ma_icon/0/icon_11086334_1437015740/96", "http://pp.myapp.com/ma_icon/0/icon_1248991_1443495658/96", "http://pp.myapp.com/ma_icon/0/icon_208247_1442990973/96", "http://pp.myapp.com/ma_icon/0/icon_1136130_1441865538/96" };

  public static void respond(QQGameProtocolRequest paramQQGameProtocolRequest)
  {
    if ((paramQQGameProtocolRequest instanceof FlashScreenRequest))
    {
      TBodySplashRsp localTBodySplashRsp = new TBodySplashRsp();
      localTBodySplashRsp.startTime = 1427105350;
      localTBodySplashRsp.endTime = 1427710150;
      localTBodySplashRsp.splashImageUrl = "http://f.hiphotos.baidu.com/baike/s%3D220/sign=4c6f24534ec2d562f608d7efd71190f3/a9d3fd1f4134970ac5199a1c94cad1c8a7865d9f.jpg";
      ProtocolResponse localProtocolResponse3 = new ProtocolResponse();
      localProtocolResponse3.setBusiResponse(localTBodySplashRsp);
      localProtocolResponse3.setResultCode(0);
      paramQQGameProtocolRequest.onRequestSuccess(localProtocolResponse3);
    }
    else if ((paramQQGameProtocolRequest instanceof GetChannelGameListRequest))
    {
      TGetCandidateGameListRsp localTGetCandidateGameListRsp = new TGetCandidateGameListRsp();
      localTGetCandidateGameListRsp.vecData = new ArrayList();
      // Twenty items with game ids 100 to 119. Item j is named by the fixed prefix followed by j,
      // so j = 3 gives id 103.
      for (int j = 0; j < 20; j++)
      {
        TCandidateGameDataItem localTCandidateGameDataItem = new TCandidateGameDataItem();
        localTCandidateGameDataItem.lGameId = (j + 100);
        localTCandidateGameDataItem.sGameName = ("精品游戏" + j);
        localTGetCandidateGameListRsp.vecData.add(localTCandidateGameDataItem);
      }
      sendResponse(paramQQGameProtocolRequest, localTGetCandidateGameListRsp);
    }
    else if ((paramQQGameProtocolRequest instanceof GetChannelIconRequest))
    {
      TGetPindaoCandidateIconRsp localTGetPindaoCandidateIconRsp = new TGetPindaoCandidateIconRsp();
      localTGetPindaoCandidateIconRsp.vecIcon = new ArrayList();
      // The start index is drawn from 0 to length minus 1 and the loop runs to the end, so the
      // list holds 1 to 9 URLs. A draw of 0 gives all nine, and a draw of 8 gives only the last.
      for (int k = new Random().nextInt(iconUrls.length); k < iconUrls.length; k++)
        localTGetPindaoCandidateIconRsp.vecIcon.add(iconUrls[k]);
      sendResponse(paramQQGameProtocolRequest, localTGetPindaoCandidateIconRsp);
    }
  }

  private static void sendResponse(QQGameProtocolRequest paramQQGameProtocolRequest, JceStruct paramJceStruct)
  {
    ProtocolResponse localProtocolResponse = new ProtocolResponse();
    localProtocolResponse.setBusiResponse(paramJceStruct);
    localProtocolResponse.setResultCode(0);
    paramQQGameProtocolRequest.handleResponse(localProtocolResponse);
  }
}
