package com.tencent.wegame.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.wegame.greendao.gendao.DaoMaster;
import com.tencent.wegame.greendao.gendao.MsgDao;
import com.tencent.wegame.greendao.model.Msg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A chat message saved through the DAO reads back from SQLite in a new session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgDaoTest {

    @Test
    public void savedMsgReadsBackByRoom() {
        DaoOpenHelper helper = new DaoOpenHelper(RuntimeEnvironment.getApplication(), "voice.db", null);
        Msg msg = new Msg();
        msg.setMsgId(1001L);
        msg.setGroupId(77L);
        msg.setType(0);
        msg.setContent("hello");
        msg.setSenderId("42");
        msg.setSenderName("A");
        msg.setTime(1500000000L);
        msg.setIsSender(true);
        new DaoMaster(helper.getWritableDatabase()).newSession().getMsgDao().insert(msg);

        MsgDao dao = new DaoMaster(helper.getWritableDatabase()).newSession().getMsgDao();
        Msg back = dao.queryBuilder().where(MsgDao.Properties.GroupId.eq(77L)).unique();

        assertEquals(1001L, back.getMsgId());
        assertEquals("hello", back.getContent());
        assertEquals("A", back.getSenderName());
        assertEquals(1500000000L, back.getTime());
        assertTrue(back.getIsSender());
    }
}
