// Stand-in for Play services' GoogleApi.Settings.
package gmsapi;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
