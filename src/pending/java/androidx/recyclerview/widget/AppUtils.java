package androidx.recyclerview.widget;

public class AppUtils {
}
