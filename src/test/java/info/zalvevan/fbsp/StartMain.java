package info.zalvevan.fbsp;

import android.app.Activity;
import android.app.Dialog;

import info.zalvevan.fbsp.main.StartFlow;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The README's start command (not a test): starts the app under Robolectric against the server
 * replacement (TestFbspApplication starts it), follows the app's own start from the launcher to
 * the main screen, prints the texts shown there and saves a picture of it as
 * target/start-screen.png.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=info.zalvevan.fbsp.StartMain
 */
public class StartMain {
    public static void main(String[] args) {
        // As the pom's surefire configuration has it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        // The server replacement and the app's timers keep threads alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void start() throws Exception {
            Activity screen = StartFlow.start();
            System.out.println("Screen reached: " + screen.getClass().getName());
            for (String text : StartFlow.visibleTexts(screen.getWindow().getDecorView()))
                System.out.println("  " + text);
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing())
                    System.out.println("Over it, a dialog: " + StartFlow.visibleTexts(dialog.getWindow().getDecorView()));
            File png = new File("target/start-screen.png");
            StartFlow.savePng(screen, png);
            System.out.println("Picture of the screen: " + png.getPath());
        }
    }
}
