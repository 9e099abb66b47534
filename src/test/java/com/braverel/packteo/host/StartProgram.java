/*
 * The launcher activity is built through its full lifecycle and the main looper is idled. Any
 * activities it starts are then followed to the last one. That activity's window is laid out at a
 * fixed 480×800 size, drawn to a bitmap and saved. Its visible, non-empty texts are printed in
 * depth-first view order.
 */
package com.braverel.packteo.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * The host's part of the start: Robolectric creates the App from the manifest; this resolves the
 * launcher activity from the manifest's MAIN/LAUNCHER entry, starts it, draws its window into
 * target/screen.png and prints the texts on screen. It builds no page and no data itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null launch intent means the package has no MAIN/LAUNCHER activity, so the test fails
        // with this message.
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // asSubclass throws ClassCastException if the named component class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs tasks posted to the main looper during setup before follow reads what the
        // activity started.
        ShadowLooper.idleMainLooper();
        Activity shown = follow(activity);
        View root = shown.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The root is measured at exactly 480×800 and laid out before drawing. Without this, views
        // drawn into the bitmap could have no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        // The target directory must already exist, or FileOutputStream throws. Try-with-resources
        // closes the stream even if compress fails.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + shown.getClass().getName() + " (" + out.getPath() + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /** Starts, as the system would, each activity that the shown one starts, and returns the last. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Activity current = activity;
        Intent next;
        // Each call takes the next intent started by the current activity, and the loop ends when
        // there is none. Only the first intent of each activity is followed, since current then
        // moves on to the new one.
        while ((next = Shadows.shadowOf(current).getNextStartedActivity()) != null) {
            // An intent with no explicit component, such as a chooser, names no class to build, so
            // following stops at the activity that started it.
            if (next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(target, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        return current;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as buttons and edit fields, are collected too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
