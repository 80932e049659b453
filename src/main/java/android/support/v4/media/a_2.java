package android.support.v4.media;

/**
 * The app's string-joining helpers (paths, keys, HTML report pieces) under these short names.
 * Not part of the support library.
 */
public final class a_2 {
    private a_2() {
    }

    public static String C(String a, String b) {
        return a + b;
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    public static String k(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static String t(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String u(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static StringBuilder y(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder z(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
