package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ak41.mp3playerx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Inflates every layout of the app, through its binding class where it has one (bind() checks each id and view type). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Class<?> binding = null;
                for (String pkg : new String[]{"com.ak41.mp3playerx.databinding.", "com.core.rate.databinding."}) {
                    try {
                        binding = Class.forName(pkg + camel(name) + "Binding");
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                if (binding == null) {
                    inflater.inflate(R.layout.class.getField(name).getInt(null), parent);
                    continue;
                }
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) { // a <merge> layout
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return sb.toString();
    }
}
