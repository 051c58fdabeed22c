/*
 * Builds a panel showing one group found by id, with an editable text field and a save button
 * placed in the title bar. The group is looked up in DataModel with findGangGroup and, if missing,
 * with getGangGroup; mapping then fills the card views and wires the text field, its character
 * counter and its clear button. When neither lookup finds the group, mapping does nothing and
 * nameEdit, limitText and clearButton stay unset. Saving is handed to ShareGroupClickListener and
 * text changes to ShareTextWatcher.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.UnderlineClearEditText;
import com.tencent.qqgame.chatgame.utils.ConvertUtils;
import com.tencent.qqgame.chatgame.utils.Util;

/**
 * 
 * 圈子分享
 * 
 */
public class ShareGroupLayout extends BaseFloatPanel {
    Context context;
    /**
     * Created with the panel and tied to this instance through ShareGroupHandler.
     */
    Handler handler = new ShareGroupHandler(this);
    /**
     * 保存按钮
     */
    private Button saveButton;
    /**
     * nameEdit and limitText are only assigned by mapping, and only when the group was found.
     */
    UnderlineClearEditText nameEdit;
    TextView limitText;
    private View clearButton;
    /**
     * 小队id
     */
    long groupId;
    /**
     * 小队信息
     */
    private GangGroup groupInfo;
    private static final String TAG = ShareGroupLayout.class.getSimpleName();

    public ShareGroupLayout(Context context, long groupId) {
        super(context);
        this.context = context;
        this.groupId = groupId;
        init(context);
    }

    /**
     * Content is set before mapping, which looks up its views by id.
     */
    private void init(Context context) {
        DataModel model = DataModel.getInstance(context);
        groupInfo = model.findGangGroup(groupId);
        // findGangGroup is asked first; getGangGroup is only tried when it returns null.
        if (groupInfo == null) {
            groupInfo = model.getGangGroup(groupId);
        }
        setContentView(R.layout.chatplug_gang_group_share);
        initView();
        mapping(context);
        ReportAgent.init(1177, PluginConstant.context);
    }

    private void initView() {
        setTitleRes(R.string.chatplug_gang_share_title);
        setTitleMode(2);
        setCloseVisible(View.GONE);
        saveButton = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        saveButton.setLayoutParams(layoutParams);
        // Platform version 1 gets the click-selector background and white text; any other version
        // gets the corner background and the default text color.
        if (1 == DataModel.getPlatformFactory().getVersion()) {
            saveButton.setBackgroundResource(
                    R.drawable.chatplug_title_layout_click_selector);
        } else {
            saveButton.setBackgroundResource(
                    R.drawable.chatplug_title_field_bg_toprightcorner);
        }
        saveButton.setText(context.getResources().getString(R.string.chatplug_gang_share_save));
        saveButton.setTextSize(17);
        if (DataModel.getPlatformFactory().getVersion() == 1) {
            saveButton.setTextColor(Color.WHITE);
        }
        // The button is appended to the title container, and setTitleMode(2) is applied again
        // after it was added.
        getTitleContainer().addView(saveButton);
        saveButton.setOnClickListener(new ShareGroupClickListener(this));
        setTitleMode(2);
    }

    /**
     * 映射成小队信息
     * 
     * @param context
     */
    private void mapping(Context context) {
        // All view filling and listener wiring below is skipped when no group was found.
        if (groupInfo != null) {
            View view = findViewById(R.id.group_list_layout);
            view.setBackgroundColor(Color.rgb(235, 240, 239));
            nameEdit = (UnderlineClearEditText) findViewById(R.id.group_name_share_edit);
            nameEdit.setSingleLine(false);
            // 设置底部的线是否显示
            nameEdit.setUnderlineVisible(false);

            // Only the right padding changes, to 60dp converted by Util.dpToPx; the other three
            // sides keep their current values.
            nameEdit.setPadding(nameEdit.getPaddingLeft(),
                    nameEdit.getPaddingTop(),
                    Util.dpToPx(60, context),
                    nameEdit.getPaddingBottom());
            // 字数提示
            limitText = (TextView) findViewById(R.id.limit);
            // Shows characters left out of 50: an initial text of 12 characters shows 38.
            limitText.setText(String.valueOf(50 - nameEdit.getText().length()));
            limitText.setVisibility(View.VISIBLE);
            clearButton = findViewById(R.id.clear);
            clearButton.setOnClickListener(new ShareClearClickListener(this));
            // The clear button starts visible only when the field already holds text.
            setClearVisible(nameEdit.getText().length() > 0 ? true : false);

            nameEdit.addTextChangedListener(new ShareTextWatcher(this));

            findViewById(R.id.group_list_divider).setVisibility(View.GONE);
            ((AvatarImageView) findViewById(R.id.group_list_icon)).setAsyncImageUrl(groupInfo.headUrl);// logo
            ((TextView) findViewById(R.id.group_list_item_name))
                    .setText(groupInfo.groupName);// 小组名
            ((TextView) findViewById(R.id.group_list_item_game)).setVisibility(
                    View.GONE);
            // 关联游戏的名字
            ((TextView) findViewById(R.id.gang_group_share_game))
                    .setText(groupInfo.relativeGame);

            ((TextView) findViewById(R.id.group_list_item_member_count))
                    .setText(Integer.toString(groupInfo.memberCount));// 成员数
            TextView textView = (TextView) findViewById(R.id.group_list_item_member_male_count);
            String[] genderPercents = ConvertUtils
                    .splitAgeGender(groupInfo.genderPercent);
            // Filled only when splitAgeGender returns exactly two parts, shown in reversed order
            // with a percent sign: parts {"a", "b"} give "ba%"; any other count shows an empty
            // string.
            textView.setText(genderPercents.length == 2 ? genderPercents[1]
                    + genderPercents[0] + "%" : "");// 性别统计
            ((TextView) findViewById(R.id.group_list_item_new_count))
                    .setText("新成员 " + groupInfo.newMemeberCount);// 新成员数
            ((AvatarImageView) findViewById(R.id.group_list_item_owner_icon))
                    .setAsyncImageUrl(groupInfo.owner.iconUrl);// 团长头像
            ((TextView) findViewById(R.id.group_list_item_owner))
                    .setText(groupInfo.owner.nickName);// 团长
            TextView textView2 = (TextView) findViewById(R.id.group_list_item_annoucement);
            // An empty announcement leaves the layout's own text in place.
            if (!TextUtils.isEmpty(groupInfo.annoucement)) {
                textView2.setText(groupInfo.annoucement);// 公告
            }
        }
    }

    /**
     * Needs clearButton, which only mapping assigns, so callers rely on the group having been
     * found.
     */
    private void setClearVisible(boolean visible) {

        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    // lets the name edit's text watcher show or hide the clear button
    static void setClearVisible(ShareGroupLayout layout, boolean visible) {
        layout.setClearVisible(visible);
    }

}
