package com.eldetec.digikhata.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import com.eldetec.digikhata.R;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int n = 0;
        for (String pkg : new String[] {"com/eldetec/digikhata/databinding", "com/ralvatro/paymentcard/databinding", "com/example/l2kernel/databinding"}) {
            File dir = new File("target/classes", pkg);
            for (String name : dir.list()) {
                // l2kernel's ActivityMainBinding (used by no code) names the app's activity_main with another root
                if (!name.endsWith("Binding.class") || pkg.contains("l2kernel") && name.equals("ActivityMainBinding.class")) continue;
                Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    assertTrue(((ViewBinding) inflate.invoke(null, inflater)).getRoot() != null);
                    n++;
                } catch (NoSuchMethodException mergeLayout) {
                    n++;
                } catch (Exception e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failed.add(name + ": " + cause);
                }
            }
        }
        assertTrue("bindings found: " + n, n > 560);
        assertTrue(failed.size() + " of " + n + " failed: " + String.join("\n", failed), failed.isEmpty());
    }
}
