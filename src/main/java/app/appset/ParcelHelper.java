package app.appset;

public final class ParcelHelper {
    public static int flags;
}
