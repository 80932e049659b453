package androidx.recyclerview.widget;

public class DateUtils {
}
