package android.support.v4.media;

/**
 * Joins a database path from its parts, e.g. business + "/Clients/" + client. Not part of the
 * support library.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String buildPath(String a, String b, String c) {
        return a + b + c;
    }
}
