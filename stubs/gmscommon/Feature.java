// Stand-in for Play services' Feature: a named capability a call needs.
package gmscommon;

public final class Feature {
    public final String name;

    public Feature(final String name) {
        this.name = name;
    }
}
