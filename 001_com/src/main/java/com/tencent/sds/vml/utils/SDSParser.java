/*
 * Maps VML tag names to SDSView classes and creates instances of them by reflection. It also hands
 * out integer view ids keyed by name. A lazily created singleton holds both maps. A name asked for
 * again gets the id it received before, and each new name gets the next consecutive id, starting
 * from a resource constant.
 */
package com.tencent.sds.vml.utils;

import android.util.Log;

import com.tencent.gamejoy.R;
import com.tencent.sds.vml.view.SDSButton;
import com.tencent.sds.vml.view.SDSCheckBox;
import com.tencent.sds.vml.view.SDSFrameContainer;
import com.tencent.sds.vml.view.SDSGridView;
import com.tencent.sds.vml.view.SDSImage;
import com.tencent.sds.vml.view.SDSLabel;
import com.tencent.sds.vml.view.SDSLinearContainer;
import com.tencent.sds.vml.view.SDSRelativeContainer;
import com.tencent.sds.vml.view.SDSScrollView;
import com.tencent.sds.vml.view.SDSView;
import com.tencent.sds.vml.view.SDSViewContainer;

import java.util.HashMap;
import java.util.Map;

public class SDSParser {

    private static SDSParser instance;

    private Map<String, Class<? extends SDSView>> viewClasses = new HashMap<String, Class<? extends SDSView>>();

    private Map<String, Integer> viewIds = new HashMap<String, Integer>();
    /**
     * Next id to hand out; it increases by one each time a new name is registered.
     */
    private int nextViewId = R.array.person_report_reason;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SDSParser getInstance() {
        if (null == instance) {
            instance = new SDSParser();
        }
        return instance;
    }

    private SDSParser() {
        // Keys are the tag names used in the markup; for example, "ScrollContainer" maps to
        // SDSScrollView.
        viewClasses.put("View", SDSView.class);
        viewClasses.put("Label", SDSLabel.class);
        viewClasses.put("Image", SDSImage.class);
        viewClasses.put("CheckBox", SDSCheckBox.class);
        viewClasses.put("Button", SDSButton.class);
        viewClasses.put("LinearContainer", SDSLinearContainer.class);
        viewClasses.put("RelativeContainer", SDSRelativeContainer.class);
        viewClasses.put("ViewContainer", SDSViewContainer.class);
        viewClasses.put("GridView", SDSGridView.class);
        viewClasses.put("FrameContainer", SDSFrameContainer.class);
        viewClasses.put("ScrollContainer", SDSScrollView.class);
    }

    /**
     * Returns null for an unknown name. It also returns null when the no-argument constructor
     * cannot be invoked or throws; that failure is logged and not rethrown.
     */
    public SDSView createView(String className) {
        SDSView result = null;
        Class<? extends SDSView> clazz = viewClasses.get(className);
        if (null != clazz) {
            try {
                result = clazz.newInstance();
            } catch (Throwable e) {
                Log.e("SDSParser", "getSDSViewByName", e);
            }
        }
        return result;
    }

    /**
     * A stored id of 0 counts as absent and is replaced by a fresh one. For example, with
     * nextViewId at N, "a" gets N, then "b" gets N+1, and "a" again returns N.
     */
    public int getViewId(String name) {
        int id = 0;
        Integer integer = viewIds.get(name);
        if(null == integer || integer == 0){
            integer = nextViewId;
            viewIds.put(name, nextViewId);
            nextViewId ++;
        }
        id = integer;
        return id;
    }


}
