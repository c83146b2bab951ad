// Stand-in for the consent form's dismissed listener.
package listener;

public interface DismissListener {
    void refresh();
}
