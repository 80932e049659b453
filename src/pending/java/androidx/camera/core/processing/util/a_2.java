package androidx.camera.core.processing.util;

public class a_2 {
}
