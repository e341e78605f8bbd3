/*
 * Inflates every view-binding class found as a source file in the module's databinding folder,
 * calling each one's static `inflate(LayoutInflater)` by reflection and asserting that it returns
 * a root view.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // folder; a missing folder makes `listFiles` return null and the loop throws.
        File[] sources = new File("src/main/java/jp/obtenor/app/kanahei/traffic/databinding").listFiles();
        for (File source : sources) {
            // The file name minus ".java" has to be the binding's class name in this package.
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("jp.obtenor.app.kanahei.traffic.databinding." + name);
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, inflated.getRoot());
        }
    }
}
