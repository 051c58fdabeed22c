package com.tencent.gamejoy.protocol.pb;

import SybProtoComm.PB_CMDID;

import android.support.annotation.NonNull;

import com.squareup.wire1.Message;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.favorites.FavoriteItem;

import favorite_pb.ItemKey;
import favorite_pb.TAddFavReq;
import favorite_pb.TAddFavRsp;

import java.util.ArrayList;
import java.util.List;

public class DelFavRequest extends BasePBProtocolRequest
{
  public List<FavoriteItem> favorites;

  public DelFavRequest()
  {
    super(PB_CMDID.PB_CMDID_DEL_FAV.getValue());
  }

  @Override
  protected Class<? extends Message> getBusiRspClass()
  {
    return TAddFavRsp.class;
  }

  @Override
  protected Message buildBusiReq()
  {
    ArrayList<ItemKey> localArrayList = new ArrayList<>();
    if (this.favorites != null)
      for (int i = 0; i < this.favorites.size(); i++)
      {
        FavoriteItem.ItemKey localItemKey2 = this.favorites.get(i).itemKey;
        ItemKey localItemKey1 = new ItemKey();
        localItemKey1.bis_type = localItemKey2.businessType;
        localItemKey1.item_type = localItemKey2.type;
        localItemKey1.item_id = localItemKey2.id;
        localItemKey1.sub_item_id = localItemKey2.subItemId;
        localArrayList.add(localItemKey1);
      }
    return new TAddFavReq(Integer.valueOf(2), localArrayList, Long.valueOf(MainLogicCtrl.sybLoginManager.getUin()));
  }

  @Override
  @NonNull
  public Class<?> getCacheClass()
  {
    return null;
  }
}
