package com.tencent.qqgamemi.startup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class QmiProxyApiTest {

    static class Service extends IQmiStartupServiceApi.Stub {
        final List<String> commands = new CopyOnWriteArrayList<String>();
        boolean dead;

        public Bundle readCommand(String cmd, Bundle data, IReadCommandCallback callback) {
            return null;
        }

        public void sendCommand(String cmd, Bundle data) throws RemoteException {
            if (dead) {
                throw new DeadObjectException();
            }
            commands.add(cmd);
        }

        public void sendEvent(int event, Bundle data) {
        }

        public void setFlag(int flag) {
        }

        public void setTag(String tag) {
        }
    }

    @Test
    public void commandsReachTheServiceAgainAfterItDied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Service service = new Service();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, QmiStartupService.class),
                new ComponentName(app, QmiStartupService.class), service);
        QmiProxyApi api = QmiProxyApi.getInstance();
        api.connect(app);
        shadowOf(Looper.getMainLooper()).idle();

        // the service process died: the next command meets a dead binder
        service.dead = true;
        api.sendCommand("first", new Bundle());
        for (int i = 0; i < 300 && api.service != null; i++) {
            Thread.sleep(10);
        }
        service.dead = false;

        // no live service is left: this command binds it again
        api.sendCommand("second", new Bundle());
        for (int i = 0; i < 400 && api.service == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        api.sendCommand("third", new Bundle());
        for (int i = 0; i < 300 && !service.commands.contains("third"); i++) {
            Thread.sleep(10);
        }
        assertTrue(service.commands.contains("third"));
    }
}
