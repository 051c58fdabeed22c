package com.tencent.component.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.model.MGCEntityManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityManagerTest {

    private static ChatMessage message(String session, int seq, String body) {
        ChatMessage message = new ChatMessage();
        message.setSessionId(session);
        message.setMessageSeq(seq);
        message.setMessageBody(body);
        message.setSendTime(1000L + seq);
        return message;
    }

    public static class Note {
        @Id(strategy = Id.STRATEGY_AUTO_INCREMENT)
        Long id;
        @Column
        String text;
    }

    @Test
    public void newEntityWithNullBoxedIdIsSavedAndGetsItsId() {
        EntityManager<Note> em = MGCEntityManagerFactory
                .getInstance(RuntimeEnvironment.getApplication(), "10001")
                .getEntityManager(Note.class, null);
        Note note = new Note();
        note.text = "first";
        em.save(note);

        assertNotNull(note.id);
        assertEquals("first", em.findById(note.id).text);
    }

    @Test
    public void savedEntitiesReadBackBySelection() {
        EntityManager<ChatMessage> em = MGCEntityManagerFactory
                .getInstance(RuntimeEnvironment.getApplication(), "10001")
                .getEntityManager(ChatMessage.class, null);
        em.save(message("s1", 1, "hello"));
        em.save(message("s1", 2, "world"));
        em.save(message("s2", 1, "other session"));
        em.saveOrUpdate(message("s1", 2, "world, edited"));

        List<ChatMessage> s1 = em.findAll(Selector.create().where("sessionId", "=", "s1").orderBy("messageSeq", false));
        assertEquals(2, s1.size());
        assertEquals("world, edited", s1.get(0).getMessageBody());
        assertEquals(1002L, s1.get(0).getSendTime());
        assertEquals("hello", s1.get(1).getMessageBody());
        assertEquals(3, em.getCount());

        em.delete(s1.get(1));
        assertNull(em.findFirst(Selector.create().where("sessionId", "=", "s1").and("messageSeq", "=", 1)));
    }
}
