/*
 * Static helpers over the view tree. They cover a screen-coordinate hit test that descends to the
 * topmost clickable view under a touch, and bounded searches for visible TextViews inside a view
 * or in its near ancestors. They also look up resource names for view ids and check classes by
 * name. Click detection uses View.hasOnClickListeners, with a reflective read of the listener
 * field as a fallback.
 */
package com.tencent.xrecom.xgather.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewFinder {
  /**
   * Returns false when the class cannot be loaded, so optional library types need not be on the
   * classpath.
   */
  public static boolean isInstanceOf(Object obj, String className) {
    boolean ret = false;
    try {
      Class cl = Class.forName(className);
      ret = cl.isInstance(obj);
    } catch (Exception e) {
      //nothing
    }
    return ret;
  }

  /**
   * Returns the entry name only for resources whose type name contains id. An id with no resource,
   * such as View.NO_ID, throws inside and yields an empty string.
   */
  public static String getResourceName(Context ctx, int resId) {
    String key = "";
    try {
      Resources res = ctx.getResources();
      String typeName = res.getResourceTypeName(resId);
      if (typeName.toLowerCase().contains("id")) {
        key = res.getResourceEntryName(resId);
      }
    } catch (Exception e) {
      // nothing
    }
    return key;
  }

  /**
   * Out-parameter holder, so the recursive search can hand back the found view alongside its
   * boolean result.
   */
  private static class ClickView {
    View view;
  }

  public static View findClickedView(View root, MotionEvent event) {
    ClickView out = new ClickView();
    boolean ret = findClickTarget(out, event, root, 0);
    return ret?out.view:null;
  }

  // 判断点击点是否在view上
  public static boolean isTouched(View view, MotionEvent event) {
    // Example: a 50x40 view whose screen origin is (100, 200) covers x in [100, 150) and y in
    // [200, 240), so a raw touch at (120, 230) hits. RectF.contains excludes the right and bottom
    // edges.
    float x = event.getRawX();
    float y = event.getRawY();
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    float left = location[0];
    float top = location[1];
    float right = left + view.getWidth();
    float bottom = top + view.getHeight();
    return new RectF(left, top, right, bottom).contains(x, y);
  }

  /**
   * Depth counts from the given view at 0, and maxDeep is inclusive.
   */
  public static List<TextView> findTextViews(View view, int maxDeep, View ignore) {
    ArrayList<TextView> out = new ArrayList<>();
    collectTextViews(view, maxDeep, 0, ignore, out);
    return out;
  }

  // 查找某个view的parents中的textView
  public static List<TextView> findTextViewsAround(View view) {
    // Climbs up to three ancestors, stopping early when the next parent is not a ViewGroup. If the
    // starting view is the content root or a list container, no ancestor is taken and the result
    // is empty.
    int deep = 0;
    View parent = null;
    View backParent = view;
    while (deep < 3) {
      ViewParent tmp = backParent.getParent();
      if (tmp instanceof ViewGroup
          && view.getId() != android.R.id.content
          && !isListContainer(view)) {
        backParent = (ViewGroup) tmp;
        parent = backParent;
      } else {
        break;
      }
      ++deep;
    }

    // The search from the highest ancestor reached skips the starting view's subtree when that
    // view is a ViewGroup, since collectTexts gathers that subtree separately.
    return parent != null ? findTextViews(parent, 7, view): new ArrayList<TextView>();
  }

  /**
   * Covers AdapterView subclasses such as ListView and GridView, plus the support-library
   * RecyclerView matched by name.
   */
  public static boolean isListContainer(View v) {
    return v instanceof AdapterView ||
        isInstanceOf(v, "android.support.v7.widget.RecyclerView");
  }

  private static void collectTextViews(View view, int maxDeep, int deep, View ignore, List<TextView> out) {
    // With maxDeep 8, nodes at depths 0 through 8 are visited and anything deeper is cut off.
    if (maxDeep < deep) {
      return;
    }

    // An invisible or gone view prunes its whole subtree.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return;
    }

    // A TextView is collected without descending into it, and Button or EditText count as
    // TextViews here.
    if (view instanceof TextView) {
      out.add((TextView) view);
    } else if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      if (viewGroup == ignore) {
        return;
      }
      // 不对listView 及其子view进行处理
      if (isListContainer(viewGroup)) {
        return;
      }
      int size = viewGroup.getChildCount();
      for (int i = 0; i < size; i++) {
        collectTextViews(viewGroup.getChildAt(i), maxDeep, deep + 1, ignore, out);
      }
    }
  }

  /**
   * Depth-first from the root. A touched ViewGroup first tries its children from last to first,
   * since later children draw on top, and the first child subtree that yields a target wins. Only
   * when none does is the group itself taken, if clickable. So the deepest clickable view under
   * the touch is returned, and a touched but non-clickable leaf leaves the choice to its
   * ancestors.
   */
  private static boolean findClickTarget(ClickView out, MotionEvent event, View child, int childIdx) {
    boolean ret = false;
    if (child != null && child.getVisibility() == View.VISIBLE) {
      if (isTouched(child, event)) {
        if (child instanceof ViewGroup) {
          ViewGroup viewGroup = (ViewGroup) child;
          int size = viewGroup.getChildCount();
          if (size > 0) {
            // 从尾向前找，上层的view优先
            for (int i = size - 1; i >= 0; --i) {
              View sub = viewGroup.getChildAt(i);
              boolean subRet = findClickTarget(out, event, sub, i);
              if (subRet) {
                ret = true;
                break;
              }
            }
          }
        }

        if (!ret && isClickable(child)) {
          out.view = child;
          ret = true;
        }
      }
    }
    return ret;
  }

  private static boolean isClickable(View n) {
    if (n == null) {
      return false;
    }

    return hasClickListener(n);
  }

  private static boolean hasClickListener(View n) {
    // Returns true at once when the platform reports listeners. Otherwise, or if that call throws,
    // it falls back to reading the click listener by reflection.
    boolean ret = true;
    try {
      if (n.hasOnClickListeners()) {
        return ret;
      }
    } catch (Exception e) {
    }

    if (getClickListener(n) == null) {
      ret = false;
    }

    return ret;
  }

  /**
   * Reads View.mListenerInfo, then its mOnClickListener field. A missing class or field, or a null
   * mListenerInfo, gives null.
   */
  private static View.OnClickListener getClickListener(View view) {
    View.OnClickListener clickListener = null;
    try {
      Class viewcls = Class.forName("android.view.View");
      Field ListenerInfo = viewcls.getDeclaredField("mListenerInfo");
      Object mListenerInfoobj = null;
      if (ListenerInfo != null) {
        ListenerInfo.setAccessible(true);
        mListenerInfoobj = ListenerInfo.get(view);
      }
      Class cls = Class.forName("android.view.View$ListenerInfo");
      Field onClickListener = cls.getDeclaredField("mOnClickListener");
      if (onClickListener != null && mListenerInfoobj != null) {
        clickListener = (View.OnClickListener) onClickListener.get(mListenerInfoobj);
      }
    } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
    }

    return clickListener;
  }
}
