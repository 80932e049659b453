package androidx.camera.view;

public class m_2 {
}
