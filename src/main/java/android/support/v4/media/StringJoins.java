package android.support.v4.media;

/**
 * The app's string-joining helpers (paths, keys, HTML report pieces). Not part of the support
 * library.
 */
public final class StringJoins {
    private StringJoins() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendToString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendToString(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
