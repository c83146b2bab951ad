/*
 * Robolectric tests for two callbacks: AdCallback passing ad events to a mediation listener, and
 * DatabaseTask sending a message over a channel.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;

import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.MediationListenerAdapter;
import com.google.android.gms.internal.ads.RemoteAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.callbacks.AdCallback;
import app.settings.callbacks.DatabaseTask;
import messaging.ChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    @Test
    public void mediationCallbackForwardsOnTheMainThread() throws Exception {
        List<String> calls = new ArrayList<>();
        // Once dead is set, the listener records each call and then throws RemoteException.
        boolean[] dead = {false};
        AdCallback callback = new AdCallback(null, new MediationListenerAdapter(new RemoteAdListener() {
            public void onAdClosed() throws RemoteException {
                calls.add("closed");
                if (dead[0]) throw new RemoteException("gone");
            }

            public void onAdOpened() throws RemoteException {
                calls.add("opened");
                if (dead[0]) throw new RemoteException("gone");
            }
        }));
        callback.onAdOpened();
        callback.onAdClosed();
        dead[0] = true;
        // Throwing calls still reach the listener; each RemoteException is caught and logged under
        // the Ads tag with a #007 prefix, two lines in all.
        callback.onAdOpened();
        callback.onAdClosed();
        assertEquals(List.of("opened", "closed", "opened", "closed"), calls);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("#007")).count());
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Called from a thread other than the main one, AdCallback throws IllegalStateException
        // before the listener is reached, so calls stays at 4.
        Thread worker = new Thread(() -> {
            try {
                callback.onAdClosed();
            } catch (Throwable t) {
                error.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(error.get() instanceof IllegalStateException);
        assertEquals(4, calls.size());
    }

    @Test
    public void databaseTaskKind1SendsOverTheChannel() {
        ChannelHolder holder = new ChannelHolder();
        // The task sends a Message whose what and obj are its constructor's arguments, queued on
        // the holder's channel.
        new DatabaseTask(holder, 4, "note").run();
        Message sent = holder.channel.sent.poll();
        assertEquals(4, sent.what);
        assertEquals("note", sent.obj);
    }
}
