/*
 * Starts the server and Firebase, opens the activity named by system properties with string
 * extras, then pumps the main looper in step with real time so network replies land. It finally
 * prints the visible texts and renders the decor view into a PNG; nothing is asserted.
 */
package com.jalvador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the app as its host would, against the stand-in server, then prints the
 * shown texts and writes the screen to a PNG. Surefire runs it only when named (see the README):
 * -Dactivity (a class of com.jalvador.activities), -Dextras (key=value;key=value), -Dseconds, -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestHost.startServer();
        TestHost.initFirebase();
        // The name is looked up only inside com.jalvador.activities, and MultiHomeActivity is the
        // default.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName("com.jalvador.activities."
                + System.getProperty("activity", "MultiHomeActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Entries without "=" are skipped, so an empty property adds no extras; only the first "="
        // splits, so "a=b=c" gives key "a" and value "b=c".
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each step moves the looper clock 50 ms and sleeps 50 ms of real time; the default of 5
        // seconds gives about 100 steps.
        for (long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 5); System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View window = activity.getWindow().getDecorView();
        System.out.println(String.join("\n", TestHost.texts(window)));
        // The bitmap takes the decor view's laid-out size, which the qualifiers in @Config fix.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
