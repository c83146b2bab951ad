// Stand-in for the consent form's dismissed listener: it gets the form error, or null on success.
package listener;

import app.consent.ConsentError;

public interface DismissListener {
    void refresh(ConsentError.FormError error);
}
