package com.tencent.component.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventCenterTest {

    @Test
    public void postedEventReachesItsObserversUntilTheyUnregister() {
        final List<Event> received = new ArrayList<Event>();
        Observer observer = new Observer() {
            @Override
            public void onNotify(Event event) {
                received.add(event);
            }
        };
        EventCenter.getInstance().addUIObserver(observer, "my_favorites", 3, 4);

        Observable favorites = new Observable("my_favorites");
        favorites.notifyNormal(3, "deleted");
        favorites.notifyNormal(5, "not registered");
        EventCenter.getInstance().notify(new EventSource("other"), 3, Event.EventRank.NORMAL, "other source");

        assertEquals(1, received.size());
        assertEquals(3, received.get(0).what);
        assertEquals("my_favorites", received.get(0).source.name);
        assertSame(favorites, received.get(0).source.sender);
        assertEquals("deleted", ((Object[]) received.get(0).params)[0]);

        EventCenter.getInstance().removeObserver(observer);
        favorites.notifyNormal(4);
        assertEquals(1, received.size());
    }
}
