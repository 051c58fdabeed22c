/*
 * Builds the request for one page of a dialog's online users: the constructor packs dialog id,
 * start index and page size as package 8, and buildBody reads them back in that same order.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyGetOnlineUser;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProGetOnlineUser extends BaseSendProtocolData
{
  public ProGetOnlineUser(String dialogId, int startIndex, int pageSize)
  {
    super(new Object[] { dialogId, Integer.valueOf(startIndex), Integer.valueOf(pageSize) });
    setPkgId(8);
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodyGetOnlineUser(paramArrayOfObject[0].toString(), ((Integer)paramArrayOfObject[1]).intValue(), ((Integer)paramArrayOfObject[2]).intValue());
  }

  @Override
  protected void fillExtHead(TPackage paramTPackage, TPackExtHead paramTPackExtHead)
  {
    // The base class fills the header first, then the package type is overwritten with 1.
    super.fillExtHead(paramTPackage, paramTPackExtHead);
    paramTPackage.pkgType = 1;
  }
}
