/*
 * Describes one tapped view for reporting. It pairs the view with its window kind and resource
 * key, and renders a dotted path of container kinds from the window content root down to the view.
 * It also gathers, through ViewFinder, the resource-named texts of nearby and nested TextViews.
 */
package com.tencent.xrecom.xgather;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tencent.xrecom.xgather.core.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class ClickView {
  public final View view;
  public final int type;  // 1 activity, 2 dialog
  /**
   * Resource entry name of the view's id, as returned by ViewFinder.getResourceName, so it is
   * empty when the id has no resource.
   */
  public final String key;

  public ClickView(View view, int type, String key) {
    this.view = view;
    this.type = type;
    this.key = key;
  }

  public String getKey() {
    // Example: key btn_ok with path ACT.Line.Unknow gives btn_ok-ACT.Line.Unknow; an empty key
    // still leaves the leading dash.
    return key +"-" + buildPath();
  }

  /**
   * Walks up from the view, prepending each kind so the result reads root first. The content root
   * is not named; it is replaced by the window prefix. When a parent is not a ViewGroup the walk
   * stops with no prefix. Example: a Button in a LinearLayout directly under an activity's content
   * frame yields ACT.Line.Unknow.
   */
  public String buildPath() {
    StringBuilder sb = new StringBuilder();
    View iter = view;
    String rootStr = type == 1?"ACT":"DIG";
    while (iter != null) {
      String str = getTypeName(iter);
      // Only the clicked view gets no trailing dot, because every ancestor is inserted before it.
      if (view == iter) {
        sb.insert(0, str);
      } else {
        sb.insert(0, str+".");
      }

      ViewParent parent = iter.getParent();
      if (!(parent instanceof ViewGroup)) {
        break;
      }
      iter = (ViewGroup) parent;
      if (iter.getId() == android.R.id.content) {
        sb.insert(0,rootStr+".");
        break;
      }
    }
    return sb.toString();
  }

  /**
   * Keys are resource entry names, so TextViews without a named id are skipped. On a name clash,
   * the later entry from the view's own subtree overwrites one found around it.
   */
  public HashMap<String, String> collectTexts() {
    HashMap<String, String> out = new HashMap<>();
    Context context = view.getContext();
    List<TextView> list = ViewFinder.findTextViewsAround(view);

    //收集当前view以下的textView
    List<TextView> list2 = ViewFinder.findTextViews(this.view, 8, null);
    list.addAll(list2);

    for (TextView textView: list) {
      String key = ViewFinder.getResourceName(context, textView.getId());
      if (TextUtils.isEmpty(key)) {
        continue;
      }
      CharSequence value = textView.getText();
      if (value != null) {
        out.put(key, value.toString());
      }
    }
    return out;
  }

  /**
   * Checks run in order and the first match wins, so TableLayout precedes its superclass
   * LinearLayout and AbsListView precedes AdapterView. RecyclerView is matched by class name, so
   * the support library need not be present.
   */
  private static String getTypeName(View v) {
    if (v instanceof FrameLayout) {
      return "Fram";
    }
    if (v instanceof TableLayout) {
      return "Tabl";
    }
    if (v instanceof LinearLayout) {
      return "Line";
    }
    if (v instanceof GridLayout) {
      return "Grid";
    }
    if (v instanceof ScrollView) {
      return "Scro";
    }
    if (ViewFinder.isInstanceOf(v, "android.support.v7.widget.RecyclerView")) {
      return "Recy";
    }
    if (v instanceof AbsListView) {
      return "List";
    }
    if (v instanceof AdapterView) {
      return "Adap";
    }
    if (v instanceof AbsoluteLayout) {
      return "Abso";
    }

    return "Unknow";
  }
}
