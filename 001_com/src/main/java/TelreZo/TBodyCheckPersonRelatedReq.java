/*
 * Request body with one optional list of TPersonRelatedEvent at tag 0. Unlike the response form, a
 * null list is not written and a missing tag is accepted on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCheckPersonRelatedReq extends JceStruct {
    static ArrayList cache_personRelatedEvents;
    public ArrayList personRelatedEvents = null;

    public TBodyCheckPersonRelatedReq() {

    }

    public TBodyCheckPersonRelatedReq(ArrayList personRelatedEvents) {
        this.personRelatedEvents = personRelatedEvents;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // The null check keeps tag 0 out of the stream when no events are set.
        if (personRelatedEvents != null) {
            jceoutputstream.write(personRelatedEvents, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The static template is filled once, and its sole element only fixes the element type.
        if (cache_personRelatedEvents == null) {
            cache_personRelatedEvents = new ArrayList();
            TPersonRelatedEvent tpersonrelatedevent = new TPersonRelatedEvent();
            cache_personRelatedEvents.add(tpersonrelatedevent);
        }
        personRelatedEvents = (ArrayList) jceinputstream.read(cache_personRelatedEvents, 0, false);
    }
}
