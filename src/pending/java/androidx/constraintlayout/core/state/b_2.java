package androidx.constraintlayout.core.state;

public class b_2 {
}
