/*
 * Feed edit screen built on WXLikeEditFragment that adds a visible-scope picker and returns a
 * FeedEditResult. initContentView shows the scope button only when the param allows it. It fills a
 * popup with public and guild-only choices and presets guild-only. Selecting an item stores its
 * value in visibleScope and puts its label on the button. buildResult packs text, pictures and
 * that scope, which FeedEditHelper copies onto the feed; text is highlighted through
 * FeedItemMainViewHolder, and the cursor can be held after a read-only prefix.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.star.home.edit.EditResult;
import com.tencent.gamemgc.star.home.edit.WXLikeEditFragment;
import com.tencent.gamemgc.ttxd.sociaty.FeedItemMainViewHolder;
import com.tencent.gamemgc.ttxd.sociaty.widget.VisibleScopePopupWnd;
import com.tencent.mgcproto.weibosvr.UserContextType;

import java.util.LinkedList;
import java.util.List;

public class NewFeedEditFragment extends WXLikeEditFragment {
    Button visibleScopeButton;
    VisibleScopePopupWnd scopePopup;
    /**
     * Written by ScopeSelectListener and read by buildResult.
     */
    int visibleScope;

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_feed_edit_fragment;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);

        visibleScopeButton = (Button)view.findViewById(R.id.btn_select_visible_scope);
        // GONE rather than INVISIBLE, so the comment editor, whose Param turns the button off,
        // leaves no gap for it.
        visibleScopeButton.setVisibility(canShowVisibleScopeBtn() ? View.VISIBLE : View.GONE);

        scopePopup = new VisibleScopePopupWnd(getContext());
        List<VisibleScopePopupWnd.ItemData> items = new LinkedList<VisibleScopePopupWnd.ItemData>();
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_NONE.getValue(), "公开"));
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue(), "公会成员可见"));
        scopePopup.setItems(items);
        scopePopup.setListener(new ScopeSelectListener(this));
        // Guild-only is the preset choice, even though public is listed first.
        scopePopup.selectScope(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue());

        visibleScopeButton.setOnClickListener(new VisibleScopeClickListener(this));

        // keep the cursor from moving into the read-only prefix
        if (isSelectionBegin()) {
            // setMinSelectionEnd stops selections from ending inside the prefix, and setSelection
            // puts the cursor after it: a 10-character prefix places it at index 10.
            inputEdit.setMinSelectionEnd(prefixText.length());
            inputEdit.setSelection(prefixText.length());
        }
    }

    @Override
    protected SpannableStringBuilder buildFaceText(String text) {
        // Uses the same highlighting as the feed list, so text looks alike while editing.
        return FeedItemMainViewHolder.highlightText(text);
    }

    @Override
    protected Class<?> getFragmentClass() {
        return FeedEditParam.class;
    }

    protected boolean canShowVisibleScopeBtn() {
        // The cast holds only while the editor is started with a FeedEditParam or subclass, as
        // both helpers' Params are.
        return ((FeedEditParam)getParam()).canShowVisibleScopeBtn;
    }

    protected boolean isSelectionBegin() {
        return ((FeedEditParam)getParam()).isSelectionBegin;
    }

    @Override
    protected EditResult buildResult(CharSequence text, String[] pics) {
        // A FeedEditResult, the type both helpers give their base and cast back to in
        // deliverResult.
        FeedEditResult result = new FeedEditResult();
        result.text = text;
        result.pics = pics;
        result.visibleScope = visibleScope;

        return result;
    }

    /**
     * The chosen scope is kept for the result and named on the button.
     */
    private static class ScopeSelectListener implements VisibleScopePopupWnd.Listener {
        private final NewFeedEditFragment fragment;

        ScopeSelectListener(NewFeedEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(VisibleScopePopupWnd.ItemData item) {
            fragment.visibleScope = item.value;
            fragment.visibleScopeButton.setText(item.text);
            // The popup closes after each choice.
            fragment.scopePopup.dismiss();
        }
    }

    /**
     * Opens the scope popup under the button.
     */
    private static class VisibleScopeClickListener implements View.OnClickListener {
        private final NewFeedEditFragment fragment;

        VisibleScopeClickListener(NewFeedEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.scopePopup.showAsDropDown(v);
        }
    }
}
