/*
 * Fetches the stars module over the protocol layer and hands the result to an IMingXingView
 * through the event center. requestData sends the request. On success with command 460, the first
 * three articles and people become a StarsModuleInfo, posted as event 1 from source
 * "SomeGameMingXing". On failure, event 2 carries the result code and message. The presenter
 * observes that same source, so onNotify passes the info, or null on failure, to the view.
 */
package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

import GameJoyRecommendCelebrityProto.ActicleDetail;
import GameJoyRecommendCelebrityProto.DaVInfo;
import GameJoyRecommendCelebrityProto.TGetDaVNewTopicListRsp;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.business.SomeGameMingXingModuleRequest;
import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;

import java.util.List;

public class MingXingPresenter implements IMingXingPrecenter, ProtocolRequestListener, Observer {

    private IMingXingView view;

    public MingXingPresenter(IMingXingView view) {
        super();
        this.view = view;
        // Registers for events 1 and 2 of "SomeGameMingXing", the two events the request callbacks
        // post.
        EventCenter.getInstance().addUIObserver(this, "SomeGameMingXing", 1, 2);
    }

    @Override
    public void requestData() {
        SomeGameMingXingModuleRequest request = new SomeGameMingXingModuleRequest(null);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().send(request);
        DLog.info("Aston", "refresh");
    }

    @Override
    public void onRequestSucessed(int serviceCommand, ProtocolRequest request, ProtocolResponse response) {
        // Only command 460 is handled; any other command posts no event.
        if (serviceCommand == 460) {
            TGetDaVNewTopicListRsp busiResponse = (TGetDaVNewTopicListRsp) response.getBusiResponse();
            List<ActicleDetail> vecActicleDetail = busiResponse.vecActicleDetail;
            List<DaVInfo> vecDaVInfo = busiResponse.vecDaVInfo;
            StarsModuleInfo starsModuleInfo = new StarsModuleInfo();
            
            // Copies at most three entries. With five articles only indexes 0 to 2 are filled;
            // with one, indexes 1 and 2 keep what the new StarsModuleInfo holds.
            if (vecActicleDetail != null) {
                int i = 0;
                int max = 3;
                while (i < vecActicleDetail.size()
                        && i < max) {
                    ActicleDetail acticleDetail = vecActicleDetail.get(i);
                    starsModuleInfo.hotDynamics[i] = new StarsModuleInfo.HotDynamic(acticleDetail);
                    i++;
                }
            }
            if (vecDaVInfo != null) {
                int i = 0;
                int max = 3;
                while (i < vecDaVInfo.size()
                        && i < max) {
                    DaVInfo daVInfo = vecDaVInfo.get(i);
                    starsModuleInfo.hotPeople[i] = new StarsModuleInfo.HotPeople(daVInfo);
                    i++;
                }
            }
            // The result goes through the event center rather than straight to the view, so every
            // observer of this source receives it, including this presenter.
            Event ev = Event.obtain(1, new EventSource("SomeGameMingXing"));
            ev.params = starsModuleInfo;
            EventCenter.getInstance().notify(ev);
        }
    }

    public void showStars(StarsModuleInfo info) {
        view.setData(info);
    }

    @Override
    public void onRequestFailed(int serviceCommand, ProtocolRequest request, ProtocolResponse response) {
        Event ev = Event.obtain(2, new EventSource("SomeGameMingXing"));
        // On failure the params are a "code message" string, which onNotify only logs.
        ev.params = response.getResultCode() + " " + response.getResultMsg();
        EventCenter.getInstance().notify(ev);
    }

    @Override
    public void receive(Event ev) {
        onNotify(ev);
    }

    @Override
    public void onNotify(Event ev) {
        if("SomeGameMingXing".equals(ev.source.name)){
	        switch (ev.what) {
	            case 1:
	                StarsModuleInfo info = (StarsModuleInfo) ev.params;
	                DLog.debug("Aston", "success," + info);
	                showStars(info);
	                break;
	            case 2:
	                DLog.debug("Aston", "failure" + ev.params);
	                // A failure reaches the view as null, which MingXingRecommandView shows as its
	                // empty state.
	                showStars(null);
	                break;
	            default:
	                break;
	        }
        }
    }

}
