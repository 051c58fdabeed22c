/*
 * Lets a user create, edit or delete a channel member role (a name, a colour and two permission
 * check boxes), or view one role read-only. onCreate reads the "channel" and "identify" extras,
 * fills the form and chooses between editable and read-only mode. All clicks go through one shared
 * listener, which validates input and dispatches to addRole, editRole or deleteRole. Each of these
 * posts a protocol request and, on a zero result code, publishes a "channel_identity_change" event
 * carrying an action number and the role, then closes the screen. The colour list is fetched from
 * the server with retries and cached for the colour picker.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.identify.ColorChooseHelper.Colour;
import com.tencent.wegame.gamevoice.protocol.AddChannnelMemberRoleProtocol;
import com.tencent.wegame.gamevoice.protocol.DelChannelMemberRoleProtocol;
import com.tencent.wegame.gamevoice.protocol.EditChannelMemberRoleProtocol;
import com.tencent.wegame.gamevoice.protocol.GetRoleColorListProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation's title applies to create mode; onCreate replaces it when an existing role is
 * passed in.
 */
@NavigationBar(title = "新建身份")
public class IdentifyEditActivity extends WGActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate through the generated binding, so
     * they are null before that call.
     */
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.select_color)
    TextView mTvColor;
    @BindView(R.id.delete)
    TextView mTvDelete;
    @BindView(R.id.cb_chn_mgr)
    CheckBox mCbChnMgr;
    @BindView(R.id.cb_mem_mgr)
    CheckBox mCbMemMgr;

    /**
     * Selectable colours from the server. This stays null or empty until loadRoleColors succeeds,
     * and the colour click checks it to decide whether to fetch first.
     */
    private List<Colour> roleColors;
    /**
     * The colour that will be submitted. It is seeded from the existing role in edit mode and
     * replaced by the picker callback, and submission is refused while it is null.
     */
    private Colour selectedColor;
    /**
     * The role passed in through the "identify" extra. Null means create mode; otherwise the
     * screen is in edit or read-only mode.
     */
    private Iden identity;
    /**
     * Supplies channel_id for every request; when it is absent, 0 is sent.
     */
    private ChannelBean channel;
    /**
     * Set while an add or edit request is in flight so repeated taps on the finish button are
     * ignored. Both callbacks clear it, whether the request succeeds or fails.
     */
    private boolean submitting;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.select_color) {
                // With no cached colours, this does a single fetch with no retries; that fetch
                // opens the picker itself on success or shows a toast on failure.
                if (CollectionUtils.isEmpty(roleColors)) {
                    loadRoleColors(0, true);
                } else {
                    // This report fires only when the picker opens from the cached list, not after
                    // a fetch.
                    showColorPicker();
                    StatisticUtils.report(600, 23953);
                }

            } else if (id == R.id.nav_right_text_button) {
                if (submitting) return;
                // The name is trimmed before both the length check and the request, so " a "
                // counts as one character and is rejected.
                String trim = mEditText.getText().toString().trim();
                if (trim.length() < 2) {
                    WGToast.showToast("请输入2个长度或以上的身份名称");
                } else if (selectedColor == null) {
                    WGToast.showToast("请选择身份颜色");
                } else {
                    // With no incoming role the screen creates one; otherwise it updates the role
                    // it was given.
                    if (identity == null) {
                        addRole(trim, selectedColor.colorValue);
                    } else {
                        editRole(trim, selectedColor.colorValue);
                    }
                }

            } else if (id == R.id.delete) {
                // Only reachable in edit mode, where the delete label is shown and wired.
                deleteRole();

            } else if (id == R.id.clear_name) {
                mEditText.setText("");

            } else if (id == R.id.cb_chn_mgr) {
                // Reports the box state after the click; the codes are passed as they are.
                StatisticUtils.report(600, mCbChnMgr.isChecked() ? 23954 : 23955);

            } else if (id == R.id.cb_mem_mgr) {
                StatisticUtils.report(600, mCbMemMgr.isChecked() ? 23956 : 23957);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the views are used below; setupNameFilter depends on
        // mEditText.
        ButterKnife.bind(this);

        // clear_name has no bound field, so it is looked up directly; it is hidden again in
        // read-only mode.
        View clearName = findViewById(R.id.clear_name);
        clearName.setOnClickListener(clickListener);
        mCbChnMgr.setOnClickListener(clickListener);
        mCbMemMgr.setOnClickListener(clickListener);
        setupNameFilter();

        channel = (ChannelBean) getIntent().getSerializableExtra("channel");
        identity = (Iden) getIntent().getSerializableExtra("identify");

        // True only when a role was passed in and is flagged isMember; such a role is shown
        // read-only. Create mode (identity null) and ordinary roles stay editable.
        boolean newIden = identity != null && identity.isMember;
        if (identity != null) {
            setTitle("编辑身份");
            String name = "";
            if (identity.roleInfo != null && identity.roleInfo.role_name != null) {
                name = identity.roleInfo.role_name;
            }
            // Copies the stored name without surrogate chars, matching the input filter. An emoji
            // made of a surrogate pair is dropped entirely, so "ab" followed by one emoji becomes
            // "ab".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < name.length(); i++) { //正常的字符串才使用，不然过滤emoji
                char c = name.charAt(i);
                if (Character.getType(c) != Character.SURROGATE) {
                    sb.append(String.valueOf(c));
                }
            }
            // An empty result leaves the field blank; otherwise the cursor is placed at the end of
            // the pre-filled text.
            if (!TextUtils.isEmpty(sb)) {
                mEditText.setText(sb.toString());
                mEditText.setSelection(sb.length());
            }
            if (identity.roleInfo != null) mTvColor.setTextColor(identity.roleInfo.getParsedColor());
            mTvDelete.setVisibility(View.VISIBLE);
            mTvDelete.setOnClickListener(clickListener);
            if (identity.roleInfo != null) {
                // Seeding the selection lets an unchanged colour pass the submit check and lets
                // the picker mark it.
                selectedColor = new Colour(identity.roleInfo.role_color);
                mCbChnMgr.setChecked(identity.roleInfo.hasChannelMgrPermission());
                mCbMemMgr.setChecked(identity.roleInfo.hasMemberMgrPermission());
            }
        }

        // Editable mode wires the finish button and the colour row to the shared listener, then
        // silently prefetches colours with up to two retries, for three attempts in all.
        if (!newIden) {
            mTvColor.setOnClickListener(clickListener);
            addRightBarButton("完成");
            // The button is created by addRightBarButton, so it is looked up after that call and
            // wired only if found.
            TextView finish = (TextView) findViewById(R.id.nav_right_text_button);
            if (finish != null) {
                finish.setTextColor(getResources().getColor(R.color.C5_GJ));
                finish.setOnClickListener(clickListener);
            }
            loadRoleColors(2, false);
        } else {
            //成员不可编辑
            int c2 = getResources().getColor(R.color.C2_GJ);
            // The title falls back to the generic member label when the role has no name.
            setTitle(identity.roleInfo == null || TextUtils.isEmpty(identity.roleInfo.role_name) ? "成员" : identity.roleInfo.role_name);
            mTvDelete.setVisibility(View.GONE);
            clearName.setVisibility(View.GONE);
            mEditText.setEnabled(false);
            // In read-only mode the colour row loses its click handler and drawables, and the
            // inputs are disabled and greyed.
            mTvColor.setOnClickListener(null);
            mTvColor.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mCbChnMgr.setEnabled(false);
            mCbMemMgr.setEnabled(false);

            mEditText.setTextColor(c2);
            mTvColor.setTextColor(c2);
            ((TextView)findViewById(R.id.chn_mgr)).setTextColor(c2);
            ((TextView)findViewById(R.id.mem_mgr)).setTextColor(c2);
        }
    }

    /**
     * 过滤字符：限制长度，不含emoji表情
     */
    private void setupNameFilter() {
        // Returning null keeps the inserted text as typed. Returning an empty string discards the
        // whole inserted span, so pasting "ab" plus an emoji inserts nothing.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                CharSequence r = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    //emoji由代理对字符组成
                    if (Character.getType(c) == Character.SURROGATE) {
                        r = "";
                        break;
                    }
                }
                return r;
            }
        };
        // The length filter runs first and caps the name at 12 chars; the surrogate filter then
        // checks what remains.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), inputFilter});
    }

    private void showColorPicker() {
        // Marks the entry whose colour string equals the current selection so the dialog can
        // highlight it. With no selection, the flags are left as they were.
        if (selectedColor != null && CollectionUtils.isNotEmpty(roleColors)) {
            for (Colour r : roleColors) {
                r.selected = TextUtils.equals(r.colorValue, selectedColor.colorValue);
            }
        }

        ColorChooseHelper colorChooseHelper = new ColorChooseHelper(this, roleColors);
        colorChooseHelper.setCallback(new Callback() {
            @Override
            public void callback(Object r) {
                // The picker hands back one of the Colour entries; it becomes the submitted value
                // and tints the colour label.
                selectedColor = (Colour) r;
                mTvColor.setTextColor(selectedColor.toColorInt());
            }
        });
        colorChooseHelper.showColorDialog();
    }

    private void addRole(String role_name, String role_color) {
        // Set before sending; both callbacks clear it.
        submitting = true;
        // This local Iden shadows the field so the posted event describes the new role; on success
        // its roleInfo is replaced by the server's copy.
        final Iden identity = new Iden();
        identity.roleInfo = new ChannelRoleInfo();
        identity.roleInfo.role_name = role_name;
        identity.roleInfo.role_color = role_color;
        AddChannnelMemberRoleProtocol protocol = new AddChannnelMemberRoleProtocol();
        AddChannnelMemberRoleProtocol.Param param = new AddChannnelMemberRoleProtocol.Param();
        param.channel_id = channel != null ? channel.channel_id : 0;
        param.role_color = role_color;
        param.role_name = role_name;
        // Each checked box ORs its mask into the permission set: the channel box adds 7 and the
        // member box adds 32, so both checked on a zero start give 39.
        if (mCbChnMgr.isChecked()) param.role_perm_set |= 7;
        if (mCbMemMgr.isChecked()) param.role_perm_set |= 32;
        protocol.postReq(param, new ProtocolCallback<AddChannnelMemberRoleProtocol.Result>() {
            @Override
            public void onSuccess(AddChannnelMemberRoleProtocol.Result result) {
                if (result.result == 0) {
                    Bundle data = new Bundle();
                    // Action 1 marks an add; edit uses 2 and delete uses 3, all under the same
                    // event name.
                    data.putInt("action", 1);
                    identity.roleInfo = result.channel_role_info;
                    data.putSerializable("identify", identity);
                    WGEventBus.getDefault().post("channel_identity_change", data);
                    WGToast.showToast("添加成功");
                    finish();
                } else {
                    WGToast.showToast("添加失败，请稍候再试");
                    // A non-zero result keeps the screen open so the user can try again.
                    TLog.i("AddChannnelMemberRoleProtocol", "onSuccess callback but not success, code " + result.result);
                }
                submitting = false;
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable AddChannnelMemberRoleProtocol.Result data) {
                // The server message is shown as it is.
                WGToast.showToast(String.format("%s", errMsg));
                submitting = false;
                TLog.i("AddChannnelMemberRoleProtocol", "del role failed , errCode " + errCode + " reason " + errMsg);
            }
        });
    }

    private void editRole(String role_name, String role_color) {
        // Each flag is true when its box no longer matches the stored permission.
        boolean CMPstatus = identity.roleInfo.hasChannelMgrPermission() != mCbChnMgr.isChecked();
        boolean MMPstatus = identity.roleInfo.hasMemberMgrPermission() != mCbMemMgr.isChecked();
        // When the name, colour and both boxes all match the stored role, the screen closes
        // without sending anything. This path expects identity.roleInfo to be non-null.
        boolean nothingChanged = TextUtils.equals(role_color, identity.roleInfo.role_color)
                && TextUtils.equals(role_name, identity.roleInfo.role_name) && !CMPstatus && !MMPstatus;
        if (nothingChanged) {
            finish();
            return;
        }

        submitting = true;
        EditChannelMemberRoleProtocol protocol = new EditChannelMemberRoleProtocol();
        EditChannelMemberRoleProtocol.Param param = new EditChannelMemberRoleProtocol.Param();
        param.channel_id = channel != null ? channel.channel_id : 0;
        param.role_id = identity.roleInfo.role_id;
        param.role_color = role_color;
        param.role_name = role_name;
        // Starts from the stored set so bits outside 7 and 32 are kept, then sets or clears just
        // those two masks. For example, stored 40 with the channel box checked and the member box
        // cleared gives 40|7=47, then 47&~32=15.
        param.role_perm_set = identity.roleInfo.role_perm_set;
        if (mCbChnMgr.isChecked()) {
            param.role_perm_set |= 7;
        } else {
            param.role_perm_set &= ~7;
        }
        if (mCbMemMgr.isChecked()) {
            param.role_perm_set |= 32;
        } else {
            param.role_perm_set &= ~32;
        }
        protocol.postReq(param, new ProtocolCallback<EditChannelMemberRoleProtocol.Result>() {
            @Override
            public void onSuccess(EditChannelMemberRoleProtocol.Result result) {
                if (result.result == 0) {
                    Bundle data = new Bundle();
                    data.putInt("action", 2);
                    // The server's returned role replaces the field's roleInfo before it is sent
                    // in the event.
                    identity.roleInfo = result.channel_role_info;
                    data.putSerializable("identify", identity);
                    WGEventBus.getDefault().post("channel_identity_change", data);
                    WGToast.showToast("设置成功");
                    finish();
                } else {
                    WGToast.showToast("设置失败，请稍候再试");
                    TLog.i("EditChannelMemberRoleProtocol", "onSuccess callback but not success, code " + result.result);
                }
                submitting = false;
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable EditChannelMemberRoleProtocol.Result data) {
                WGToast.showToast(String.format("%s", errMsg));
                submitting = false;
                TLog.i("EditChannelMemberRoleProtocol", "del role failed , errCode " + errCode + " reason " + errMsg);
            }
        });
    }

    private void deleteRole() {
        // Nothing is deleted in create mode or when the role has no info.
        if (identity == null || identity.roleInfo == null) {
            return;
        }
        WGDialogHelper.showSelectDialog(
                this,
                null,
                "确认要删除身份吗？",
                "取消",
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button sends the request; cancel just closes the
                        // dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DelChannelMemberRoleProtocol protocol = new DelChannelMemberRoleProtocol();
                            DelChannelMemberRoleProtocol.Param param = new DelChannelMemberRoleProtocol.Param();
                            param.channel_id = channel != null ? channel.channel_id : 0;
                            param.role_id = identity.roleInfo.role_id;
                            protocol.postReq(param, new ProtocolCallback<ProtocolResult>() {
                                @Override
                                public void onSuccess(ProtocolResult result) {
                                    if (result.result == 0) {
                                        WGToast.showToast("删除成功");
                                        Bundle data = new Bundle();
                                        data.putInt("action", 3);
                                        // The event carries the role as it was passed in, not a
                                        // server copy.
                                        data.putSerializable("identify", identity);
                                        WGEventBus.getDefault().post("channel_identity_change", data);
                                        finish();
                                    } else {
                                        WGToast.showToast("删除失败，请稍候再试");
                                        TLog.i("DelChannelMemberRoleProtocol", "onSuccess callback but not success, code " + result.result);
                                    }
                                }

                                @Override
                                public void onFail(int errCode, String errMsg, @Nullable ProtocolResult data) {
                                    WGToast.showToast(String.format("%s", errMsg));
                                    TLog.i("DelChannelMemberRoleProtocol", "del role failed , errCode " + errCode + " reason " + errMsg);
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * retryTimes counts extra attempts after this one, so 2 allows up to three requests. Both a
     * non-zero result and a transport failure retry with one less; failure is reported only when
     * none remain, and only if showErrorToast is set. The same flag decides whether a successful
     * load opens the picker, so the silent prefetch never shows a dialog.
     */
    private void loadRoleColors(final int retryTimes, final boolean showErrorToast) {
        GetRoleColorListProtocol protocol = new GetRoleColorListProtocol();
        GetRoleColorListProtocol.Param p = new GetRoleColorListProtocol.Param();
        p.channel_id = channel != null ? channel.channel_id : 0;
        protocol.postReq(p, new ProtocolCallback<GetRoleColorListProtocol.Result>() {
            @Override
            public void onSuccess(GetRoleColorListProtocol.Result data) {
                if (data.result == 0) {
                    // A new list replaces any cached one, and each colour string becomes a Colour.
                    roleColors = new ArrayList<>();
                    for (String color : data.role_colors) {
                        Colour co = new Colour(color);
                        roleColors.add(co);
                    }
                    if (showErrorToast) {
                        showColorPicker();
                    }
                } else {
                    if (retryTimes > 0) {
                        loadRoleColors(retryTimes - 1, showErrorToast);
                        TLog.i("GetRoleColorListProtocol", "onSuccess, but resultCode is " + data.result + ", retryTimes " + retryTimes);
                    } else {
                        if (showErrorToast) {
                            WGToast.showToast("颜色配置拉取失败，请点击重试");
                            TLog.i("GetRoleColorListProtocol", "onSuccess but no data, resultCode is " + data.result);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable GetRoleColorListProtocol.Result data) {
                if (retryTimes > 0) {
                    loadRoleColors(retryTimes - 1, showErrorToast);
                } else {
                    if (showErrorToast) {
                        WGToast.showToast("颜色配置拉取失败，请点击重试");
                    }
                }
                TLog.i("GetRoleColorListProtocol", "onFail, errCode " + errCode + " errMsg " + errMsg + " retryTimes " + retryTimes);
            }
        });
    }
}
