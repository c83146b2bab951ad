// Stand-in for the ads mediation adapter base class.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
