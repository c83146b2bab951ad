// Stand-in for Play services' AppSetIdInfo: the id and its scope.
package appsetid;

public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(final String id, final int scope) {
        this.id = id;
        this.scope = scope;
    }
}
