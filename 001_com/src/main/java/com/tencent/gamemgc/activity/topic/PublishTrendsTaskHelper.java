package com.tencent.gamemgc.activity.topic;

import android.os.AsyncTask;

/**
 * Example demo of sending asynchronous task, can send progress, can receive cancel notice and call back done result
 * <ul>
 * <li>send start event when ready to begin</li>
 * <li>send progress event when progress updates</li>
 * <li>send result event when success complete</li>
 * <li>send cancel event when operation is canceled</li>
 * </ul>
 */
public class PublishTrendsTaskHelper {
    
    private Listener listener;
    
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    
    private static class Holder {}
    
    /**
     * Interface for listener of an asynchronous task
     */
    public interface Listener {

        /**
         * Called just before starting task
         */
        void onStart();
        
        /**
         * Called when progress updates
         * @param loop A number to show the progress
         */
        void onProgress(Integer loop);
        
        /**
         * Called when task complete
         * @param total Sum computed by the task
         */
        void onSuccess(Long total);
        
        /**
         * Called when task is cancelled
         * @param total Result of the task, 0 if it stopped early
         */
        void onCancel(Long total);
    }

    /**
     * Simple asyncTask compute 10 * (0 + 1 + ... + 99)
     */
    public class Task extends AsyncTask<Holder, Integer, Long> {

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
        }

        /**
         * Runs on the worker thread. The value returned goes to onPostExecute, or to onCancelled
         * if the task was cancelled, so the listener gets exactly one of onSuccess or onCancel.
         */
        @Override
        protected Long doInBackground(Holder... params) {
            return computeProgressSum(params);
        }
        
        @Override
        protected void onProgressUpdate(Integer... values) {
            notifyProgress(values);
        }
        
        @Override
        protected void onPostExecute(Long result) {
            notifySuccess(result);
        }
        
        @Override
        protected void onCancelled(Long totalNumberWhenCancel) {
            notifyCancelled(totalNumberWhenCancel);
        }

        protected void notifySuccess(Long result) {
            if (listener != null) {
                listener.onSuccess(result);
            }
        }
        
        /**
         * Only the first published value is forwarded; computeProgressSum publishes one loop index
         * per call.
         */
        protected void notifyProgress(Integer... progress) {
            if (listener != null) {
                listener.onProgress(progress[0]);
            }
        }
        
        protected void notifyCancelled(Long total) {
            if (listener != null) {
                listener.onCancel(total);
            }
        }
        
        /**
         * Simple progress computing
         * @param param unused
         * @return Sum of the loop values, or 0 if cancelled
         */
        protected Long computeProgressSum(Holder... param) {
            // Adds i*10 for i = 0..99, giving 10 * 4950 = 49500 on a full run. Each step publishes
            // i and sleeps 30 ms, so a full run takes about 3 seconds.
            Long result = 0L;
            for (int i = 0; i < 100; i++) {
                result += (i*10);

                publishProgress(i);
                
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
                // Checked after each sleep, so cancellation is seen within one step. A cancelled
                // run reports 0, not the partial sum.
                if (isCancelled()) {
                    return 0L;
                }
            }
            
            return result;
        }
    }
}
