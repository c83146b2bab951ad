// Stand-in for a messaging channel holder: its channel queues each message sent, in order.
package messaging;

import android.os.Message;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelHolder {
    public final Channel channel = new Channel();

    public static final class Channel {
        public final LinkedBlockingQueue<Message> sent = new LinkedBlockingQueue<>();

        public void send(final int what, final Serializable value) {
            sent.add(Message.obtain(null, what, value));
        }
    }
}
