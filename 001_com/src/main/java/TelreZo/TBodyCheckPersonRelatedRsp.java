/*
 * Response body that carries a list of TPersonRelatedEvent at tag 0. It has the same element type
 * as the request, but the tag is mandatory here.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCheckPersonRelatedRsp extends JceStruct {
    static ArrayList cache_personRelatedEvents;
    public ArrayList personRelatedEvents = null;

    public TBodyCheckPersonRelatedRsp() {

    }

    public TBodyCheckPersonRelatedRsp(ArrayList personRelatedEvents) {
        this.personRelatedEvents = personRelatedEvents;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Written with no null check; the reader fails if this tag is missing.
        jceoutputstream.write(personRelatedEvents, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Shared template list, built on first decode, whose single element fixes the element
        // type.
        if (cache_personRelatedEvents == null) {
            cache_personRelatedEvents = new ArrayList();
            TPersonRelatedEvent tpersonrelatedevent = new TPersonRelatedEvent();
            cache_personRelatedEvents.add(tpersonrelatedevent);
        }
        personRelatedEvents = (ArrayList) jceinputstream.read(cache_personRelatedEvents, 0, true);
    }
}
