// Stand-in for the consent web view's own action handler, asked after the controller.
package core;

import app.consent.ConsentActionHandler;

public interface WebActionHandler extends ConsentActionHandler {
}
