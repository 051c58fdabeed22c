/*
 * Form for creating a channel from a name, a description of at most 120 characters, a linked game
 * and an icon. On create, the first game from the manager's cached list is preselected; that also
 * picks the first cached icon for the game and requests fresh icons. The game area opens
 * SelectGameActivity (request code 1), whose result replaces the game, and the icon area opens
 * SelectChannelIconFragment for the current game. The title bar's right button validates the input
 * and submits a custom or a game channel. Code 28001 means the channel was created; code 28002
 * delivers icons, which fill the icon only when none is selected.
 */
package com.tencent.gamejoy.ui.channel.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.CreateChannelManager;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelIcon;
import com.tencent.gamejoy.model.channel.SimpleGameInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.ExtendScrollView;

import java.util.ArrayList;
import java.util.List;

public class CreateChannelActivity extends TActivity implements View.OnClickListener, BaseModuleManager.ManagerCallback {

    /**
     * Null means no icon is chosen; validateInput refuses to submit in that state.
     */
    private ChannelIcon selectedIcon;

    private SimpleGameInfo selectedGame;

    private EditText nameEdit;

    private TextView linkedGameText;

    private ChannelIconImageView linkedIconView;

    EditText descEdit;

    private View linkedIconArea;

    private View selectGameArea;

    TextView descCountText;

    private CreateChannelManager channelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_create_channel);
        channelManager = new CreateChannelManager();
        initViews();
        // Must run after initViews, because setSelectedGame writes into the views found there.
        selectFirstGame();
    }

    /**
     * With a null or empty cached list nothing is preselected and the user must pick a game.
     */
    private void selectFirstGame() {
        List<SimpleGameInfo> highRatedGames = channelManager.queryGameList();
        if (highRatedGames != null && highRatedGames.size() > 0) {
            setSelectedGame(highRatedGames.get(0));
        }
    }

    public static void start(Activity context) {
        if (context != null) {
            Intent intent = new Intent(context, CreateChannelActivity.class);
            context.startActivity(intent);
        }
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.channel_create_name);
        linkedGameText = (TextView) findViewById(R.id.channel_create_linked_game);
        linkedIconView = (ChannelIconImageView) findViewById(R.id.channel_create_linked_icon);
        linkedIconArea = findViewById(R.id.channel_create_linked_icon_area);
        selectGameArea = findViewById(R.id.channel_create_select_game_area);

        descEdit = (EditText) findViewById(R.id.channel_create_desc);
        descCountText = (TextView) findViewById(R.id.channel_create_desc_text_count);
        ExtendScrollView scrollView = (ExtendScrollView) findViewById(R.id.scrollview);
        scrollView.setScrollableChildId(R.id.channel_create_desc);

        selectGameArea.setOnClickListener(this);
        linkedIconArea.setOnClickListener(this);

        linkedIconView.getAsyncOptions().setClipSize(200, 200);

        setTitleText(getString(R.string.title_create_channel));
        TextView rightTextView = getTitlebar().getRightTextView();
        getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
        getTitlebar().getRightLayout().setOnClickListener(this);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(R.string.btn_create_channel);

        descEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts text over 120 chars back to the first 120 and keeps the cursor in range.
                // Pasting up to 130 chars with the cursor at 130 leaves 120 chars and the cursor
                // at 120; a cursor at 50 stays at 50. The setText call fires this watcher again,
                // but the length is then 120, so it stops.
                int length = s.toString().length();
                if (length > 120) {
                    int selEndIndex = Selection.getSelectionEnd(s);
                    String str = s.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 120);
                    descEdit.setText(newStr);
                    // setText replaces the content, so the Editable is fetched again before the
                    // cursor is placed in it.
                    s = descEdit.getText();
                    //新字符串的长度
                    int newLen = s.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = s.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(s, selEndIndex);
                }
            }
        });
    }

    private void openGameSelector() {
        // Request code 1 matches case 1 in onActivityResult.
        SelectGameActivity.start(this, 1);
    }

    SelectChannelIconFragment iconFragment;

    private void openIconSelector() {
        // Icons are loaded per game, so without a chosen game the picker does not open.
        if (selectedGame != null) {
            iconFragment = new SelectChannelIconFragment();
            iconFragment.show(getSupportFragmentManager(), selectedGame.gameId, iconListener);
        }
    }

    private SelectChannelIconFragment.SelectChannleIconListener iconListener = new SelectChannelIconFragment.SelectChannleIconListener() {
        @Override
        public void onIconSelected(ChannelIcon icon) {
            // The fragment's default tile reports null; that is ignored here, so the current icon
            // stays.
            if (icon != null) {
                setSelectedIcon(icon);
            }
        }
    };

    private void setSelectedGame(SimpleGameInfo game) {
        // Picking the same instance again does nothing; a different instance with the same gameId
        // still reloads the icons.
        if (game != null && selectedGame != game) {
            selectedGame = game;
            linkedGameText.setText(game.gameName);
            List<ChannelIcon> channelIcons;
            // A negative gameId (the default game from SelectGameActivity uses -1) takes the
            // generic channel icons, other ids take that game's icons. The cached list is used at
            // once, and the request refreshes it through code 28002.
            if (game.gameId < 0) {
                channelIcons = channelManager.getChannelIcons();
                channelManager.requestChannelIcons(CreateChannelActivity.this);
            }
            else {
                channelIcons = channelManager.getGameIcons(game.gameId);
                channelManager.requestGameIcons(game.gameId, CreateChannelActivity.this);
            }
            // An empty cache clears the icon so that the previous game's icon is not kept; the
            // later 28002 result can fill it because hasNoIcon is then true.
            if (channelIcons != null && channelIcons.size() > 0) {
                setSelectedIcon(channelIcons.get(0));
            }
            else {
                clearIcon();
            }
        }
    }

    /**
     * A null icon leaves the picture unchanged but still clears the selection.
     */
    private void setSelectedIcon(ChannelIcon icon) {
        if (icon != null) {
            linkedIconView.setAsyncImageUrl(icon.iconUrl);
        }
        selectedIcon = icon;
    }

    private void clearIcon() {
        linkedIconView.setAsyncImage(null);
        selectedIcon = null;
    }

    private boolean hasNoIcon() {
        return selectedIcon == null;
    }

    @Override
    public void onClick(View v) {
        if (v == selectGameArea) {
            openGameSelector();
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "3");
        } else if (v == linkedIconArea) {
            openIconSelector();
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
        }
        else if (v == getTitlebar().getRightLayout()) {
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "1");

            // validateInput guarantees that selectedGame and selectedIcon are non-null before they
            // are used below.
            if (validateInput()) {
                String name = nameEdit.getText().toString();
                String desc = descEdit.getText().toString();
                showLoading();
                // Game id -1 submits a custom channel; every other id submits a channel bound to
                // that game.
                if(selectedGame.gameId == -1){
                    channelManager.createCustomChannel(name, selectedIcon.iconUrl, desc, this);
                }
                else{
                    channelManager.createGameChannel(name, selectedGame.gameId, selectedIcon.iconUrl, desc, this);
                }
            }
        }
    }

    @Override
    public String hasBaseApplication() {
        return "4004";
    }

    private static boolean isBlank(CharSequence text) {
        // Null and whitespace-only text both count as blank; "   " trims to "" and returns true.
        return text == null ? true : TextUtils.isEmpty(text.toString().trim());
    }

    /**
     * Checks run in order (name, description, game, icon); the first failure shows its toast and
     * stops.
     */
    private boolean validateInput() {
        if (isBlank(nameEdit.getText())) {
            showToast("频道名称不能为空");
            return false;
        }
        else if (isBlank(descEdit.getText())) {
            showToast("频道描述不能为空");
            return false;
        }
        else if (selectedGame == null) {
            showToast("您还没有选择频道类型");
            return false;
        }
        else if (selectedIcon == null) {
            showToast("您还没有选择频道图标");
            return false;
        }
        else {
            return true;
        }
    }


    @Override
    protected void onRequestSuccess(int resumeCode, Object data, BaseModuleManager.Datas params) {
        // Code 28002 carries an icon list. It is used only when no icon is chosen yet, so a user's
        // pick is not overwritten.
        if (resumeCode == 28002) {
            @SuppressWarnings("unchecked")
            List<ChannelIcon> icons = (List<ChannelIcon>) data;
            if (hasNoIcon()) {
                if (icons != null && icons.size() > 0) {
                    setSelectedIcon(icons.get(0));
                }
            }
        }
        else if (resumeCode == 28001) {
            hideLoading();
            showToast("已提交审核，小编正在紧张的审核中...");
            postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    CheckCreateChannelConditionActivity.start(CreateChannelActivity.this);
                    finish();
                }
            }, 200L);
        }
    }

    @Override
    protected void onRequestFailed(int resumeCode, int errCode, String msg, BaseModuleManager.Datas data) {
        // Every failure, the icon requests included, shows the message and hides the loading
        // indicator.
        showToast(msg);
        hideLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    // The extra key matches the one SelectGameActivity puts in its result.
                    setSelectedGame(data.<SimpleGameInfo>getParcelableExtra("__result_game_info__"));
                }
                break;
            }
            // Code 100 only previews the first picked image path in the icon view; selectedIcon is
            // left unchanged.
            case 100:{
                if (resultCode == RESULT_OK){
                    final ArrayList<String> localImageUrls = data.getStringArrayListExtra("picture_array");
                    if (localImageUrls != null && localImageUrls.size() > 0) {
                        String imagePath = localImageUrls.get(0);
                        // 预览一下
                        linkedIconView.setAsyncImageUrl(imagePath);
                    }
                }
            }
        }
    }
}
