package androidx.camera.core.processing.util;

/**
 * The app's substring and builder helpers. Not part of CameraX.
 */
public final class SubstringHelpers {
    private SubstringHelpers() {
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    // The last n characters, e.g. lastChars("photo.jpg", 4) is ".jpg".
    public static String lastChars(String s, int n) {
        return s.substring(s.length() - n);
    }

    // From start up to the last n characters, e.g. withoutLastChars("photo.jpg", 4, 0) is "photo".
    public static String withoutLastChars(String s, int n, int start) {
        return s.substring(start, s.length() - n);
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }
}
