/*
 * Launches the app as a user would and reports what appears on screen. It takes the launcher
 * intent from the package manager and builds that activity with Robolectric. It then lets the main
 * looper run for about two seconds so that late work can land. Finally it walks the decor view's
 * tree, printing the visible texts, and draws the same tree into a PNG. The NATIVE graphics mode
 * is what makes draw() paint real pixels into the bitmap.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: opens the manifest's launcher activity, prints the texts it
 * shows and saves a screenshot to target/start.png. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The class is looked up from the launch intent so that buildActivity gets a concrete
        // Activity subclass; asSubclass throws ClassCastException if the named class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the window is attached and laid out before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idle() runs only the tasks already due on the main looper, and the 100 ms sleeps give
        // work on other threads time to post back. That makes 20 rounds, about two seconds in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + "; it shows:");
        printTexts(screen);
        // The decor view has a size only once setup() has laid it out; a zero width or height
        // makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // folder exists there.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first, printing a view's own text before its children's, so texts come
     * out in layout order.
     */
    private static void printTexts(View view) throws Exception {
        // TextViews, and QMUI's title views, which are not TextViews, alike
        Object text = null;
        try {
            // getMethod finds only a public no-argument getText, inherited ones included;
            // exceptions thrown inside getText itself propagate out of the test.
            text = view.getClass().getMethod("getText").invoke(view);
        } catch (NoSuchMethodException notText) {
            // a view without text
        }
        // isShown() is false when this view or any ancestor is not VISIBLE, so hidden texts are
        // skipped even when present.
        if (view.isShown() && text instanceof CharSequence && ((CharSequence) text).length() > 0) {
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
