/*
 * Builds the search bar from search_navigation_layout: an input field with an underline, a delete
 * button, and left and right tap areas. Construction inflates the layout and attaches the two
 * helper listeners that clear the text and follow focus. Callers then add their own key, click and
 * text listeners through the setters, which route them to the inner views, not to this layout.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;

public class SearchTitleView extends RelativeLayout{
    private Context context;
    /**
     * Package-visible so that the delete and focus listeners in this package can reach the field
     * and the underline.
     */
    EditText searchEdit;
    ImageView searchLine;

    private View leftLayout;
    private View rightLayout;
    private View deleteButton;

    public SearchTitleView(Context context) {
        super(context);

        this.context = context;
        this.initViews();
    }

    public SearchTitleView(Context context, AttributeSet attrs) {
    	super(context, attrs);

    	this.context = context;
        this.initViews();
    }

    public SearchTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        this.initViews();
    }

    /**
     * Every constructor calls this after super, so the inner views are found and both helper
     * listeners are attached before any setter runs.
     */
    private void initViews() {
        inflate(this.context, R.layout.search_navigation_layout, this);

        searchEdit = (EditText) findViewById(R.id.search_text);
        searchLine = (ImageView) findViewById(R.id.search_text_line);
        searchEdit.setOnFocusChangeListener(new SearchTitleFocusListener(this));

        rightLayout  = findViewById(R.id.bar_right_layout);
        leftLayout = findViewById(R.id.bar_left_layout);
        deleteButton = findViewById(R.id.search_text_delete);
        
        deleteButton.setOnClickListener(new SearchTitleDeleteListener(this));
    }
    
    /**
     * Key events go to the text field: the listener is set on searchEdit, and this layout itself
     * gets none.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
    	searchEdit.setOnKeyListener(listener);
    }

    /**
     * Several setters check for null because findViewById returns null when the layout lacks that
     * id.
     */
    public void setSearchButtonClickListener(OnClickListener l) {
        if(rightLayout!=null) {
            rightLayout.setOnClickListener(l);
        }
    }
    
    public void setBackButtonClickListener(OnClickListener l) {
        if(leftLayout!=null) {
            leftLayout.setOnClickListener(l);
        }
    }
    
    public void addSearchTextWatcher(TextWatcher watcher) {
    	if (searchEdit != null) {
    		searchEdit.addTextChangedListener(watcher);
    	}
    }

    /**
     * The grey text the empty input field shows, e.g. what is searched.
     */
    public void setHintText(String hint) {
        if (searchEdit != null) {
            searchEdit.setHint(hint);
        }
    }

    /**
     * The search button at the right of the bar.
     */
    public void setSearchTxtBtnVisibility(int visibility) {
        if (rightLayout != null) {
            rightLayout.setVisibility(visibility);
        }
    }

    /**
     * The button at the left of the bar.
     */
    public void setSearchLeftTxtBtnVisibility(int visibility) {
        if (leftLayout != null) {
            leftLayout.setVisibility(visibility);
        }
    }

    /**
     * The back button's area at the left of the bar.
     */
    public View getBackLayout() {
        return leftLayout;
    }

    public void setDeleteTxtBtnVisibility(int visibility) {
        deleteButton.setVisibility(visibility);
    }

    /**
     * Returns the field's current text, or an empty string when the field was not found in the
     * layout.
     */
    public String getInputedText() {
    	if (searchEdit != null) {
    		return searchEdit.getText().toString();
    	}
    	
    	return "";
    }

    public EditText getEdittextView() {
        
        return searchEdit;
    }
}
