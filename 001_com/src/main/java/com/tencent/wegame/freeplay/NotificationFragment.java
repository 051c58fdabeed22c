/*
 * Shows the notifications held in NotificationMonitorService's pending map as a list the user can
 * tap, swipe away or clear in one go. Each action changes the service's map first and then calls
 * reportPageEnd. That method rebuilds the adapter from a reversed copy of the map values and
 * toggles the empty view and the clear-all button. Rows take their title and text from the
 * notification extras and fall back to text pulled by reflection from the notification's
 * RemoteViews through extractTexts. onResume runs the same rebuild, so the list follows changes
 * made while the screen was hidden.
 */
package com.tencent.wegame.freeplay;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.CommonAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.freeplay.listener.SwipeDismissListViewTouchListener;
import com.tencent.wegame.freeplay.notification.NotificationMonitorService;
import com.tencent.wegame.freeplay.notification.NotificationUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Needs API 18, the level where StatusBarNotification is available.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationFragment extends WGFragment {

    private ListEmptyView emptyView;
    private ListView listView;
    private ImageView clearAllButton;

    private NotificationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification, container, false);

        emptyView = (ListEmptyView) rootView.findViewById(R.id.error_layout);
        listView = (ListView) rootView.findViewById(R.id.pull_2_refresh);

        View headerContainer = rootView.findViewById(R.id.list_container);
        clearAllButton = (ImageView) rootView.findViewById(R.id.clear_all_notification);
        if (headerContainer != null) {
            // Darkens the header only when the layout has that container.
            headerContainer.setBackgroundColor(Color.parseColor("#373737"));
        }

        adapter = new NotificationAdapter(getContext(), R.layout.listitem_notification);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Together with the zero height, this removes the dividers between rows.
        listView.setDivider(null);

        SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(listView,
                new SwipeDismissListViewTouchListener.OnDismissCallback() {
                    @Override
                    public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                        TLog.d("NotificationFragment", "reverseSortedPositions:" + reverseSortedPositions);
                        for (int position : reverseSortedPositions) {
                            List<StatusBarNotification> dataSource = adapter.getItems();
                            TLog.d("NotificationFragment", "position:" + position + ", dataSource.size():" + dataSource.size());
                            // Skips an index the list no longer has, such as position 5 when only
                            // 3 items remain.
                            if (position >= dataSource.size()) {
                                TLog.w("NotificationFragment", "position large than datasource size");
                                continue;
                            }
                            StatusBarNotification sbn = dataSource.get(position);
                            if (sbn == null) {
                                TLog.e("NotificationFragment", "pos;" + position + ", sbn:" + sbn);
                                // A null item ends the callback at once. Earlier removals stay,
                                // and the rebuild below does not run.
                                return;
                            }

                            // Drops the row locally and then asks the service to drop it too. The
                            // rebuild below reads the service map, so the row stays gone only if
                            // the service removed it there.
                            dataSource.remove(position);
                            boolean removed = NotificationMonitorService.removeNotification(sbn);
                            TLog.i("NotificationFragment", "pos:" + position + ", count:" + adapter.getCount() + ", removed:" + removed);
                        }
                        // Rebuilds once, after every position has been handled.
                        reportPageEnd();
                    }
                });
        listView.setOnTouchListener(touchListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the adapter's own item for this position, which follows the reversed order
                // the rows were drawn in.
                StatusBarNotification sbn = (StatusBarNotification) parent.getAdapter().getItem(position);
                if (sbn != null) {
                    Notification notification = sbn.getNotification();
                    PendingIntent pendingIntent = notification.contentIntent;
                    // Tapping a row whose notification has no content intent does nothing.
                    if (pendingIntent != null) {
                        try {
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }finally {
                            boolean removed = NotificationMonitorService.removeNotification(sbn);
                            TLog.i("NotificationFragment", "removed:" + removed);
                            reportPageEnd();
                        }
                    }
                }
            }
        });
        // The same touch listener also receives the list's scroll events.
        listView.setOnScrollListener(touchListener.makeScrollListener());
        // Mode 1 makes the empty view show the message set in reportPageStart instead of a loading
        // hint.
        emptyView.setMode(1);

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the service's map directly. The rebuild then empties the list and shows
                // the empty view.
                NotificationMonitorService.getPendingNotifications().clear();
                reportPageEnd();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every resume, so notifications that arrived or left in the meantime appear
        // correctly.
        reportPageStart();
    }

    private void reportPageStart() {
        // The rebuild runs first and decides visibility. The message set next only changes the
        // text.
        reportPageEnd();
        emptyView.setContent("太棒啦,消息已全部阅读完");
    }

    private void reportPageEnd() {
        Collection<StatusBarNotification> values = getNotifications();
        List<StatusBarNotification> dataSource = new ArrayList<>(values);
        // Reverses the map's iteration order, so the map's last entry becomes the first row.
        Collections.reverse(dataSource);
        if (dataSource.isEmpty()) {
            TLog.d("NotificationFragment", "cancel notification");
            // When nothing is pending, the notification with id 10002 is cancelled as well.
            NotificationUtil.cancelNotificationById(getContext(), 10002);

            clearAllButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            clearAllButton.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // The adapter gets the fresh copy made above, never the map's live values view.
        adapter.replaceItems(dataSource);
    }

    private Collection<StatusBarNotification> getNotifications() {
        // Live view of the map values. Callers copy it before reordering.
        return NotificationMonitorService.getPendingNotifications().values();
    }

    public class NotificationAdapter extends CommonAdapter<StatusBarNotification> {

        public NotificationAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, StatusBarNotification sbn, int position, int viewType, boolean selected) {
            ImageView iconView = (ImageView) holder.getView(R.id.icon);
            Bitmap icon = NotificationUtil.getAppIconBitmap(getActivity(), sbn);
            iconView.setImageBitmap(icon);

            CharSequence titleText = NotificationUtil.getNotificationText(sbn, Notification.EXTRA_TITLE);
            CharSequence contentText = NotificationUtil.getNotificationText(sbn, Notification.EXTRA_TEXT);
            Notification notification = sbn.getNotification();
            // Falls back to reflection only when both title and text are empty. Extracted
            // ["Title", "Body"] gives that title and content. A single string leaves the content
            // blank.
            if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(contentText)) {
                List<String> texts = extractTexts(notification);
                if (texts != null && texts.size() > 0) {
                    titleText = texts.get(0);
                    if (texts.size() > 1) {
                        contentText = texts.get(1);
                    } else {
                        contentText = null;
                    }
                }
            }
            TLog.d("NotificationFragment", sbn.getPackageName() + ", title:" + titleText + ", text:" + contentText);

            // A null title or content is shown as an empty string.
            holder.setText(R.id.title, (titleText == null ? "" : titleText.toString()));
            holder.setText(R.id.content, (contentText == null ? "" : contentText.toString()));
            // Posts from today show hour and minute; older ones show a day.
            String timeText = DateUtils.isToday(sbn.getPostTime()) ? TimeUtils.hour_minute(sbn.getPostTime()) : TimeUtils.simpleDay(sbn.getPostTime());
            holder.setText(R.id.when, timeText);

        }
    }

    /**
     * Collects visible strings from a notification's RemoteViews by reading its private mActions
     * list through reflection and re-reading each action from a Parcel. It returns null when the
     * notification has no RemoteViews. Otherwise it returns a list in action order that holds
     * trimmed setText values and setTime values formatted as h:mm a. An error part way through
     * keeps the strings already gathered.
     */
    public static List<String> extractTexts(Notification notification) {

        List<String> texts = null;

        RemoteViews contentView = null;
        // Prefers the expanded layout on API 16 and above, and falls back to the normal layout
        // when that is absent.
        if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
            contentView = notification.bigContentView;
        }
        if (contentView == null) {
            contentView = notification.contentView;
        }
        if (contentView != null) {

            texts = new ArrayList<String>();

            try {
                // Reads a private field, so a platform whose RemoteViews lacks it throws. The
                // catch below handles this and an empty list is returned.
                Field f = contentView.getClass().getDeclaredField("mActions");
                f.setAccessible(true);

                ArrayList<Parcelable> actions = (ArrayList<Parcelable>) f.get(contentView);

                for (Parcelable p : actions) {
                    String type = null;

                    Parcel parcel = Parcel.obtain();
                    try {
                    p.writeToParcel(parcel, 0);
                    // Rewinds after writing, so the reads start at the action's first written
                    // field.
                    parcel.setDataPosition(0);

                    int tag = parcel.readInt();

                    // only reflection actions carry a method name and value
                    if (tag != 2) {
                        continue;
                    }

                    // The view id is read only to step past it to the method name.
                    int vid = parcel.readInt();

                    type = parcel.readString();

                    if (type != null) {

                        if (type.equals("setText")) {

                            // Skips the type tag written ahead of the CharSequence value.
                            int stringTag = parcel.readInt();
                            String msg = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
                            texts.add(msg);

                        } else if (type.equals("setTime")) {

                            // Skips the type tag. The long that follows is taken as milliseconds
                            // since the epoch.
                            int timeTag = parcel.readInt();
                            Date date = new Date(parcel.readLong());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
                            String dateString = dateFormat.format(date);
                            texts.add(dateString);

                        }
                    }
                    } finally {
                        // Returns the parcel to the pool even when continue skips the rest of the
                        // loop body.
                        parcel.recycle();
                    }

                }

            } catch (Exception e) {

                // Any reflection or parcel error is logged, and the strings gathered so far are
                // returned.
                Log.e("NotificationClassifier", e.toString());

            }

        }

        return texts;
    }


}
