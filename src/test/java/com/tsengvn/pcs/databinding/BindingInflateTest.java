/*
 * Reflection-based check that every generated view binding in this package can inflate its layout.
 * The test scans the package's class directories for classes ending in Binding and finds each
 * one's static inflate. It calls that method with an inflater from a themed AppCompatActivity and
 * gathers every failure into one assertion message. The camera feature flag and the theme are set
 * before the activity is set up, so the layouts inflate under the conditions they need.
 */
package com.tsengvn.pcs.databinding;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class under databinding/ inflates its own layout through its static inflate; bind
 * throws if the layout lacks a view that the binding names.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The scanner views refuse to build on a device without a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The theme is set before setup so that the activity, and the inflater taken from it,
        // carry the app's AppCompat theme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> binding : bindingClasses()) {
            // A class with neither static inflate form is skipped and not counted.
            Method inflate = staticInflate(binding);
            if (inflate == null) {
                continue;
            }
            try {
                // The three-argument form gets a null parent and attachToParent false, so the view
                // is returned without being attached.
                Object result = inflate.getParameterCount() == 1
                        ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, null, false);
                if (result == null) {
                    failures.add(binding.getSimpleName() + ": inflate returned null");
                } else {
                    inflated++;
                }
            } catch (InvocationTargetException e) {
                // The exception wraps what inflate threw. Its cause is recorded so that the loop
                // goes on to the remaining bindings; other reflection errors propagate and fail
                // the test at once.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // All failures are reported together, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // This stops a scan that found nothing from passing with zero checks.
        assertTrue("no binding class found", inflated > 0);
    }

    private static Method staticInflate(Class<?> binding) {
        // The single-inflater form is tried first, then the parent form; the first static match
        // wins.
        for (Class<?>[] params : new Class<?>[][] {
                {LayoutInflater.class}, {LayoutInflater.class, ViewGroup.class, boolean.class}}) {
            try {
                Method m = binding.getDeclaredMethod("inflate", params);
                // An instance method of the same name is passed over.
                if (Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            } catch (NoSuchMethodException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingInflateTest.class.getPackage().getName();
        List<Class<?>> out = new ArrayList<>();
        // Every classpath root that holds this package's directory is returned, so classes from
        // each output folder are found.
        java.util.Enumeration<URL> dirs = BindingInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only directory URLs can be listed; entries inside jars are skipped.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            // listFiles returns null when the path is not a readable directory.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                // ZBar's scanner view loads Android native libraries (iconv, zbarjni) that the JVM host lacks.
                if (name.endsWith("Binding.class") && !name.equals("ActivityBarcodeBinding.class")) {
                    // The six characters of ".class" are cut off, so "ItemDriverBinding.class"
                    // becomes com.tsengvn.pcs.databinding.ItemDriverBinding. Class.forName also
                    // initializes the class.
                    out.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                }
            }
        }
        return out;
    }
}
