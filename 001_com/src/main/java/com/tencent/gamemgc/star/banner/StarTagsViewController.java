/*
 * Drives a view that shows a star's header (name, avatar, anchor text), up to seven tag labels,
 * and a popup for adding tags. Requests go out through a StarModel: loadBannerInfo, favourTag,
 * doAddTag and showAddTagPopup send them, and the modelListener callbacks rebuild or patch
 * baseInfo, redraw the tag slots and pass baseInfo to the Listener. The popup checks the typed
 * text against character rules and a 30 second gap between successful adds. It then either adds a
 * new tag or favours an existing tag with the same text. getHost and enterCreated animate the tags
 * toward or away from the avatar, and one Handler sequences the follow-up steps with delayed
 * messages.
 */
package com.tencent.gamemgc.star.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.circle.PersonInfoActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.star.model.StarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * All the Handler instances here are created without a looper argument, so they bind to the thread
 * that builds this object and runs its click callbacks.
 */
public class StarTagsViewController extends ViewController {

    private static final String TAG = "jdoe|StarTagsViewController";

    /**
     * Caches the views found in onInit so later methods can reach them without lookups; tagViews
     * is ordered so that view i always shows baseInfo tag i.
     */
    public static class TagShowHolder {
        ImageView headView;
        ViewGroup tagShowArea;
        TextView nameView;
        TextView anchorView;
        TextView addOneView;
        ImageButton pullUpButton;
        ImageButton addTagButton;
        TextView addTagLabel;
        List<TextView> tagViews;
        View userInfoArea;

        public void setTagViews(List<TextView> tags) {
            tagViews = tags;
        }
    }

    /**
     * Receives the whole baseInfo after every refreshTags call: after banner info, after a favour
     * success and after a locally inserted tag.
     */
    public interface Listener {
        void onStarInfoUpdated(StarBaseInfo starInfo);
    }

    TagShowHolder holder = new TagShowHolder();

    /**
     * Milliseconds used both as the show or hide animation duration and as the delay of the
     * follow-up message, so the next step starts as the animation ends.
     */
    private static int showDuration = 250;
    private static int hideDuration = 150;
    private GridView recommendGrid;
    private CommonAdapter<StarTagEntry> recommendAdapter;
    private TextView cancelView;
    private TextView addView;
    /**
     * Slot index of the tag whose favour request is in flight; -1 means none, and onFavourSuccess
     * only places the +1 label while it is a valid slot.
     */
    int pendingFavourIndex = -1;
    EditText inputEdit;

    /**
     * While true, each finished float animation schedules another one; animateTagsVisibility
     * clears it to stop the loop.
     */
    boolean tagsAnimating;

    /**
     * Used with find() but anchored by ^ and $ with *, so the whole text must consist of ASCII
     * plus the listed ranges; an empty string also matches.
     */
    private static final Pattern validTagPattern = Pattern
            .compile("^[\\p{ASCII}\u4e00-\u9fa5\uac00-\ud7ff\u30a0-\u30ff\u3040-\u309f]*$");
    /**
     * A single match anywhere rejects the text: whitespace, ASCII punctuation, or a character in
     * either listed non-ASCII range.
     */
    private static final Pattern punctuationPattern = Pattern
            .compile("[\\p{Space}\\p{Punct}\u3000-\u303f\ufb00-\ufffd]");
    /**
     * Matches characters in the listed surrogate-pair ranges and in one BMP range; any match
     * rejects the text.
     */
    private static final Pattern emojiPattern = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    private static final Pattern symbolPattern = Pattern.compile("[$~^+\\-<>]");

    private StarModel model = new StarModel();
    /**
     * Replaced as a whole by onBannerInfo; tag clicks, text and id lookups, and the shown tag
     * slots all read from it.
     */
    StarBaseInfo baseInfo = new StarBaseInfo();

    /**
     * Star id sent with every model request and analytics event; only loadBannerInfo sets it.
     */
    String uuid;
    private List<StarTagEntry> allRecommendTags = new ArrayList<>();
    /**
     * This is the same list instance handed to recommendAdapter, so it is cleared and refilled in
     * place and never reassigned.
     */
    private List<StarTagEntry> visibleRecommendTags = new ArrayList<>();
    private PopupWindow addTagPopup;

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_star_tags_viewcontroller);
        // Stays hidden until getHost makes it visible.
        getView().setVisibility(View.INVISIBLE);

        holder.tagShowArea = (ViewGroup)findView(R.id.mgc_star_tag_show_area);

        holder.pullUpButton = (ImageButton)findView(R.id.mgc_pull_up_btn);
        holder.pullUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the hide animation, which ends with the view invisible and
                // animationListener notified.
                enterCreated();
            }
        });

        holder.addTagButton = (ImageButton)findView(R.id.mgc_star_tag_show_addtag);
        holder.addTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTagPopup();
            }
        });
        holder.addTagLabel = (TextView)findView(R.id.mgc_star_tag_show_addtag_label);
        holder.addTagLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTagPopup();
            }
        });

        // Seven fixed slots; any baseInfo tags past the seventh are never shown.
        List<TextView> tagViews = new ArrayList<>();
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag1));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag2));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag3));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag4));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag5));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag6));
        tagViews.add((TextView)findView(R.id.mgc_star_show_tag7));
        // Must be set before bindTagClicks and hideAllTagViews, which both iterate this list.
        holder.setTagViews(tagViews);
        bindTagClicks();

        holder.headView = (ImageView)findView(R.id.mgc_star_tag_show_head);
        holder.addOneView = (TextView)findView(R.id.addone);
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar sends an analytics event, then opens the star's profile
                // page.
                exitStarted();
            }
        });
        holder.nameView = (TextView)findView(R.id.mgc_star_show_name);
        holder.anchorView = (TextView)findView(R.id.mgc_star_show_anchor);
        holder.userInfoArea = findView(R.id.userinfo_area);

        hideAllTagViews();

        // Hands modelListener and the current user id to the model; the callbacks in modelListener
        // are how every response reaches this controller.
        exitCreated();
    }


    private void bindTagClicks() {
        for (int i = 0; i < holder.tagViews.size(); ++i) {
            // The view tag stores the slot index, so the shared click handler can map a click back
            // to the baseInfo tag at the same index.
            holder.tagViews.get(i).setTag(i);
            holder.tagViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer)v.getTag();
                    favourTag(v, index);
                }
            });
        }
    }

    private void favourTag(View view, int index) {
        // Null when the slot is past the end of the current tag list; the click then does nothing.
        StarTagEntry tagEntry = postHostEvent(index);
        if (tagEntry != null) {
            if (tagEntry.isFavoured()) {
                logDebug(String.format("[onClickFavourTag] tag already favoured, tag = %s", tagEntry));
                showToast("你已经赞过该标签了");
            } else {
                logDebug(String.format("[onClickFavourTag] [PostFavourTagReq] uuid = %s, tag = %s", uuid, tagEntry));

                sendFavourTagMta(tagEntry.getId(), false);
                // The final argument is 1 for a favour from a tag click; doAddTag sends 2 when
                // adding an existing text becomes a favour.
                model.favourTag(uuid, tagEntry.getId(), tagEntry.getType(), 1);
                // Remembered so onFavourSuccess can place the +1 label over this slot.
                pendingFavourIndex = index;
            }
        }
    }

    public void loadBannerInfo(String uuid) {
        // Stored before the request so the response handlers and analytics use the same id.
        this.uuid = uuid;
        logDebug(String.format("[PostGetBannerInfoReq] uuid = %s", uuid));
        model.fetchBannerInfo(uuid);
    }

    final void exitStarted() {
        exitResumed();
        // The string uuid is converted with StringUtils.toLong for the profile page.
        PersonInfoActivity.start(getActivity(), StringUtils.toLong(uuid), 0);
    }

    /**
     * Any exception, such as Properties rejecting a null uuid, is caught here so analytics cannot
     * stop the navigation that follows.
     */
    private void exitResumed() {
        try {
            Properties props = enterResumed();
            sendMtaEvent(MGCMTAEvent.StarEvent.STAR_CLICK_HEAD.name(), props);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base properties for every analytics event. Properties.setProperty throws on a null value,
     * and each caller catches that.
     */
    private Properties enterResumed() {
        Properties props = new Properties();
        props.setProperty("starUUID", uuid);
        return props;
    }

    private void sendMtaEvent(String eventId, Properties props) {
        ALog.debug(TAG, String.format("[MTA] %s = %s", eventId, props));
        MtaHelper.trackEventWithProps(eventId, props);
    }

    private static void logDebug(String msg) {
        ALog.debug(TAG, msg);
    }

    private void initAddTagPopupViews(View contentView) {
        cancelView = (TextView)contentView.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAddTagPopup();
            }
        });

        addView = (TextView)contentView.findViewById(R.id.txt_add);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddTag();
            }
        });

        inputEdit = (EditText)contentView.findViewById(R.id.edt_input);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips selection, so a recommendation highlighted earlier stays
                // highlighted after the field is cleared.
                String text = inputEdit.getText().toString();
                if (text.length() > 0) {
                    selectRecommendTag(text);
                }

                // on pop add-button state changed
                updateAddButtonState();
            }
        });
        // Caps the input at 3 characters and warns whenever an edit gets cut.
        setInputFilter(inputEdit, 3,
                String.format("标签长度不能超过%1$s个字", 3));

        // initialize recommend grid views
        initRecommendGrid(contentView);
    }

    private void initRecommendGrid(View contentView) {
        recommendGrid = (GridView)contentView.findViewById(R.id.grd_recommend_tags);
        // The adapter holds a reference to visibleRecommendTags, so updateAddTagRecommend only
        // mutates that list and then calls notifyDataSetChanged.
        recommendAdapter = new CommonAdapter<StarTagEntry>(getActivity(), visibleRecommendTags,
                R.layout.mgc_star_grditem_add_tag) {
            @Override
            public void bindViewHolder(com.tencent.gamemgc.activity.topic.ViewHolder viewHolder, StarTagEntry item, int position) {
                TextView contentView = (TextView)viewHolder.getConvertView().findViewById(R.id.txt_content);
                contentView.setSelected(item.isSelected());
                contentView.setText(item.getDisplayText());
            }
        };
        recommendGrid.setAdapter(recommendAdapter);
        recommendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StarTagEntry item = visibleRecommendTags.get(position);
                // Setting the text fires afterTextChanged, which highlights this item and enables
                // the add button; the cursor is then moved to the end.
                inputEdit.setText(item.getText());
                inputEdit.setSelection(inputEdit.getText().length());
            }
        });
    }

    /*
     * mark the recommend tag whose text equals the input as selected
     */
    private void selectRecommendTag(String tagText) {
        for (int i = 0; i < visibleRecommendTags.size(); i++) {
            StarTagEntry starTagEntry = visibleRecommendTags.get(i);
            // Exact, case-sensitive comparison. If several items have the same text, all of them
            // are marked selected and every other item is cleared.
            if (tagText.equals(starTagEntry.getText())) {
                starTagEntry.setSelected(true);
            } else {
                starTagEntry.setSelected(false);
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }

    /*
     * test if the tag's text is valid
     */
    private static boolean isValidTagText(CharSequence text) {
        // All four checks must pass. Example: "ab" passes, "a b" fails on the space, and "a-b"
        // fails on punctuation.
        return validTagPattern.matcher(text).find() && !punctuationPattern.matcher(text).find()
                && !emojiPattern.matcher(text).find() && !symbolPattern.matcher(text).find();
    }

    /*
     * set input filter
     */
    private void setInputFilter(EditText edtInput, int maxLength, final String warnMsg) {
        edtInput.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(maxLength) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                        int dstart, int dend) {
                    // LengthFilter returns null when the edit fits, so a non-null result means the
                    // edit was cut or rejected. Example: with "ab" present, pasting "cd" keeps
                    // only "c" and shows the toast.
                    CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                    if (result != null) {
                        showToast(warnMsg);
                    }
                    return result;
                }
            }
        });
    }

    /*
     * show toast
     */
    private Toast toast;

    private void showToast(String text) {
        // One Toast is reused so a new message replaces the current text instead of queueing. The
        // application context keeps it independent of the activity.
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    final void updateAddButtonState() {
        addView.setEnabled(inputEdit.getText().length() > 0);
    }

    private void createAddTagPopup() {
        // Built once on first use and then reused for every later show.
        if (addTagPopup == null) {
            final View contentView = LayoutInflater.from(getContext()).inflate(
                    R.layout.mgc_star_add_tag, null);
            initAddTagPopupViews(contentView);

            addTagPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT); // 设置背景色
            addTagPopup.setBackgroundDrawable(dw);
            addTagPopup.setFocusable(true); // need set true, so that popupWindow can listen physical
                                            // keys events
            addTagPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            addTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    // Clearing the text also runs the TextWatcher, which disables the add button
                    // for the next show.
                    inputEdit.setText(""); // on popup dismiss
                }
            });
            addTagPopup.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Coordinates are relative to the popup content. ACTION_OUTSIDE, or a down
                    // press outside 0..width-1 or 0..height-1, dismisses the popup and consumes
                    // the event.
                    int x = (int)event.getX();
                    int y = (int)event.getY();
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                                    && (x < 0 || x >= contentView.getWidth() || y < 0
                                            || y >= contentView.getHeight()))) {
                        dismissAddTagPopup();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    final void onClickAddTag() {
        // Checks run in order: character rules first, then the 30 second gap, then the add or
        // favour request.
        if (!isValidTagText(inputEdit.getText())) {
            logDebug("[onClickAddTag] violate add-tag-cjk policy, do nothing");
            showToast("输入了非法符号哦");
            return;
        }

        if (registerListeners()) {
            logDebug("[onClickAddTag] violate add-tag-interval policy, do nothing");
            return;
        }
        doAddTag();
    }

    /*
     * time of the last successful add-tag action
     */
    private long lastAddTagTime;

    /**
     * Returns true, after showing a toast, when the last successful add was under 30 seconds ago;
     * true means the caller must stop.
     */
    public boolean registerListeners() {
        boolean interrupt = false;
        if (!this.isIntervalElapsed()) {
            showToast(String.format("添加标签时间间隔%1$s秒", 30));
            interrupt = true;
        }
        return interrupt;
    }

    /*
     * add-tag-action interval elapsed
     */
    private boolean isIntervalElapsed() {
        // lastAddTagTime starts at 0 and changes only on a successful add. Example: an add at
        // 100000 ms blocks a try at 125000 ms (25000 < 30000), while a try at 130000 ms is
        // allowed.
        return (SystemClock.elapsedRealtime() - lastAddTagTime >= 30000L);
    }

    /*
     * add the input tag, or favour it if a tag with the same text exists
     */
    private void doAddTag() {
        // The dismissal is posted to a Handler, so the onDismiss text clearing runs after this
        // method and the typed text is still intact on the next line.
        closeAddTagPopup();

        String tagText = inputEdit.getText().toString();
        // A text equal to an existing tag becomes a favour of that tag instead of a duplicate add.
        StarTagEntry existedTag = findTagByText(tagText);

        if (existedTag == null) {
            // PostAddTagReq
            logDebug(String.format("[doAddTag] [PostAddTagReq] uuid = %s, text = %s", uuid, tagText));
            model.addTag(uuid, tagText);
        }

        else {
            logDebug(String.format("[doAddTag] [PostFavourTagReq] !!!!!!!! uuid = %s, the existed tag = %s",
                    uuid, existedTag));

            sendFavourTagMta(existedTag.getId(), true);
            // Type 2 marks a favour reached through the add popup. pendingFavourIndex is not set
            // on this path.
            model.favourTag(uuid, existedTag.getId(), existedTag.getType(), 2);
        }
    }

    private StarTagEntry findTagByText(String tagText) {
        StarTagEntry tagEntry = null;
        // Returns null for empty text or when no tags are loaded.
        if (!TextUtils.isEmpty(tagText) && baseInfo.getTags() != null && !baseInfo.getTags().isEmpty()) {
            for (int index = 0; index < baseInfo.getTags().size(); ++index) {
                StarTagEntry existedTag = baseInfo.getTags().get(index);
                if (tagText.equals(existedTag.getText())) {
                    tagEntry = existedTag;
                    break;
                }
            }
        }
        return tagEntry;
    }
    //
    // add tag pop-window
    //

    final void showAddTagPopup() {

        if (addTagPopup == null) {
            createAddTagPopup(); // if necessary
        }

        // PostGetTagsReq
        logDebug(String.format("[PostGetTagsReq] uuid = %s", uuid));
        // Recommended tags are fetched again on every show; onTags fills the grid when they
        // arrive.
        model.fetchTags(uuid);

        if (addTagPopup != null) {
            addTagPopup.showAtLocation(holder.tagShowArea, Gravity.BOTTOM, 0, 0);
            // Starts each show with an empty field and a disabled add button.
            inputEdit.setText("");
            inputEdit.requestFocus();
            inputEdit.performClick();

            // Showing the keyboard is posted so it runs after the popup window and its EditText
            // have been attached and focused.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    toggleSoftInput(getContext(), inputEdit, true);
                }
            });
        }
    }

    final void dismissAddTagPopup() {
        closeAddTagPopup();
    }

    private void closeAddTagPopup() {
        // The keyboard is hidden first, while inputEdit still belongs to a shown window and has a
        // window token.
        toggleSoftInput(getContext(), inputEdit, false);
        dismissPopupDelayed(addTagPopup);
    }

    private void dismissPopupDelayed(final PopupWindow popupWindow) {
        if (popupWindow != null) {
            // Posted so the dismissal runs after the current event has finished being handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    private static void toggleSoftInput(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager)context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    final void updateHeaderInfo() {
        // set name
        holder.nameView.setText(baseInfo.getName());
        // set avatar image
        AvatarImageView headView = (AvatarImageView)holder.headView;
        // The layout's head view must be an AvatarImageView for this cast to succeed.
        headView.setAsyncImageUrl(baseInfo.getAvatarUrl());
        // set anchor
        holder.anchorView.setText(baseInfo.getAnchorName());
    }

    private void updateTagsOnShowPopup() {
        if (holder == null || holder.tagViews == null) {
            return;
        }
        // Every slot is hidden first so slots beyond a shorter new list lose their old text.
        // Example: going from 5 tags to 3 leaves slots 4 and 5 hidden.
        hideAllTagViews();
        if (baseInfo.getTags() != null && !baseInfo.getTags().isEmpty()) {
            List<String> tagTextList = new ArrayList<>();
            for (int i = 0; i < baseInfo.getTags().size(); ++i) {
                // Only the first seven tags are shown. View i always shows tag i, which the click
                // index in favourTag relies on.
                if (i < holder.tagViews.size()) {
                    holder.tagViews.get(i).setVisibility(View.VISIBLE);
                    holder.tagViews.get(i).setText(baseInfo.getTags().get(i).getText());
                    // The selected state marks tags the user has already favoured.
                    holder.tagViews.get(i).setSelected(baseInfo.getTags().get(i).isFavoured());
                    tagTextList.add(String.format("(%s, %s)", baseInfo.getTags().get(i).getText(),
                            baseInfo.getTags().get(i).isFavoured()));
                }
            }
            logDebug(String.format("[updateTagsOnShowTagPopupWnd] tagTextList = [%s]",
                    TextUtils.join(", ", tagTextList)));
        }
    }

    private void hideAllTagViews() {
        // restore all tags to be invisible
        for (int i = 0; i < holder.tagViews.size(); ++i) {
            holder.tagViews.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private StarTagEntry postHostEvent(int index) {
        StarTagEntry tagEntry = null;
        // Guards against a slot whose tag no longer exists after the list shrank.
        if (baseInfo.getTags() != null && index >= 0 && index < baseInfo.getTags().size()) {
            tagEntry = baseInfo.getTags().get(index);
        }
        return tagEntry;
    }

    static void logError(String msg) {
        ALog.e(TAG, msg);
    }

    final StarTagEntry findTagById(String tagId) {
        StarTagEntry tagEntry = null;
        if (!TextUtils.isEmpty(tagId) && baseInfo.getTags() != null && !baseInfo.getTags().isEmpty()) {
            for (int index = 0; index < baseInfo.getTags().size(); ++index) {
                StarTagEntry locatedTag = baseInfo.getTags().get(index);
                // Null entries in the list are skipped.
                if (locatedTag != null && tagId.equals(locatedTag.getId())) {
                    tagEntry = locatedTag;
                    break;
                }
            }
        }
        return tagEntry;
    }

    private static final int VISIBLE_RECOMMEND_SIZE = 8;

    private void updateAddTagRecommend(List<StarTagEntry> recommendTags) {
        // A null list leaves both recommendation lists unchanged.
        if (recommendTags != null) {
            // all recommend tags
            List<String> recommendTagTextList = new ArrayList<>();
            allRecommendTags.clear();
            allRecommendTags.addAll(recommendTags);
            for (int i = 0; i < allRecommendTags.size(); ++i) {
                recommendTagTextList.add(allRecommendTags.get(i).getDisplayText());
            }
            logDebug(String.format("[updateTagsOnAddTagPopupWnd] recommend-totalAddTags = [%s]",
                    TextUtils.join(", ", recommendTagTextList)));

            // visible recommend tags
            List<String> visibleRecommendTagTextList = new ArrayList<>();
            visibleRecommendTags.clear();
            // Example: 12 recommendations leave the first 8 visible; 5 recommendations are all
            // shown.
            if (recommendTags.size() > VISIBLE_RECOMMEND_SIZE) {
                visibleRecommendTags.addAll(recommendTags.subList(0, VISIBLE_RECOMMEND_SIZE));
            } else {
                visibleRecommendTags.addAll(recommendTags);
            }

            for (int i = 0; i < visibleRecommendTags.size(); ++i) {
                visibleRecommendTagTextList.add(visibleRecommendTags.get(i).getDisplayText());
            }
            logDebug(String.format("[updateTagsOnAddTagPopupWnd] recommend-visibleAddTags = [%s]",
                    TextUtils.join(", ", visibleRecommendTagTextList)));

            // The adapter exists only after the popup has been built once.
            if (recommendAdapter != null) {
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    private void positionAddTagLabel(View tab, TextView addTagLabel) {
        if(tab != null) {
            int[] location = new int[2];
            tab.getLocationInWindow(location);
            
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)addTagLabel.getLayoutParams();
            
            // horizontal offset
            int distance = DeviceUtils.dpToPx(getContext(), 6.0F);
            
            // vertical offset
            int offset = DeviceUtils.dpToPx(getContext(), 30.0F);
            
            // The label sits just right of the tag and above it. Example: a tag at window (100,
            // 400) and 80 px wide, at a density of 2 (6 dp = 12 px, 30 dp = 60 px), gives
            // leftMargin 168 and topMargin 340.
            lp.leftMargin = location[0] + tab.getWidth();
            lp.topMargin = location[1] - offset;
            
            lp.leftMargin -= distance;
            
            addTagLabel.setLayoutParams(lp);
            addTagLabel.setVisibility(View.VISIBLE);
            
            // When the move-out animation ends the label is set to GONE, so it appears once per
            // favour.
            startMoveOutAnimation(addTagLabel);
        }
    }

    private void startMoveOutAnimation(final TextView anchor) {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.mgc_moveicon_out_2_top);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anchor.setVisibility(View.GONE);
            }
        });
        anchor.startAnimation(anim);
    }

    private void animateTagsVisibility(boolean on) {
        // Stops the float loop three ways: the flag stops new scheduling from running animations,
        // removeMessages drops pending floats and a pending start, and clearAnimation drops the
        // kept float offset before the new animation.
        tagsAnimating = false;
        handler.removeMessages(MSG_START_TAG_FLOAT);
        handler.removeMessages(MSG_FLOAT_TAG);
        for (int i = 0; i < holder.tagViews.size(); ++i) {
            TextView tagView = holder.tagViews.get(i);
            tagView.clearAnimation();
            // Only slots that hold a tag are animated.
            if (tagView.getVisibility() == View.VISIBLE) {
                animateTagToHead(tagView, on);
            }
        }
    }

    private static final int MSG_HIDE_FINISHED = 1;
    private static final int MSG_START_TAG_FLOAT = 2;
    private static final int MSG_FLOAT_TAG = 11;

    final void startFloatingTags() {
        tagsAnimating = true;
        for (int i = 0; i < holder.tagViews.size(); ++i) {
            TextView tagView = holder.tagViews.get(i);
            if (tagView.getVisibility() == View.VISIBLE) {
                // The first float of each tag starts from its resting position, offset 0,0.
                floatTag(tagView, 0, 0);
            }
        }
    }

    private void animateTagToHead(View tagView, boolean on) {
        int[] tagViewLoc = new int[2];
        tagView.getLocationInWindow(tagViewLoc);

        int[] headerViewLoc = new int[2];
        View headerView = holder.headView;
        headerView.getLocationInWindow(headerViewLoc);

        // The offset moves the tag's center onto the avatar's center. Example: avatar at (20,40)
        // sized 80x80 and tag at (200,300) sized 60x30 give toX = -180+10 = -170 and toY = -260+25
        // = -235.
        int toX = headerViewLoc[0] - tagViewLoc[0];
        int toY = headerViewLoc[1] - tagViewLoc[1];
        toX += (headerView.getWidth() - tagView.getWidth()) / 2;
        toY += (headerView.getHeight() - tagView.getHeight()) / 2;

        // false lets each child animation keep its own interpolator.
        AnimationSet as = new AnimationSet(false);
        if (on) {
            // Showing and hiding differ only in the boolean passed here, the alpha direction and
            // the duration.
            as.addAnimation(new CurveTranslateAnimation(toX, 0, toY, 0, true));
            as.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            as.setDuration(showDuration);
        } else {
            as.addAnimation(new CurveTranslateAnimation(toX, 0, toY, 0, false));
            as.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            as.setDuration(hideDuration);
        }
        tagView.startAnimation(as);
    }

    private Random random = new Random();

    private void floatTag(final View tagView, int _fromXDelta, int _fromYDelta) {
        // A random target of -30 to 29 px from the resting position on each axis.
        final int toX = random.nextInt(60) - 30;
        final int toY = random.nextInt(60) - 30;

        // The duration is 80 ms per pixel travelled. Example: from (0,0) to (3,-4) is 5 px, so 400
        // ms; the longest jump, from (-30,-30) to (29,29), is about 83 px, so roughly 6.7 s.
        long duration = (long)(Math.sqrt(Math.pow(toX - _fromXDelta, 2)
                + Math.pow(toY - _fromYDelta, 2)) * 80);
        TranslateAnimation trans = new TranslateAnimation(_fromXDelta, toX, _fromYDelta, toY);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setDuration(duration);
        // fillAfter keeps the view at its end offset, and the next float starts from that same
        // offset, carried in arg1 and arg2.
        trans.setFillAfter(true);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checked at the end of each animation so a stop request ends the chain here.
                if (tagsAnimating) {
                    scheduleTagFloat(tagView, toX, toY);
                }
            }
        });
        tagView.startAnimation(trans);
    }

    private void scheduleTagFloat(View tagView, int _fromXDelta, int _fromYDelta) {
        // The pause between floats is a whole number of seconds, from 1000 to 5000 ms.
        int interval = (random.nextInt(5) + 1) * 1000;
        Message msg = handler.obtainMessage(MSG_FLOAT_TAG);
        // The view and offsets travel in the message, so a single removeMessages(MSG_FLOAT_TAG)
        // cancels every pending float at once.
        msg.obj = tagView;
        msg.arg1 = _fromXDelta;
        msg.arg2 = _fromYDelta;
        handler.sendMessageDelayed(msg, interval);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FLOAT_TAG: {
                    View tag = (View)msg.obj;
                    int fromXDelta = msg.arg1;
                    int fromYDelta = msg.arg2;
                    floatTag(tag, fromXDelta, fromYDelta);
                    break;
                }

                case MSG_START_TAG_FLOAT: {
                    startFloatingTags();
                    break;
                }

                case MSG_HIDE_FINISHED:
                    // Runs after the hide animation: the view becomes invisible, then the optional
                    // listener is told.
                    getView().setVisibility(View.INVISIBLE);
                    if (animationListener != null) {
                        animationListener.onTagAnimationEnd();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public void getHost() {
        // Drops a hide still pending from an earlier enterCreated so it cannot hide the view that
        // is now being shown.
        handler.removeMessages(MSG_HIDE_FINISHED);
        getView().setVisibility(View.VISIBLE);

        animateTagsVisibility(true);
        // Floating starts as the show animation ends.
        handler.sendEmptyMessageDelayed(MSG_START_TAG_FLOAT, showDuration);
    }

    public void enterCreated() {
        animateTagsVisibility(false);
        // A pending float start is already removed by animateTagsVisibility, so only the delayed
        // hide remains queued.
        handler.sendEmptyMessageDelayed(MSG_HIDE_FINISHED, hideDuration);
    }

    private StarModel.ListenerAdapter modelListener = new StarModel.ListenerAdapter() {
        @Override
        public void onBannerInfo(int isFollow, int followNum, int fansNum, String authInfo, String nickname,
                String logUrl, List<StarTagEntry> tags, int needFloatPage, String authReason) {
            StarBaseInfo data = new StarBaseInfo();
            data.setName(nickname);
            data.setAvatarUrl(logUrl);
            data.setAnchorName(authInfo);
            data.setFansCount(fansNum);
            data.setAttentionCount(followNum);
            // A null list becomes an empty ArrayList, so insertTag can still add to it.
            data.setTags(tags != null ? tags : new ArrayList<StarTagEntry>());
            data.setAttentionState(isFollow);
            logDebug(String.format("[PostGetBannerInfoRsp] %s", data));

            // baseInfo is replaced rather than merged, so locally set favour flags give way to the
            // server's data.
            baseInfo = data;
            updateHeaderInfo();
            refreshTags();
        }

        @Override
        public void onFavourSuccess(String favourTagId, int favourNum, int tagType) {
            logDebug(String.format(
                    "[PostFavourTagRsp] success, uuid = %s, favourTagId = %s, tag = %s",
                    uuid, favourTagId, findTagById(favourTagId)));

            // The entry is updated in place, and the redraw below picks up the new selected state.
            StarTagEntry favouredTag = findTagById(favourTagId);
            if (favouredTag != null) {
                favouredTag.setFavoured(true);
                favouredTag.setFavourNum(favourNum);
            }
            // show the "+1" label above the favoured tag
            if (pendingFavourIndex >= 0 && pendingFavourIndex < holder.tagViews.size()) {
                positionAddTagLabel(holder.tagViews.get(pendingFavourIndex), holder.addOneView);
            }
            // Reset even when the index was invalid, so a later favour-by-add success shows no
            // label.
            pendingFavourIndex = -1;

            refreshTags();
        }

        @Override
        public void onFavourFailure(Integer result, String errMsg) {
            logError(String.format("[PostFavourTagRsp] failed, result = %s, errMsg = %s", result, errMsg));
        }

        @Override
        public void onTagAdded(String tagId, String addTagText, int tagType) {
            StarTagEntry tagEntry = new StarTagEntry(tagId, addTagText, tagType);
            // Error code 0 marks a successful add in analytics.
            sendAddTagMta(tagId, 0);

            // Only a successful add starts the 30 second gap; failed adds and favours do not.
            recordAddTagTime();
            logDebug(String.format("[PostAddTagRsp] success, uuid = %s, tagEntry = %s", uuid,
                    tagEntry));

            // Skipped when the server returned empty text or the id is already present, which
            // avoids a duplicate slot.
            if (!TextUtils.isEmpty(addTagText) && findTagById(tagId) == null) {
                insertTag(tagEntry);
            }
        }

        @Override
        public void onAddTagFailure(Integer result, String errMsg) {
            sendAddTagMta(null, result);
            logError(String.format("[PostAddTagRsp] failed, result = %s, errMsg = %s", result, errMsg));
        }

        @Override
        public void onTags(List<StarTagEntry> tags) {
            logDebug("[PostGetTagsRsp] success, uuid = " + uuid);
            updateAddTagRecommend(tags);
        }

    };

    public void setAnimationListener(OnTagAnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Told when a hide finishes; may be null.
     */
    OnTagAnimationListener animationListener;

    public interface OnTagAnimationListener {
        /**
         * tag动画执行结束回调
         */
        void onTagAnimationEnd();
    }

    private void sendFavourTagMta(String tagId, boolean addTag) {
        try {
            Properties props = enterResumed();
            props.setProperty("tagId", tagId);
            props.setProperty("isFavourTagByAdd", String.valueOf(addTag));
            sendMtaEvent(MGCMTAEvent.StarEvent.STAR_FAVOUR_TAG.name(), props);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void recordAddTagTime() {
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so the 30
        // second gap cannot be skipped by changing the clock.
        lastAddTagTime = SystemClock.elapsedRealtime();
    }

    final void refreshTags() {
        // Views are redrawn before the listener receives the same baseInfo.
        updateTagsOnShowPopup();
        notifyListener();
    }

    private void insertTag(StarTagEntry tagEntry) {
        // The new tag takes slot 0 and the others shift down one slot; whichever tag moves to the
        // eighth position drops out of view.
        baseInfo.getTags().add(0, tagEntry);
        refreshTags();
    }

    public void exitCreated() {
        String userId = MGCContext.getInstance().getUserId();
        // The user id comes from the global MGCContext at the time of this call.
        model.init(modelListener, userId);
    }

    /*
     * setup methods
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /*
     * util methods
     */
    static String joinWithComma(String target, String addTagText) {
        // Example: "a" and "b" give "a,b"; an empty or null second argument returns the first
        // unchanged.
        StringBuilder textBuilder = new StringBuilder(target);
        if (!TextUtils.isEmpty(addTagText)) {
            textBuilder.append(",");
            textBuilder.append(addTagText);
        }
        return textBuilder.toString();
    }

    private void sendAddTagMta(String tagId, Integer errorCode) {
        try {
            Properties props = enterResumed();
            // An empty or null id is recorded as the literal text "null", as on a failed add.
            props.setProperty("tagId", TextUtils.isEmpty(tagId) ? "null" : tagId);
            // Success passes 0 and a failure passes the server result code.
            props.setProperty("errorCode", errorCode.toString());
            sendMtaEvent(MGCMTAEvent.StarEvent.STAR_ADD_TAG.name(), props);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void notifyListener() {
        // With no listener set, updates are silently dropped.
        if (listener != null) {
            listener.onStarInfoUpdated(baseInfo);
        }
    }
}
