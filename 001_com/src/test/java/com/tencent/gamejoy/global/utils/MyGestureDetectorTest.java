package com.tencent.gamejoy.global.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MyGestureDetector as a view's touch listener: the touch and a fling reach its listener with the
 * touched view.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGestureDetectorTest {

    @Test
    public void aTouchAndARightwardFlingReachTheListenerWithTheTouchedView() {
        final View view = new View(RuntimeEnvironment.getApplication());
        final List<Integer> types = new ArrayList<Integer>();
        MyGestureDetector detector = new MyGestureDetector(RuntimeEnvironment.getApplication(), 50, 50, 30, true,
                new MyGestureDetector.MyGestureListener() {
                    @Override
                    public void onGestureEvent(View v, int type, MotionEvent ev) {
                        assertEquals(view, v);
                        types.add(type);
                    }
                });
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);

        detector.onTouch(view, down);

        assertTrue(detector.onFling(down, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 0, 0), 2000, 0));
        assertEquals(Arrays.asList(5, 3), types);
    }
}
