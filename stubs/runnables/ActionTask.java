// Stand-in for the consent SDK's action dispatch: each handler in turn, on its executor, until one handles it.
package runnables;

import app.consent.ConsentActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTask implements Runnable {
    private final String action;
    private final String args;
    private final ConsentActionHandler[] handlers;

    public ActionTask(String action, String args, ConsentActionHandler[] handlers, int kind) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
    }

    /** Missing args are an empty object; an absent action or malformed args are dropped. */
    @Override
    public void run() {
        if (action == null) {
            return;
        }
        try {
            offer(0, new JSONObject(args == null ? "{}" : args));
        } catch (JSONException e) {
        }
    }

    private void offer(int index, JSONObject json) {
        if (index < handlers.length) {
            ConsentActionHandler handler = handlers[index];
            handler.getExecutor().execute(() -> {
                if (!handler.handleAction(action, json)) {
                    offer(index + 1, json);
                }
            });
        }
    }
}
