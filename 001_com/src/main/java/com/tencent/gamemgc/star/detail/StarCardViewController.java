/*
 * Fills a star's header card with a head picture, a name and a verification text. The values come
 * from arguments 1 to 3, or, when any of them is blank, from a banner info request keyed by the
 * uuid in argument 0. When all three are present, onInit posts StarCardUpdateTask at once.
 * Otherwise BannerInfoCallback stores the fetched values, posts the same task and broadcasts a
 * DetailActivity.StarEvent with the name and picture. The task reads the three string fields, so
 * they must be set before it is posted.
 */
package com.tencent.gamemgc.star.detail;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.star.banner.StarTagEntry;
import com.tencent.gamemgc.star.model.StarBannerInfoProxy;

import java.util.List;

public class StarCardViewController extends ViewController {

    /**
     * Bound to the looper of the thread that builds the controller, so StarCardUpdateTask runs on
     * that thread.
     */
    private Handler handler = new Handler();

    ImageView headIconView;

    TextView headTitleView;

    TextView headTimeView;

    /**
     * Head picture address; StarCardUpdateTask hands it to the image loader rather than to a text
     * view.
     */
    String headText;
    
    String attestText;
    
    String userName;
    
    private String bannerUuid;
    
    private StarBannerInfoProxy bannerProxy;

    @Override
    protected void onInit() {
        super.onInit();
        
        inflateLayout(R.layout.mgc_star_card_layout);

        headIconView = (ImageView) findView(R.id.headIcon);
        headTitleView = (TextView) findView(R.id.headTitle);
        headTimeView = (TextView) findView(R.id.headTime);
        
        // With fewer than four arguments nothing is read here, the three fields stay null and the
        // else branch below fetches by uuid instead.
        if (getArguments() != null && getArguments().length >= 4) {
            
            headText = getArguments().length > 1 && getArguments()[1] instanceof String ? (String) getArguments()[1] : "";
            attestText = getArguments().length > 2 && getArguments()[2] instanceof String ? (String) getArguments()[2] : "";
            userName = getArguments().length > 3 && getArguments()[3] instanceof String ? (String) getArguments()[3] : "";
            ALog.debug("StarCardViewController", "head:" + headText + ",attest:" + attestText + ", name:" + userName);
        }
        // If any of the three is null or only whitespace, for example a blank name, control goes
        // to the uuid fetch rather than to the update.
        if(userName !=null && userName.trim().length()>0 && headText !=null && headText.trim().length()>0 && attestText !=null && attestText.trim().length()>0)
        {
            
            registerListeners();
        }
        else
        {
            // card data is incomplete, load it by uuid
            bannerUuid = getArguments() != null && getArguments().length > 0 && getArguments()[0] instanceof String ? (String) getArguments()[0] : "";
            // A missing or blank uuid leaves the card empty: no fetch is made and no update is
            // posted.
            if(bannerUuid.trim().length()>0)
            {
                bannerProxy = new StarBannerInfoProxy();
                bannerProxy.setCallback(new BannerInfoCallback());
                // The current user id is passed in string form; BannerInfoCallback fills the
                // fields when the reply comes.
                bannerProxy.fetchBannerInfo(bannerUuid, "" + InterfaceLayforGameJoy.getUserId());
            }

        }
        

    }

    private void registerListeners() {

        handler.post(new StarCardUpdateTask(this));
    }
    
    private void postStarCardEvent(String name,String headPic) {
    	EventCenter.getInstance().notify(new DetailActivity.StarEvent(name, headPic));
    }

   
    class BannerInfoCallback implements StarBannerInfoProxy.Callback
    {

		@Override
		public void onSuccess(int index,int bannerType,int sourceType,String verifiedDetail,String nickName,String headPic, List<StarTagEntry> tags,int userDegree,String jumpurl) {
            userName = nickName;
            headText = headPic;
            attestText = verifiedDetail;
            ALog.debug("StarCardViewController", "head:" + headText + ",attest:" + attestText + ", name:" + userName);
            registerListeners();
            // Sent after the fields are set, so StarEvent listeners get the same fetched name and
            // picture the card shows.
            postStarCardEvent(nickName,headPic);
		}

		@Override
		public void onFailure() {
            // Only logged; the card keeps whatever it shows, and no retry is made.
            ALog.debug("StarCardViewController", "onError:" );
		}
    	
    }

    /**
     * Shows the card: head picture from headText, the name and the verified text.
     */
    private static class StarCardUpdateTask implements Runnable {
        private final StarCardViewController controller;

        StarCardUpdateTask(StarCardViewController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            if (controller.headIconView != null) {
                MGCImageLoader.getInstance().displayImage(controller.headText, controller.headIconView);
            }
            if (controller.headTitleView != null) {
                controller.headTitleView.setText(controller.userName);
            }
            if (controller.headTimeView != null) {
                controller.headTimeView.setText(controller.attestText);
            }
        }
    }

}
