package DalbeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import IxneTia.TFriendInfoV2;

public class TPackageCodecTest {

    private static TPackage helloPackage() {
        TPackExtHead head = new TPackExtHead((short) 1, "gamejoy", 100123L, "4.2.1", (short) 7,
                new byte[] {1, 2, 3}, new byte[] {-1, 0, 127}, (short) 2, "token-x");
        ArrayList<TPackExtHead> heads = new ArrayList<TPackExtHead>();
        heads.add(head);
        return new TPackage(4000000001L, (short) PKGID._PKGID_HELLO, (short) 1, 3, 77, heads,
                "body".getBytes(), -5, "ok");
    }

    @Test
    public void packageWrittenAndReadBackIsEqual() {
        TPackage sent = helloPackage();
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        sent.writeTo(os);

        TPackage received = new TPackage();
        JceInputStream is = new JceInputStream(os.toByteArray());
        is.setServerEncoding("UTF-8");
        received.readFrom(is);

        assertNotSame(sent.extHead.get(0), received.extHead.get(0));
        assertEquals(sent, received);
        assertEquals("token-x", ((TPackExtHead) received.extHead.get(0)).Token);
    }

    @Test
    public void friendInfoMapReadsBack() {
        Map<Integer, String> values = new HashMap<Integer, String>();
        values.put(1, "Shanghai");
        values.put(9, "达人");
        ArrayList<String> games = new ArrayList<String>();
        games.add("com.tencent.game");
        TFriendInfoV2 sent = new TFriendInfoV2(12345L, "nick", 1, 20, "face", 3, 0, values, games, null, null, 2);

        TFriendInfoV2 received = new TFriendInfoV2();
        received.readFrom(new JceInputStream(sent.toByteArray()));

        assertEquals(sent, received);
    }

    @Test(expected = JceDecodeException.class)
    public void missingRequiredFieldFailsTheRead() {
        TPackage sent = helloPackage();
        sent.extHead = null; // tag 5 is then not written
        JceOutputStream os = new JceOutputStream();
        sent.writeTo(os);
        new TPackage().readFrom(new JceInputStream(os.toByteArray()));
    }
}
