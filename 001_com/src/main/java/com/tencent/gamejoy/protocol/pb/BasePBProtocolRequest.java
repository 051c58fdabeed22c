package com.tencent.gamejoy.protocol.pb;

import SybProtoComm.TPbCmdReq;
import SybProtoComm.TPbCmdReqHead;
import SybProtoComm.TPbCmdRspHead;
import SybProtoComm.TPbPackageReq;
import SybProtoComm.TPbPackageRsp;
import SybProtoComm.TPbPkgReqExtHead;
import SybProtoComm.TPbPkgReqHead;

import android.os.Build;
import android.text.TextUtils;

import com.squareup.wire1.Message;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.ProtocolDeviceInfoUtil;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.QTProtocolRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;

import java.util.ArrayList;

import okio.ByteString;

public abstract class BasePBProtocolRequest extends QTProtocolRequest
{
  private BaseProtocolRequest.ProtocolRuntimeConfig runtimeConfig = QQGameProtocolRequest.defaultRuntimeConfig;
  protected boolean sybStEnabled = true;
  protected boolean extHeadEnabled = false;

  public BasePBProtocolRequest(int paramInt)
  {
    super(paramInt, 0);
  }

  @Override
  protected final Message buildMessage()
  {
    TPbPkgReqHead localTPbPkgReqHead = new TPbPkgReqHead();
    localTPbPkgReqHead.protocol_ver = 3;
    localTPbPkgReqHead.app_ver = this.runtimeConfig.getAppVersion();
    localTPbPkgReqHead.platform = 5;
    localTPbPkgReqHead.appid = Integer.valueOf(this.runtimeConfig.getAppId());
    localTPbPkgReqHead.channel = this.runtimeConfig.getChannel();
    localTPbPkgReqHead.co_channel = this.runtimeConfig.getCoChannel();
    localTPbPkgReqHead.uuid = this.runtimeConfig.getUuid();
    localTPbPkgReqHead.scr_res = ProtocolDeviceInfoUtil.screenResolution;
    localTPbPkgReqHead.uin = this.runtimeConfig.getUin();
    localTPbPkgReqHead.qimei = this.runtimeConfig.getQimei();
    localTPbPkgReqHead.product_form = (int)this.runtimeConfig.getProductForm();
    localTPbPkgReqHead.sdk_appid = this.runtimeConfig.getSdkAppId();
    localTPbPkgReqHead.login_type = this.runtimeConfig.getLoginType();
    localTPbPkgReqHead.net_type = JceCommonData.getApnTypeOrDetect();
    if (this.extHeadEnabled)
    {
      ArrayList<TPbPkgReqExtHead> localArrayList = new ArrayList<>();
      TPbPkgReqExtHead localTPbPkgReqExtHead = new TPbPkgReqExtHead();
      localTPbPkgReqExtHead.model = ProtocolDeviceInfoUtil.deviceModelInfo;
      localTPbPkgReqExtHead.os_ver = ProtocolDeviceInfoUtil.osVersion;
      localTPbPkgReqExtHead.fw_ver = "";
      localTPbPkgReqExtHead.dpi = String.valueOf(ProtocolDeviceInfoUtil.screenDensity);
      localTPbPkgReqExtHead.imei = ProtocolDeviceInfoUtil.getImei();
      localTPbPkgReqExtHead.mac = ProtocolDeviceInfoUtil.getMacAddress();
      localTPbPkgReqExtHead.sdk_ver = String.valueOf(Build.VERSION.SDK_INT);
      localTPbPkgReqExtHead.imsi = ProtocolDeviceInfoUtil.getImsi();
      localTPbPkgReqExtHead.cpu = ProtocolDeviceInfoUtil.getCpuMaxFreq();
      localTPbPkgReqExtHead.mem = ProtocolDeviceInfoUtil.getTotalMemory();
      localTPbPkgReqExtHead.opengl_ver = Integer.toString(ProtocolDeviceInfoUtil.getGlEsVersion());
      localTPbPkgReqExtHead.root_flag = this.runtimeConfig.isRooted() ? 1 : 0;
      localArrayList.add(localTPbPkgReqExtHead);
      localTPbPkgReqHead.ext_head = localArrayList;
    }
    TPbPackageReq localTPbPackageReq = new TPbPackageReq();
    localTPbPackageReq.pkg_req_head = localTPbPkgReqHead;
    localTPbPackageReq.cmd_req = buildCmdReq();
    return localTPbPackageReq;
  }

  private TPbCmdReq buildCmdReq()
  {
    TPbCmdReq localTPbCmdReq = new TPbCmdReq();
    TPbCmdReqHead localTPbCmdReqHead = new TPbCmdReqHead();
    localTPbCmdReq.cmd_req_body = ByteString.of(new byte[1]);
    localTPbCmdReqHead.seqno = getSeqNo();
    localTPbCmdReqHead.cmdid = getCmd();
    if (this.sybStEnabled)
    {
      localTPbCmdReqHead.syb_st_type = (int)this.runtimeConfig.getStType();
      localTPbCmdReqHead.syb_st_data = ByteString.of(this.runtimeConfig.getStData());
    }
    localTPbCmdReq.cmd_req_head = localTPbCmdReqHead;
    Message localMessage = buildBusiReq();
    byte[] arrayOfByte;
    if (localMessage == null)
      arrayOfByte = new byte[0];
    else
      arrayOfByte = localMessage.toByteArray();
    if (arrayOfByte != null)
      localTPbCmdReq.cmd_req_body = ByteString.of(arrayOfByte);
    return localTPbCmdReq;
  }

  protected abstract Message buildBusiReq();

  @Override
  protected final ProtocolResponse parseResponse(byte[] paramArrayOfByte)
  {
    ProtocolResponse localProtocolResponse = new ProtocolResponse(false);
    TPbPackageRsp localTPbPackageRsp = null;
    try
    {
      localTPbPackageRsp = (TPbPackageRsp)ProtoUtils.parseFrom(paramArrayOfByte, getResponseClass());
    }
    catch (Exception localException)
    {
      LogUtil.e("ProtocolRequest", localException.getMessage(), localException);
    }
    if ((localTPbPackageRsp != null) && (localTPbPackageRsp.cmd_rsp != null))
    {
      TPbCmdRspHead localTPbCmdRspHead = localTPbPackageRsp.cmd_rsp.cmd_rsp_head;
      if (localTPbCmdRspHead != null)
      {
        localProtocolResponse.setResultCode(localTPbCmdRspHead.cmd_result_id);
        String str = localTPbCmdRspHead.reason;
        if ((TextUtils.isEmpty(str)) && (localTPbCmdRspHead.cmd_result_id.intValue() != 0))
          str = ClientCode.getErrorMessage(localTPbCmdRspHead.cmd_result_id.intValue());
        else if (!TextUtils.isEmpty(str))
          str = ClientCode.formatErrorMsg(str, String.valueOf(getCmd()), localTPbCmdRspHead.cmd_result_id.intValue());
        localProtocolResponse.setResultMsg(str);
      }
      else
      {
        localProtocolResponse.setResultCode(-26);
        localProtocolResponse.setResultMsg(ClientCode.getErrorMessage(-26));
      }
      Class<? extends Message> localClass = getBusiRspClass();
      if ((localClass != null) && (localTPbPackageRsp.cmd_rsp.cmd_rsp_body != null))
      {
        try
        {
          localProtocolResponse.setBusiResponse(ProtoUtils.parseFrom(localTPbPackageRsp.cmd_rsp.cmd_rsp_body.toByteArray(), localClass));
        }
        catch (Exception localException)
        {
          LogUtil.e("ProtocolRequest", localException.getMessage(), localException);
          localProtocolResponse.setResultCode(-27);
          localProtocolResponse.setResultMsg(ClientCode.getErrorMessage(-27));
        }
      }
    }
    else
    {
      // -24: nothing could be parsed, -25: package parsed but without a command response
      int j = -24;
      if (localTPbPackageRsp != null)
        j = -25;
      localProtocolResponse.setResultCode(j);
      localProtocolResponse.setResultMsg(ClientCode.getErrorMessage(j));
    }
    return localProtocolResponse;
  }

  protected abstract Class<? extends Message> getBusiRspClass();

  @Override
  protected final Class<? extends Message> getResponseClass()
  {
    return TPbPackageRsp.class;
  }

  @Override
  public void onFailure(ProtocolResponse paramProtocolResponse)
  {
    super.onFailure(paramProtocolResponse);
    if ((paramProtocolResponse.getResultCode() == 104) || (paramProtocolResponse.getResultCode() == 105))
    {
      EventCenter.getInstance().notify(new EventSource("syblogin"), 0, Event.EventRank.SYSTEM, paramProtocolResponse.getResultMsg());
      RLog.info("ProtocolRequest", "Auth Failed: cmd:" + getCmd());
    }
  }
}
