/*
 * Lists the notifications kept in NotificationMonitorService's pending map and lets the user open
 * one by tapping, swipe rows away, or clear them all. Each action first changes the service's map
 * and then calls reportPageEnd. That method rebuilds the adapter from a reversed copy of the map
 * values and switches between the list with its clear-all button and the empty view. Row text
 * comes from the notification extras, or from extractTexts, which reads strings out of the
 * notification's RemoteViews by reflection. onResume repeats the rebuild to pick up changes made
 * while the screen was hidden.
 */
package com.tencent.wegame.freeplay;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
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
 * Needs API 18, the level that introduced StatusBarNotification.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationListFragment extends WGFragment {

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

        clearAllButton = (ImageView) rootView.findViewById(R.id.clear_all_notification);

        adapter = new NotificationAdapter(getContext(), R.layout.listitem_notification);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Along with the zero height, this leaves no divider between rows.
        listView.setDivider(null);

        SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(listView,
                new SwipeDismissListViewTouchListener.OnDismissCallback() {
                    @Override
                    public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                        TLog.d("NotificationFragment", "reverseSortedPositions:" + reverseSortedPositions);
                        for (int position : reverseSortedPositions) {
                            List<StatusBarNotification> dataSource = adapter.getItems();
                            TLog.d("NotificationFragment", "position:" + position + ", dataSource.size():" + dataSource.size());
                            // Ignores a stale index beyond the current list, such as position 4 in
                            // a 2-item list.
                            if (position >= dataSource.size()) {
                                TLog.w("NotificationFragment", "position large than datasource size");
                                continue;
                            }
                            StatusBarNotification sbn = dataSource.get(position);
                            if (sbn == null) {
                                TLog.e("NotificationFragment", "pos;" + position + ", sbn:" + sbn);
                                // A null item stops the callback here. Removals already made stay,
                                // and no rebuild follows.
                                return;
                            }

                            // Removes the row from the adapter's list and then from the service.
                            // The rebuild reads the service map, so the row stays gone only if the
                            // service dropped it.
                            dataSource.remove(position);
                            boolean removed = NotificationMonitorService.removeNotification(sbn);
                            TLog.i("NotificationFragment", "pos:" + position + ", count:" + adapter.getCount() + ", removed:" + removed);
                        }
                        // A single rebuild covers all dismissed positions.
                        reportPageEnd();
                    }
                });
        listView.setOnTouchListener(touchListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item matches the reversed order used to draw the rows.
                StatusBarNotification sbn = (StatusBarNotification) parent.getAdapter().getItem(position);
                if (sbn != null) {
                    Notification notification = sbn.getNotification();
                    PendingIntent pendingIntent = notification.contentIntent;
                    // Nothing happens for a notification without a content intent.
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
        // Scroll events go to the same touch listener.
        listView.setOnScrollListener(touchListener.makeScrollListener());
        // Content mode, so the empty view shows a message rather than the loading hint.
        emptyView.setMode(1);

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the service's map itself. The following rebuild then shows the empty view
                // and hides this button.
                NotificationMonitorService.getPendingNotifications().clear();
                reportPageEnd();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the list from the current map contents.
        reportPageStart();
    }

    private void reportPageStart() {
        // Visibility is settled by the rebuild. The next call only sets the empty-state message.
        reportPageEnd();
        emptyView.setContent("太棒啦,消息已全部阅读完");
    }

    private void reportPageEnd() {
        Collection<StatusBarNotification> values = getNotifications();
        List<StatusBarNotification> dataSource = new ArrayList<>(values);
        // Reverses the map's iteration order, so its last entry is shown first.
        Collections.reverse(dataSource);
        if (dataSource.isEmpty()) {
            TLog.d("NotificationFragment", "cancel notification");
            // An empty map also cancels the notification with id 10002.
            NotificationUtil.cancelNotificationById(getContext(), 10002);

            clearAllButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            clearAllButton.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // The adapter always receives the new copy built above.
        adapter.replaceItems(dataSource);
    }

    private Collection<StatusBarNotification> getNotifications() {
        // Live view of the map values, copied by the caller before reordering.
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
            // Uses reflection text only when both title and text are empty. With ["Title",
            // "Body"], the first string becomes the title and the second the content. With just
            // one string, the content is cleared.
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

            // A null title or content becomes an empty string.
            holder.setText(R.id.title, (titleText == null ? "" : titleText.toString()));
            holder.setText(R.id.content, (contentText == null ? "" : contentText.toString()));
            // Shows hour and minute for a post from today, and a day for anything older.
            String timeText = DateUtils.isToday(sbn.getPostTime()) ? TimeUtils.hour_minute(sbn.getPostTime()) : TimeUtils.simpleDay(sbn.getPostTime());
            holder.setText(R.id.when, timeText);

        }
    }

    /**
     * Pulls readable strings from a notification's RemoteViews by reflecting on its private
     * mActions list and re-reading each action from a Parcel. It gives null when there is no
     * RemoteViews. Otherwise it gives a list in action order of trimmed setText strings and
     * setTime values formatted as h:mm a. If an error occurs, the strings read before it are kept.
     */
    public static List<String> extractTexts(Notification notification) {

        List<String> texts = null;

        RemoteViews contentView = null;
        // The expanded layout is used when present on API 16 and above; otherwise the normal
        // layout is used.
        if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
            contentView = notification.bigContentView;
        }
        if (contentView == null) {
            contentView = notification.contentView;
        }
        if (contentView != null) {

            texts = new ArrayList<String>();

            try {
                // A RemoteViews without this private field throws. The catch below handles it and
                // an empty list results.
                Field f = contentView.getClass().getDeclaredField("mActions");
                f.setAccessible(true);

                ArrayList<Parcelable> actions = (ArrayList<Parcelable>) f.get(contentView);

                for (Parcelable p : actions) {
                    String type = null;

                    Parcel parcel = Parcel.obtain();
                    try {
                    p.writeToParcel(parcel, 0);
                    // Rewinds so the reads begin at the first field the action wrote.
                    parcel.setDataPosition(0);

                    int tag = parcel.readInt();

                    // only reflection actions carry a method name and value
                    if (tag != 2) {
                        continue;
                    }

                    // Read only to move past the view id to the method name.
                    int vid = parcel.readInt();

                    type = parcel.readString();

                    if (type != null) {

                        if (type.equals("setText")) {

                            // Steps over the type tag ahead of the CharSequence.
                            int stringTag = parcel.readInt();
                            String msg = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
                            texts.add(msg);

                        } else if (type.equals("setTime")) {

                            // Steps over the type tag. The long after it is used as epoch
                            // milliseconds.
                            int timeTag = parcel.readInt();
                            Date date = new Date(parcel.readLong());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
                            String dateString = dateFormat.format(date);
                            texts.add(dateString);

                        }
                    }
                    } finally {
                        // Recycled on every path, including the continue above.
                        parcel.recycle();
                    }

                }

            } catch (Exception e) {

                // Reflection or parcel failures are logged, and the partial list is returned.
                Log.e("NotificationClassifier", e.toString());

            }

        }

        return texts;
    }


}
