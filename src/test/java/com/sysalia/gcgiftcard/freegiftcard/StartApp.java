/*
 * Walks the app from the splash the way a user would. Each screen is drained, dumped, then watched
 * for up to eight rounds of 1.1 s real sleep plus one second of looper time, because the splash
 * uses a real thread as well as posted messages. The first started intent whose component lies in
 * the app's own package is built as the next screen; intents for other packages, such as the
 * location settings, are skipped. The walk ends after five screens or when a screen starts none,
 * and show() prints each screen's visible texts and new toast and saves its PNG under
 * target/screens.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: plays the host's part. Launches the launcher activity as a user would, lets time pass,
 * and follows the app to each screen it reaches, printing its texts and saving a PNG of it.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        // The phone's location is on, as a user's usually is.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The step cap keeps a screen that keeps restarting from looping forever.
        for (int step = 0; screen != null && step < 5; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            show(screen);
            Activity next = null;
            for (int wait = 0; next == null && wait < 8; wait++) {
                // Real sleep, longer than the splash thread's one second, followed by looper time
                // for whatever it posts.
                Thread.sleep(1100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Drains every pending started intent, keeping the first one that stays inside the
                // app.
                for (Intent intent; next == null && (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
                    if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                        next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                                .asSubclass(Activity.class), intent).setup().get();
                    }
                }
            }
            screen = next;
        }
    }

    /**
     * Toast count already reported, so each screen prints only a toast raised since the last dump.
     */
    private static int toasts;

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (ShadowToast.shownToastCount() > toasts) texts.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        System.out.println("== " + screen.getClass().getSimpleName() + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1 × 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped with its whole subtree, so its text is not printed; the
        // rest are visited depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
