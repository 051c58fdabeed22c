/*
 * Floating profile panel for one user. Setup inflates the layout, binds the action buttons, draws
 * the info and recent-play panels from the given record, registers a verify observer and posts a
 * fetch task. It then requests full friend info, whose reply (what 4) PersonCenterMessageHandler
 * copies into the record before calling refreshInfo again. refreshInfo rebuilds the sub-panels and
 * picks which action row to show from relationType. friendInfo and context are static and are read
 * directly by the handlers and listeners in this package.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.component.BasePanel;
import com.tencent.qqgame.chatgame.ui.component.PersonInfoPanel;
import com.tencent.qqgame.chatgame.ui.component.RecentPlayPanel;

import java.util.ArrayList;

public class PersonCenterLayout extends BaseFloatPanel implements View.OnClickListener {
	private long uin;
	private View addFriendView;
	private View verifyView;
	private View sendMessageView;
	/**
	 * Static, so each constructor overwrites it and every helper reading
	 * PersonCenterLayout.friendInfo sees the most recently built panel's record.
	 */
	static FriendInfo friendInfo;

	/**
	 * Holds BasePanel instances; buildPanels clears and refills it on each refresh.
	 */
	ArrayList panels = new ArrayList();
	LinearLayout panelContainer = null;
	protected LinearLayout contentLayout = null;

	private Button addFriendButton;

	private Button sendMessageButton;
	private Button verifyPassButton;
	private Button verifyIgnoreButton;
	protected FrameLayout meFrame = null;
	/**
	 * Relation code from the latest info reply; -1 until one arrives, and refreshInfo treats -1
	 * like 0, the add-friend layout.
	 */
	protected int relationType = -1;

	/**
	 * When false, updateActionVisibility hides all three action rows after choosing them.
	 */
	private boolean actionsEnabled = true;
	/**
	 * Report id used by onClick when a button sets none of its own; -1 means no report at the end
	 * of onClick.
	 */
	public static int reportCode = -1;

	protected String title2 = "";
	/**
	 * Static and assigned in init, so the handlers use the context of the latest panel.
	 */
	static Context context;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private String pendingText = "";

	/**
	 * Receives the add-friend reply (what 0) and the info reply (what 4). It is also passed to
	 * SendVerifyDialog, whose request reply comes back as 9527.
	 */
	private Handler handler = new PersonCenterMessageHandler(this);

	/**
	 * reportId starts from reportCode. The verify buttons replace it with 1007 or 1008, and any
	 * value other than -1 is reported once after the action.
	 */
	@Override
	public void onClick(View v) {
		int reportId = reportCode;
		int id = v.getId();
		if (id == R.id.btn_addfriend) {
			// Add-friend reports 1003 at once; the server reply arrives on handler as what 0.
			ReportAgent.init(1003, context);
			DataModel.getInstance(context).addFriend(handler, 0, friendInfo.uin, (String) null);
		} else if (id == R.id.btn_sendmessage) {
			DataModel.getPlatformFactory().showFloatPanel(friendInfo.uin, context, this);
			// The panel closes after handing the uin to the chat float panel.
			this.finish();
		} else if (id == R.id.btn_verify_pass) {
			DataModel.getInstance(context).rejectFriendRequest(friendInfo.uin);
			reportId = 1007;
		} else if (id == R.id.btn_verify_ingore) {
			DataModel.getInstance(context).deleteFriendRequest(friendInfo.uin);
			reportId = 1008;
		}
		if (reportId != -1) {
			ReportAgent.init(reportId, context);
		}
	}

	public Handler nicknameHandler = new NicknameUpdateHandler(this, Looper.getMainLooper());

	public PersonCenterLayout(Context context, FriendInfo info) {
		super(context);
		init(context, info);
	}

	public PersonCenterLayout(Context context, long uin, boolean actionsEnabled) {
		super(context);
		// Starts from a record holding only the uin; the info reply fills in the rest later.
		friendInfo = new FriendInfo();
		friendInfo.uin = uin;
		init(context, friendInfo);
		// Set after init, so the first refreshInfo inside init still runs with actions enabled.
		// The flag takes effect on later calls, such as the redraw after the what-4 reply.
		this.actionsEnabled = actionsEnabled;
	}

	/**
	 * Order matters: the static context must be set before bindTitleViews reports with it, and the
	 * views must exist before refreshInfo fills them.
	 */
	private void init(Context context, FriendInfo info) {
		this.context = context;
		setupView(context);
		friendInfo = info;
		// Draws at once with what is known, which for the uin constructor is only the uin.
		refreshInfo(friendInfo);
		// Paired with the unregister in endPanel; the observer re-requests info whenever verify
		// data changes.
		DataModel.getInstance(PersonCenterLayout.context).registerObserver(verifyObserver);
		// Posted rather than run, so the fetch task runs on the handler's looper after
		// construction finishes.
		handler.post(new FriendInfoFetchTask(this));
		requestFriendInfo();
	}

	@Override
	public void endPanel() {
		super.endPanel();
		// Stops the verify observer from requesting info for a panel that has ended.
		DataModel.getInstance(context).unregisterObserver(verifyObserver);
	}

	/**
	 * A field initializer, so it exists before the constructor body calls init and registers it.
	 */
	private FriendVerifyDataObserver verifyObserver = new PersonCenterVerifyObserver(this);;

	/**
	 * The reply is delivered to handler as what 4. This method is also called by
	 * PersonCenterVerifyObserver and by handler on what 1.
	 */
	final void requestFriendInfo() {
		DataModel.getInstance(context).getFriendInfo(handler, 4, friendInfo.uin);
	}

	private void setupView(Context context) {
		setContentView(R.layout.chatplug_mycircle);
		bindTitleViews(getDialogView());
		setTitleMenuStyle();
	}

	/**
	 * Builds fresh panels each time from the uin field, which refreshInfo sets just before.
	 */
	protected void buildPanels(int type) {
		panels.clear();
		BasePanel basePanel = new PersonInfoPanel(context, uin, type, friendInfo);
		panels.add(basePanel);
		basePanel = new RecentPlayPanel(context, uin, type, friendInfo);
		panels.add(basePanel);
	}

	/**
	 * Wires this class as the click listener for all four buttons and keeps the row containers
	 * that updateActionVisibility toggles.
	 */
	protected void bindTitleViews(View convertView) {
		meFrame = (FrameLayout) convertView.findViewById(R.id.me_frame);

		addFriendButton = (Button) convertView.findViewById(R.id.btn_addfriend);
		sendMessageButton = (Button) convertView.findViewById(R.id.btn_sendmessage);

		verifyPassButton = (Button) convertView.findViewById(R.id.btn_verify_pass);
		verifyIgnoreButton = (Button) convertView.findViewById(R.id.btn_verify_ingore);

		addFriendButton.setOnClickListener(this);
		sendMessageButton.setOnClickListener(this);
		verifyPassButton.setOnClickListener(this);
		verifyIgnoreButton.setOnClickListener(this);

		addFriendView = convertView.findViewById(R.id.person_center_addfriend);
		sendMessageView = convertView.findViewById(R.id.person_center_sendmessage);
		verifyView = convertView.findViewById(R.id.person_center_verify);

		this.setCloseVisible(View.GONE);

		// Reports 1002 each time the title views are bound, which happens once per panel through
		// setupView.
		ReportAgent.init(1002, context);
	}

	/**
	 * The container is looked up once and reused. A null info leaves the panel unchanged.
	 */
	protected void refreshInfo(FriendInfo info) {
		if (panelContainer == null) {
			panelContainer = (LinearLayout) findViewById(R.id.panel_container);
		}
		if (info != null) {
			panelContainer.removeAllViews();
			uin = info.uin;
			buildPanels(1);
			for (int i = 0; i < panels.size(); i++) {
				View v = ((BasePanel) panels.get(i)).getView();
				if (v != null) {
					panelContainer.addView(v);
				}
			}
			// Maps relationType onto the three layouts: 1 or 2 gives 1, 3 gives 3, and anything
			// else gives 0. For example, a reply with relationType 2 shows the send-message row
			// and the more menu.
			if (relationType == 1 || relationType == 2) {
				updateActionVisibility(1);
			} else if (relationType == 3) {
				updateActionVisibility(3);
			} else {
				updateActionVisibility(0);
			}
			setTitle("详细资料");
			this.setTitleMode(2);
		}
	}

	/**
	 * Stores the relation and shows one action row: 1 or 2 shows send message, 0 shows add friend,
	 * 3 shows verify and any other value shows none.
	 */
	public void updateActionVisibility(int relation) {
		relationType = relation;
		if (relationType == 1 || relationType == 2) {
			addFriendView.setVisibility(View.GONE);
			sendMessageView.setVisibility(View.VISIBLE);
			verifyView.setVisibility(View.GONE);

			// The more menu opens a PersonMenuPopWindow wired to nicknameHandler.
			this.setTitleMenu(getContext().getResources().getDrawable(R.drawable.more), new PersonMenuClickListener(this));

		} else if (relationType == 0) {
			// no "add friend" action on one's own profile
			if (friendInfo.uin == PluginConstant.getUin()) {
				addFriendView.setVisibility(View.GONE);
			} else {
				addFriendView.setVisibility(View.VISIBLE);
			}
			sendMessageView.setVisibility(View.GONE);
			verifyView.setVisibility(View.GONE);
		} else if (relationType == 3) {
			addFriendView.setVisibility(View.GONE);
			sendMessageView.setVisibility(View.GONE);
			verifyView.setVisibility(View.VISIBLE);
			// Refreshes pending friend requests every time the verify row is shown.
			DataModel.getInstance(getContext()).refreshFriendRequests();
		} else {
			addFriendView.setVisibility(View.GONE);
			sendMessageView.setVisibility(View.GONE);
			verifyView.setVisibility(View.GONE);
		}
		// Applied last, so it overrides whatever the branch above made visible.
		if (!actionsEnabled) {
			addFriendView.setVisibility(View.GONE);
			sendMessageView.setVisibility(View.GONE);
			verifyView.setVisibility(View.GONE);
		}
	}
}
