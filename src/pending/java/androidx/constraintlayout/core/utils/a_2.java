package androidx.constraintlayout.core.utils;

public class a_2 {
}
