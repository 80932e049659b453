// Stands in for the L2 kernel's host-call screen (com.example.l2kernel.Scanner.HostCallActivity).
package com.example.l2kernel.Scanner;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.example.l2kernel.databinding.ActivityHostCallBinding;

/**
 * The page shown while the host is called: an empty edge-to-edge page padded clear of the system bars.
 */
public class HostCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityHostCallBinding binding = ActivityHostCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any kind other than 22 routes the insets here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, new CallbackDispatcher(23));
    }

    /** Pads the view by the system bars and passes the insets on. */
    public static WindowInsetsCompat padForSystemBars(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
