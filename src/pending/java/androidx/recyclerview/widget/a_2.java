package androidx.recyclerview.widget;

public class a_2 {
}
