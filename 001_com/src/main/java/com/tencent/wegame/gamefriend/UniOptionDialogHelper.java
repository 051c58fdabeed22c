/*
 * Shows a list dialog built from Option labels and maps a tapped row back to its typed option and
 * list index. Labels are keys in an insertion-ordered map, and the key array becomes the dialog
 * rows. A duplicate label keeps its first row position but points to the last option with that
 * label. Example: labels [A, B, A] give rows [A, B], and tapping row 0 reports index 2.
 */
package com.tencent.wegame.gamefriend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UniOptionDialogHelper {
    public interface Option {
        @NonNull
        String getLabel();
    }

    public interface OnItemClickListener<T> {
        void onSelected(T data);
    }

    public interface OnOptionClickListener<T extends Option> {
        void onOptionClick(int selectedIndex, String selectedText, @NonNull T data);
    }

    /**
     * Returns the created CommonDialog, so callers can add listeners, e.g. GameOptionManager's
     * dismiss listener.
     */
    public static <T extends Option> CommonDialog showOptionDialog(
            Activity activity,
            String title,
            List<T> list,
            final OnOptionClickListener<T> optionListener) {

        final HashMap<String, OnItemClickListener<String>> optionMap = buildOptionMap(list, optionListener);

        final String[] tags = toKeyArray(optionMap);
        return WGDialogHelper.showDialog(activity, title, tags,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions outside the row array are ignored.
                        if (position < 0 || position >= tags.length) {
                            return;
                        }
                        String actionTag = tags[position];
                        // The lookup always finds an entry because tags were built from this map's
                        // keys.
                        optionMap.get(actionTag).onSelected(actionTag);
                    }
                });
    }

    private static <T extends Option> HashMap<String, OnItemClickListener<String>> buildOptionMap(
            List<T> optionDataList, final OnOptionClickListener<T> optionListener) {
        // A LinkedHashMap, though typed as HashMap, so the key order matches list order.
        final HashMap<String, OnItemClickListener<String>> optionMap = new LinkedHashMap<>();
        for (int i = 0; i < optionDataList.size(); i++) {
            final T data = optionDataList.get(i);
            // Copied into a final local so each anonymous listener keeps its own position.
            final int index = i;
            optionMap.put(data.getLabel(), new OnItemClickListener<String>() {
                @Override
                public void onSelected(String tag) {
                    optionListener.onOptionClick(index, data.getLabel(), data);
                }
            });
        }
        return optionMap;
    }

    private static <T extends Option> String[] toKeyArray(HashMap<String, OnItemClickListener<String>> map) {
        // Keys come out in insertion order, matching the rows passed to the dialog.
        List<String> keys = new ArrayList<>(map.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * A general Option carrying a label (normalized by StringUtils.safeStr) and an arbitrary
     * payload.
     */
    public static class SimpleOption implements Option {

        @NonNull
        public final String label;
        public final Object data;

        public SimpleOption(String label, Object data) {
            this.label = StringUtils.safeStr(label);
            this.data = data;
        }

        @NonNull
        @Override
        public String getLabel() {
            return label;
        }
    }
}
