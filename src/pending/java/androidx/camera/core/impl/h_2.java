package androidx.camera.core.impl;

public class h_2 {
}
