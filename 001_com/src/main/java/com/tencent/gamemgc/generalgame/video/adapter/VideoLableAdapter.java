/*
 * Shows a list of label beans as a single VideoLabelView row and passes on the user's choice of
 * label. The chosen label is stored in currentLabel and forwarded to the listener set through
 * setVideoLableChangeListener, so that listener must be set before any label change arrives.
 * getCount takes the read lock and clear takes the write lock.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoLabelView;
import com.tencent.gamemgc.generalgame.video.widget.VideoLableChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VideoLableAdapter extends VideoAdapter<VideoTableBean> implements VideoLableChangeListener {
    protected ReadWriteLock lock = new ReentrantReadWriteLock();
    protected List<VideoTableBean> labels = null;
    protected VideoLableChangeListener labelChangeListener = null;
    /**
     * Starts as the default label and is drawn as the selected one on every getView.
     */
    protected String currentLabel = VideoConstant.DEFAULT_LABEL;

    public VideoLableAdapter(Context context, GameIdentity gameIdentity) {
        super(context, gameIdentity);
        labels = new ArrayList<VideoTableBean>();
    }

    @Override
    public int getCount() {
        try {
            lock.readLock().lock();
            int size = getDatas() != null ? getDatas().size() : 0;
            // All labels fit in one row, so the count is 1 when there is any data and 0 when there
            // is none.
            return size > 0 ? 1 : 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoLabelView view = null;
        if (convertView == null) {
            // A new view registers this adapter as its listener, so label taps come back through
            // onLabelChanged.
            view = new VideoLabelView(context, gameId);
            view.setVideoLableChangeListener(this);
        } else {
            view = (VideoLabelView) convertView;
        }
        view.setVideoLabelBean(getDatas());
        view.setCurrentLableString(currentLabel);
        view.updateTable();
        return view;
    }

    public void clear() {
        try {
            lock.writeLock().lock();
            labels.clear();
            setDatas(null);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void setLabels(List<VideoTableBean> videos) {
        try {
            // Copies the labels into the adapter's own list, so later changes to the caller's list
            // do not show.
            labels.clear();
            labels.addAll(videos);
            setDatas(labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLabelChanged(String label, boolean canceled) {
        currentLabel = label;
        // The canceled flag from the view is not passed on; the listener always receives false.
        labelChangeListener.onLabelChanged(currentLabel, false);
    }

    public String getCurrentLabel() {
        return currentLabel;
    }

    public void setVideoLableChangeListener(VideoLableChangeListener labelChangeListener) {
        this.labelChangeListener = labelChangeListener;
    }
}
