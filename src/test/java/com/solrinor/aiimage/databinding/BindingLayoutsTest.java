package com.solrinor.aiimage.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every view-binding class inflates its layout: each view it binds is there, with its class.
 * The list comes from the source folder, so a binding class that does not compile fails here.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        String[] files = new File("src/main/java/com/solrinor/aiimage/databinding").list();
        Arrays.sort(files);
        List<Object[]> names = new ArrayList<>();
        for (String f : files) {
            if (f.endsWith("Binding.java")) names.add(new Object[]{f.substring(0, f.length() - 5)});
        }
        return names;
    }

    private final String name;

    public BindingLayoutsTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesItsLayout() throws Throwable {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Class<?> cls = Class.forName("com.solrinor.aiimage.databinding." + name);
        // a parent, as adapters and pagers give one: its LayoutParams take the root's layout_ sizes
        ViewBinding binding;
        try {
            binding = (ViewBinding) cls
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, activity.getLayoutInflater(), new FrameLayout(activity), false);
        } catch (InvocationTargetException e) {
            throw e.getCause(); // e.g. "Missing required view with ID: ..."
        }
        assertNotNull(binding.getRoot());
    }
}
