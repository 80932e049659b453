package androidx.core.view.accessibility;

public class b_2 {
}
