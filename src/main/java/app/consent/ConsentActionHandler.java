/*
 * A two-method contract: handleAction gets an action name with its JSON arguments, and getExecutor
 * chooses where that call runs.
 */
package app.consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/** Takes an action from the consent page; returns whether it handled it. */
public interface ConsentActionHandler {
    boolean handleAction(String action, JSONObject args);

    /** The executor on which handleAction is called. */
    Executor getExecutor();
}
