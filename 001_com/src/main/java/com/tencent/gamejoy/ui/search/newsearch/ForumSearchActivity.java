/*
 * Forum search screen with a search bar, a keyword suggestion list, a result counter and a
 * one-page ViewPager that holds a SearchForumFragment. Typing sends ForumKeyWordsRequest
 * suggestion requests on the shared handler. The search button or the Enter key calls search,
 * which sets the keyword on SearchManager, sends the merged forum request, hides the suggestions,
 * keyboard and search content, and scrolls the fragments to the top. The result count comes back
 * as a "SearchModuleClick" event from EventCenter, which onNotify shows as a highlighted count
 * before moving to page 0. Enter searches only while the static canSubmit is true, and clears it
 * when it does search.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.newsearch.ForumSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.business.ForumKeyWordsRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchActionInterface;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchForumFragment;
import com.tencent.gamejoy.ui.search.newsearch.searchAdapter.ForumKeyWordsAdapter;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleView;

public class ForumSearchActivity extends TActivity implements TextWatcher, View.OnClickListener, Observer
{
    SearchTitleView searchTitleView = null;
    ForumKeyWordsAdapter keyWordsAdapter = null;
    View searchContentView = null;
    ListView wordResultList = null;
    /**
     * Set to false by search and back to true by the next text change that is handled.
     */
    boolean suggestionsEnabled = true;
    boolean searchFinished = false;
    private LinearLayout resultLayout;
    private TextView resultText;
    private View divider;
    private QQGameEmptyView emptyView = null;
    private ViewPager viewPager;
    ForumPagerAdapter pagerAdapter = null;
    /**
     * Makes the keyboard pop up only on the first resume, not each time the user returns to the
     * screen.
     */
    private boolean firstResume = true;
    /**
     * Being static, this flag is shared by every instance of the activity and keeps its value
     * after one instance is destroyed.
     */
    public static boolean canSubmit = true;
    /**
     * The length of titleIds sets the page count. fragments runs parallel to it and is filled by
     * the pager adapter's getItem.
     */
    private int[] titleIds = { R.string.allsearch_posts_title};
    private Fragment fragments[] = new Fragment[1];

    @Override
    public void receive(Event event)
    {
        onNotify(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.forum_search_all_layout);
        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (firstResume)
        {
            delayShowKeyboard();
            firstResume = false;
        }
    }

    private void initViews()
    {
        searchTitleView = (SearchTitleView)findViewById(R.id.search_bar);
        // The activity handles both the back and the search button, and onClick tells them apart
        // by view id.
        searchTitleView.setBackButtonClickListener(this);
        searchTitleView.setSearchButtonClickListener(this);
        searchTitleView.addSearchTextWatcher(this);

        searchContentView = findViewById(R.id.search_content_view);
        resultLayout = (LinearLayout)findViewById(R.id.search_result_view);
        resultLayout.setVisibility(View.GONE);
        resultText = (TextView)findViewById(R.id.search_result_text);

        divider = findViewById(R.id.view_spreator);
        divider.setVisibility(View.GONE);

        wordResultList = (ListView)findViewById(R.id.word_result_list);
        emptyView = (QQGameEmptyView)findViewById(R.id.empty_view);
        keyWordsAdapter = new ForumKeyWordsAdapter(this);
        wordResultList.setAdapter(keyWordsAdapter);
        wordResultList.setOnItemClickListener(itemClickListener);

        emptyView.setVisibility(View.GONE);
        viewPager = (ViewPager)findViewById(R.id.tab_content_viewflipper);
        // The 10 dp page margin is converted to pixels for the current screen density.
        viewPager.setPageMargin(Tools.getPixFromDip(10.0F, this));
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new ForumPagerAdapter(fm);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new SearchPageChangeListener(this));
        // Registers for events named "SearchModuleClick" with message id MSG_ID_SEARCH_CLICK. They
        // arrive through receive, which passes them to onNotify.
        EventCenter.getInstance().addUIObserver(this, "SearchModuleClick", MSG_ID_SEARCH_CLICK);

    }

    class ForumPagerAdapter extends FragmentStatePagerAdapter
    {
        FragmentManager manager = null;

        public ForumPagerAdapter(FragmentManager fm)
        {
            super(fm);
            manager = fm;
        }

        @Override
        public int getCount()
        {
            return titleIds.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each call builds a new fragment and stores it in fragments, so search can later
            // reach it. Positions past the array, or with no case, yield null.
            if (position >= fragments.length)
                return null;

            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    fragments[position] = new SearchForumFragment(ForumSearchActivity.this);
                    fragment = fragments[position];
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }

    public boolean shouldSwipeBack()
    {
        return false;
    }

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.GONE;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {
        // Blank or whitespace-only text hides the delete and search buttons and shows the left
        // one. Any other text reverses this.
        if (TextUtils.isEmpty(arg0.toString().trim()))
        {
            if (searchTitleView != null)
            {
                searchTitleView.setDeleteTxtBtnVisibility(View.GONE);
                searchTitleView.setSearchTxtBtnVisibility(View.INVISIBLE);
                searchTitleView.setSearchLeftTxtBtnVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (searchTitleView != null)
            {
                searchTitleView.setSearchTxtBtnVisibility(View.VISIBLE);
                searchTitleView.setDeleteTxtBtnVisibility(View.VISIBLE);
                searchTitleView.setSearchLeftTxtBtnVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // When skipNextTextChange is false, exactly one change is ignored and the flag is set back
        // to true. Because it starts out true, changes are handled until something clears it.
        if (this.skipNextTextChange == false)
        {
            this.skipNextTextChange = true;
        }
        else
        {
            String text = s.toString();
            if (text == null || TextUtils.isEmpty(text.trim()))
            {
                if (wordResultList != null)
                {
                    wordResultList.setVisibility(View.GONE);
                }
            }
            else
            {
                if (keyWordsAdapter != null)
                {
                    // The adapter gets the keyword before the suggestion request goes out.
                    keyWordsAdapter.setKeyword(text);
                }
                sendKeyWordsRequest(text);
            }
            this.suggestionsEnabled = true;
        }

    }

    protected Handler handler = new ForumSearchHandler(this);

    boolean skipNextTextChange = true;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bar_left_layout:
                onBackPressed();
                break;

            case R.id.bar_right_layout:
                // The search button needs non-empty text, but unlike the Enter key it is not gated
                // by canSubmit.
                if (searchTitleView != null
                        && !TextUtils.isEmpty(searchTitleView.getInputedText()))
                {

                    search(handler, searchTitleView.getInputedText());
                }
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The SearchManager singleton is released when the screen is destroyed.
        SearchManager.getInstance().release();
    }

    @Override
    public String hasBaseApplication()
    {
        return "1021";
    }

    public void sendKeyWordsRequest(String text)
    {
        // The response goes to the activity's handler, not to the adapter directly.
        GameJoyProtocolManager.getInstance().sendRequest(new ForumKeyWordsRequest(handler, text));
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, ForumSearchActivity.class);
        context.startActivity(intent);
    }

    protected void setCurrentPage(int start, boolean smoothScroll)
    {
        // There is one page, so only index 0 moves the pager. For example, start 1 fails 1 > 0 and
        // returns without moving.
        int nbPage = 1;
        validatePage(start);
        if (start < 0 || start > nbPage - 1)
            return;
        viewPager.setCurrentItem(start, smoothScroll);
    }

    private void validatePage(int start)
    {
        int count = 1;
        if (start < 0 || start > count - 1)
            return;
        for (int i = 0; i < count; i++)
        {}
    }

    public void search(Handler handler, String key)
    {
        divider.setVisibility(View.VISIBLE);
        // The keyword is set on SearchManager before the merged request built by
        // ForumSearchManager is sent.
        SearchManager.getInstance().setKeyword(key); SearchManager.getInstance().sendMergedRequests(handler, ForumSearchManager.getInstance().createRequest());
        suggestionsEnabled = false;
        if (wordResultList != null)
        {
            wordResultList.setVisibility(View.GONE);
        }

        hideKeyboard();
        hideSearchContent();
        if (fragments != null)
        {
            // Slots with no fragment yet are skipped. Fragments that implement
            // SearchActionInterface are scrolled to the top so new results start there.
            for (int i = 0; i < fragments.length; i++)
            {
                if (fragments[i] != null && fragments[i] instanceof SearchActionInterface)
                {
                    ((SearchActionInterface)fragments[i]).scrollToTop();
                }
            }
        }
    }

    public void clearSearchFocus()
    {
        if (searchTitleView != null && searchTitleView.getEdittextView() != null)
        {
            searchTitleView.getEdittextView().clearFocus();
            Tools.hideSoftKeyBroad(this, searchTitleView.getEdittextView());
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new KeyWordItemClickListener(this);

    public void hideSearchContent()
    {
        // INVISIBLE rather than GONE keeps the content's space in the layout.
        searchContentView.setVisibility(View.INVISIBLE);
    }

    public void delayHideKeyboard()
    {
        // The keyboard work is posted to the main thread: 100 ms later for hiding, 200 ms later
        // for showing.
        this.postToMainThreadDelayed(new HideKeyboardTask(this), 100L);
    }

    public void delayShowKeyboard()
    {
        this.postToMainThreadDelayed(new ShowKeyboardTask(this), 200L);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int key = event.getKeyCode();
        // This local boolean hides the field named handler, which is why the search call uses
        // this.handler.
        boolean handler = true;
        switch (key)
        {

            // Enter is consumed whether or not it starts a search, and is never passed to super.
            // It arrives as both a key-down and a key-up event, and canSubmit lets only the first
            // of them start a search.
            case KeyEvent.KEYCODE_ENTER:
                if (searchTitleView != null && !TextUtils.isEmpty(searchTitleView.getInputedText())
                        && canSubmit)
                {
                    canSubmit = false;
                    search(this.handler, searchTitleView.getInputedText());
                }
                break;
            default:
                handler = super.dispatchKeyEvent(event);
                break;
        }
        return handler;
    }

    private static final int MSG_ID_SEARCH_CLICK = 2;

    @Override
    public void onNotify(Event event)
    {
        if (event == null)
        {
            return;
        }
        // The source name is compared without regard to case, and only MSG_ID_SEARCH_CLICK is
        // acted on.
        if (!"SearchModuleClick".equalsIgnoreCase(event.source.name))
        {
            return;
        }

        switch (event.what)
        {
            case MSG_ID_SEARCH_CLICK:
            {
                // params is expected to be an Object[] whose first element is the result count as
                // a decimal string.
                Object[] arg = (Object[])event.params;
                String valueString = (String)arg[0];
                int resultcount = -1;
                if (arg != null && arg.length > 0)
                {
                    resultcount = Integer.parseInt(valueString);
                }

                // The two characters before the number put the digits at index 2. For 57 the text
                // is "找到57个结果" and the span runs from 2 to 4, covering "57". Counts of 10000 or
                // more are left uncolored.
                String resultStr = "找到" + resultcount + "个结果";

                SpannableString spanStr = new SpannableString(resultStr);
                resultLayout.setVisibility(View.VISIBLE);
                if (resultcount < 10)
                {
                    spanStr.setSpan(new ForegroundColorSpan(0xfffa3a38), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                else if (resultcount < 100)
                {
                    spanStr.setSpan(new ForegroundColorSpan(0xfffa3a38), 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                else if (resultcount < 1000)
                {
                    spanStr.setSpan(new ForegroundColorSpan(0xfffa3a38), 2, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                else if (resultcount < 10000)
                {
                    spanStr.setSpan(new ForegroundColorSpan(0xfffa3a38), 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                resultText.setText(spanStr);
                // The pager moves smoothly to page 0, the only page.
                setCurrentPage(0, true);
            }
                break;

            default:
                break;
        }
    }

    public void hideKeyboard()
    {
        clearSearchFocus();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent touchevent)
    {
        switch (touchevent.getAction())
        {
            // 当手指按下的时候
            case MotionEvent.ACTION_DOWN:
            {
                // On a press outside the focused EditText, the soft keyboard is hidden before the
                // event is dispatched as usual.
                View v = getCurrentFocus();
                if (isTouchOutside(v, touchevent))
                {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null)
                    {
                        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(touchevent);

            }
            default:
            {

                // Other actions go straight to the window's view tree and fall back to
                // onTouchEvent when nothing there handles them.
                return getWindow().superDispatchTouchEvent(touchevent) || onTouchEvent(touchevent);
            }

        }
    }

    public boolean isTouchOutside(View v, MotionEvent event)
    {
        // Only a focused EditText counts. A null view or any other view returns false, so the
        // keyboard is left as it is.
        if (v != null && (v instanceof EditText))
        {

            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so the edges count as outside. For a view at left 0 with
            // width 100, x = 100 is outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }

        return false;

    }
}
