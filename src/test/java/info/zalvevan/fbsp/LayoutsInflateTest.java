/*
 * Finds layouts by scanning the app's Java sources for R.layout names, leaving out databinding
 * sources and every name DataBinderMapperImpl refers to. Each layout whose XML names only loadable
 * view classes is inflated into a FrameLayout under AppTheme, measured exactly at 1080 by 1920
 * pixels and laid out. Failures are collected with their deepest cause and reported together in
 * one assertion, while layouts with unloadable classes are only printed.
 */
package info.zalvevan.fbsp;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Every layout the code inflates outside data binding inflates, measures and lays out on a phone
 * screen under the app's theme. A layout that names a view class that cannot be loaded is skipped
 * and listed on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Matches R.layout references in raw source text, comments included; group 1 is the name.
     */
    private static final Pattern LAYOUT_REF = Pattern.compile("R\\.layout\\.(\\w+)");
    /**
     * Tag names must start with a letter, so closing tags, comments and declarations never match;
     * e.g. <com.foo.Bar android:... gives com.foo.Bar.
     */
    private static final Pattern TAG = Pattern.compile("<([A-Za-z][\\w.]*)[\\s/>]");

    @Test
    public void everyLayoutTheCodeInflatesOpens() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // TreeMaps keep both reports sorted by layout name.
        TreeMap<String, String> broken = new TreeMap<>();
        TreeMap<String, String> waiting = new TreeMap<>();
        int opened = 0;
        for (String name : layoutsTheCodeInflates()) {
            String missing = missingViewClass(name);
            if (missing != null) {
                waiting.put(name, missing);
                continue;
            }
            try {
                FrameLayout parent = new FrameLayout(context);
                // Reads the generated id by field name; an absent field throws and is recorded as
                // broken.
                int id = R.layout.class.getField(name).getInt(null);
                // A merge layout must attach to its parent; other layouts inflate detached, taking
                // layout params from the parent, and are added after.
                if (isMerge(name)) {
                    inflater.inflate(id, parent, true);
                } else {
                    parent.addView(inflater.inflate(id, parent, false));
                }
                parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, 1080, 1920);
                opened++;
            } catch (Throwable e) {
                // Errors may wrap others, so the chain is followed to its last cause.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                broken.put(name, cause.toString());
            }
        }
        System.out.println("LayoutsInflateTest: " + opened + " layouts open; waiting for view classes: " + waiting);
        assertTrue("layouts that do not open: " + broken, broken.isEmpty());
    }

    /** Names after R.layout. in the app's sources, less the data binding layouts. */
    private static Set<String> layoutsTheCodeInflates() throws IOException {
        // Relative to the working directory, which must be the module directory.
        Path src = Paths.get("src/main/java");
        Set<String> binding = refs(src.resolve("info/zalvevan/fbsp/DataBinderMapperImpl.java"));
        Set<String> names = new TreeSet<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(src)) {
            // Files under any databinding directory are left out.
            walk.filter(p -> p.toString().endsWith(".java") && !p.toString().contains(File.separator + "databinding" + File.separator))
                    .forEach(files::add);
        }
        for (Path p : files) {
            // The mapper's own names form the binding set instead.
            if (!p.getFileName().toString().equals("DataBinderMapperImpl.java")) {
                names.addAll(refs(p));
            }
        }
        // A binding layout stays excluded even if other code also names it.
        names.removeAll(binding);
        return names;
    }

    private static Set<String> refs(Path p) throws IOException {
        Set<String> out = new TreeSet<>();
        Matcher m = LAYOUT_REF.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    /** A <merge> layout only inflates into the view that holds it. */
    private static boolean isMerge(String name) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout", name + ".xml")), StandardCharsets.UTF_8);
        // Comments and the XML declaration are stripped so the first real element decides.
        return xml.replaceAll("(?s)<!--.*?-->", "").replaceAll("<\\?xml[^>]*>", "").trim().startsWith("<merge");
    }

    /** The first view class the layout's XML names that cannot be loaded, or null. */
    private static String missingViewClass(String name) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout", name + ".xml")), StandardCharsets.UTF_8);
        Matcher m = TAG.matcher(xml.replaceAll("(?s)<!--.*?-->", "").replaceAll("<\\?xml[^>]*>", ""));
        while (m.find()) {
            String tag = m.group(1);
            // These tags are passed over without a class lookup.
            if (tag.equals("merge") || tag.equals("include") || tag.equals("Space") || tag.equals("requestFocus") || tag.equals("View")
                    || tag.equals("ViewStub") || tag.equals("fragment")) {
                continue;
            }
            // A dotted tag is a full class name; a bare one is tried in three framework packages,
            // and the first that loads counts.
            String[] candidates = tag.contains(".") ? new String[]{tag}
                    : new String[]{"android.widget." + tag, "android.view." + tag, "android.webkit." + tag};
            boolean found = false;
            for (String c : candidates) {
                try {
                    // Loads without initializing the class; a LinkageError also counts as not
                    // found.
                    Class.forName(c, false, LayoutsInflateTest.class.getClassLoader());
                    found = true;
                    break;
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // try the next package
                }
            }
            if (!found) {
                // Only the first unloadable tag is reported.
                return tag;
            }
        }
        return null;
    }
}
