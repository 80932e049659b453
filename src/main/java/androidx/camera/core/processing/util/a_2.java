package androidx.camera.core.processing.util;

/**
 * The app's substring and builder helpers under these short names. Not part of CameraX.
 */
public final class a_2 {
    private a_2() {
    }

    public static void A(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    // The last n characters, e.g. h("photo.jpg", 4) is ".jpg".
    public static String h(String s, int n) {
        return s.substring(s.length() - n);
    }

    // From start up to the last n characters, e.g. i("photo.jpg", 4, 0) is "photo".
    public static String i(String s, int n, int start) {
        return s.substring(start, s.length() - n);
    }

    public static StringBuilder u(String s) {
        return new StringBuilder(s);
    }

    public static void z(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }
}
