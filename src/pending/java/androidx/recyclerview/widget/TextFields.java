package androidx.recyclerview.widget;

public class TextFields {
}
