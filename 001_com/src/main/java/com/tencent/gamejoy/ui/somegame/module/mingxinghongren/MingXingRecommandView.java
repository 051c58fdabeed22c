/*
 * A FrameLayout that offers up to three not-yet-followed people with checkboxes and a follow-all
 * button. setData filters out followed people and binds the rest into three PeopleHolder slots, or
 * shows an empty message instead. Checkbox changes keep selectedPeople in step. The follow button
 * sends follow requests tagged with this class name. onNotify reacts to "friend" events 20 and 21
 * only when the returned class name matches, so replies for other callers are ignored. The event
 * observer is removed when the view detaches.
 */
package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.somegame.PersonalContactManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MingXingRecommandView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, Observer {

    /**
     * Tag sent with each follow request and matched in onNotify to recognize replies meant for
     * this view.
     */
    public static final String CLASS_NAME = MingXingRecommandView.class.getName();
    private TextView messageView;
    private MingXingAdapter.PeopleHolder[] holders = new MingXingAdapter.PeopleHolder[3];
    private CheckBox[] checkBoxes = new CheckBox[3];
    private ViewGroup[] checkBoxLayouts = new ViewGroup[3];
    private Button followButton;
    /**
     * The people currently offered; selectedPeople holds the ones whose checkboxes are ticked.
     */
    private List<StarsModuleInfo.HotPeople> peopleList = new ArrayList<StarsModuleInfo.HotPeople>();
    List<StarsModuleInfo.HotPeople> selectedPeople = new ArrayList<StarsModuleInfo.HotPeople>();

    private OnFollowSuccessListener followListener;

    public MingXingRecommandView(Context context) {
        super(context);
        initViews();
    }

    public MingXingRecommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MingXingRecommandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // All three constructors call initViews, so every construction path inflates the layout
        // and registers the observers.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.hongren_recommand_view, null), new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        messageView = (TextView) findViewById(R.id.message);
        holders[0] = new MingXingAdapter.PeopleHolder(findViewById(R.id.start1));
        holders[1] = new MingXingAdapter.PeopleHolder(findViewById(R.id.start2));
        holders[2] = new MingXingAdapter.PeopleHolder(findViewById(R.id.start3));

        checkBoxes[0] = (CheckBox) findViewById(R.id.cb1);
        checkBoxes[1] = (CheckBox) findViewById(R.id.cb2);
        checkBoxes[2] = (CheckBox) findViewById(R.id.cb3);
        checkBoxes[0].setOnCheckedChangeListener(this);
        checkBoxes[1].setOnCheckedChangeListener(this);
        checkBoxes[2].setOnCheckedChangeListener(this);
        
        checkBoxLayouts[0] = (ViewGroup) findViewById(R.id.cb1_ly);
        checkBoxLayouts[1] = (ViewGroup) findViewById(R.id.cb2_ly);
        checkBoxLayouts[2] = (ViewGroup) findViewById(R.id.cb3_ly);

        followButton = (Button) findViewById(R.id.follow_all);
        followButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends one follow request for every person in peopleList, whichever checkboxes
                // are ticked.
                for (StarsModuleInfo.HotPeople people : peopleList) {
                    PersonalContactManager.follow(people.user.uin,
                            MingXingRecommandView.CLASS_NAME);
                }
            }
        });
        // Events 20 and 21 on "friend" are the two onNotify handles.
        EventCenter.getInstance().addUIObserver(this, "friend", 20);
        EventCenter.getInstance().addUIObserver(this, "friend", 21);
    }

    public void setData(StarsModuleInfo info) {
        // Null info goes straight to the empty state, and the lists keep their earlier contents.
        if (info == null) {
            showEmptyState();
        } else {
            // Both lists are cleared before refilling, so calling setData again does not stack
            // entries.
            selectedPeople.clear();
            peopleList.clear();
            //去掉已经关注的人
            for (StarsModuleInfo.HotPeople people : info.hotPeople) {
                if (!people.followed) {
                    peopleList.add(people);
                }
            }
            if (peopleList.size() == 0) {
                showEmptyState();
            } else {
                findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.cb_ly).setVisibility(View.VISIBLE);
                followButton.setVisibility(View.VISIBLE);
                // Slots beyond peopleList are hidden; for example, two unfollowed people hide slot
                // 3 and its checkbox.
                for (int i = 0; i < 3; i++) {
                    if (i < peopleList.size()) {
                        holders[i].rootView.setVisibility(View.VISIBLE);
                        checkBoxLayouts[i].setVisibility(View.VISIBLE);
                        // Passing null as the dynamic hides the article title, and the slot's own
                        // click listener is then cleared.
                        holders[i].bind(getContext(), peopleList.get(i), null);
                        holders[i].rootView.setOnClickListener(null);
                        // The tag links each checkbox to its person, so onCheckedChanged knows
                        // whom to add or remove.
                        checkBoxes[i].setTag(peopleList.get(i));
                    } else {
                        holders[i].rootView.setVisibility(View.GONE);
                        checkBoxLayouts[i].setVisibility(View.GONE);
                    }
                    // Unchecking can fire onCheckedChanged, which then only calls remove on the
                    // already-cleared selectedPeople, so the selection starts empty.
                    checkBoxes[i].setChecked(false);
                }
            }
        }

    }

    private void showEmptyState() {
        // INVISIBLE keeps the layout's space while the message shows.
        findViewById(R.id.start_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.cb_ly).setVisibility(View.INVISIBLE);
        followButton.setVisibility(View.INVISIBLE);
        messageView.setText(R.string.no_friend_dynamic);
    }

    @Override
    public void onCheckedChanged(CompoundButton id, boolean flag) {
        // Checkboxes not yet tagged, before any setData, are ignored.
        Object tag = id.getTag();
        if (tag != null) {
            StarsModuleInfo.HotPeople people = (StarsModuleInfo.HotPeople) tag;
            if (id.isChecked()) {
                selectedPeople.add(people);
            } else {
                selectedPeople.remove(people);
            }
        }
    }

    @Override
    public void receive(Event ev) {
        onNotify(ev);
    }

    @Override
    public void onNotify(Event ev) {
        if(ev.source.name.equals("friend")){
            switch (ev.what) {
                case 20:
                    // Event 20 carries a Map at index 0 and the class name at index 1. On a match,
                    // the loading indicator is hidden, this view is hidden and the follow listener
                    // is told. This requires the context to be a TActivity.
                    Object[] objs = (Object[]) ev.params;
                    Map uins = (Map) objs[0];
                    String className = (String) objs[1];
                    if (CLASS_NAME.equals(className)) {
                        ((TActivity) getContext()).hideLoading();
                        setVisibility(View.GONE);
                        followListener.onFollowSuccess();
                    }
                    break;
                // Event 21 carries the uin at index 0, and the class name compared is the one at
                // index 3. On a match, the loading indicator is hidden and a toast with the uin is
                // shown.
                case 21:
                    objs = (Object[]) ev.params;
                    long uin = (Long) objs[0];
                    className = (String) objs[1];
                    className = (String) objs[3];
                    if (CLASS_NAME.equals(className)) {
                        TActivity ac = (TActivity) getContext();
                        ac.hideLoading();
                        ac.showToast("2131624573(" + uin + ")");
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    public void setOnFollowSuccessListener(OnFollowSuccessListener listener) {
        followListener = listener;
    }

    public interface OnFollowSuccessListener {

        public void onFollowSuccess();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the event center when the view leaves the window.
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Replaces the message text; showEmptyState later overwrites it with its own string.
     */
    public void setEmptyMessage(int id) {
        messageView.setText(id);
    }
}
