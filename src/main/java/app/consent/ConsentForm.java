/*
 * Groups the mutable state of one consent form. Atomic slots hold whoever waits for the load,
 * whoever waits for the dismiss, and the lifecycle callbacks. Plain fields hold the dialog, the
 * host activity and the settings store.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicReference;

import app.billing.Prefs;
import listener.DismissListener;

/** A consent form: its dialog, the activity it is shown over, and who waits on it. */
public final class ConsentForm {
    public final AtomicReference<FormLoadCallback> pendingLoadCallback = new AtomicReference<>();
    public final AtomicReference<DismissListener> pendingDismissListener = new AtomicReference<>();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final Host host = new Host();
    /** consent_status is stored here. */
    public final Prefs store;
    /**
     * A plain field, so reads and writes of it lack the atomic guarantees of the slots above.
     */
    public Dialog dialog;

    public ConsentForm(Prefs store) {
        this.store = store;
    }

    public static final class Host {
        public Activity target;
    }
}
