/*
 * A single-method callback that is handed the ConsentForm once the form has loaded.
 */
package app.consent;

public interface FormLoadCallback {
    void onFormLoaded(ConsentForm form);
}
