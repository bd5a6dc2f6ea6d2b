/*
 * Shared helpers for the Robolectric tests and Start. They manage the Node server from
 * stubs/server.js on port 3000 and the Firebase setup a device would do, pump the main looper
 * until a condition holds, collect the visible texts of a view tree, and post score updates to the
 * server. The server process is static state for the whole JVM, so every test class uses the same
 * one, and one that already answers on the port is reused.
 */
package com.jalvador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests and the start share: the stand-in server, the host's part for Firebase, the main
 * looper and the screen's texts.
 */
public final class TestHost {
    /**
     * Non-null only while this class started the running process and owns it.
     */
    private static Process server;

    /**
     * Starts stubs/server.js once for this JVM, unless port 3000 answers already; it ends with the JVM.
     */
    public static synchronized void startServer() throws Exception {
        if (server != null || answers()) {
            return;
        }
        server = new ProcessBuilder("node", "stubs/server.js").redirectErrorStream(true)
                .redirectOutput(new File("target/stand-in-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits up to 100 × 100 ms = 10 s for the port to answer and returns quietly if it never
        // does, so a failed start shows up later as await timeouts.
        for (int i = 0; i < 100 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Stops the stand-in that startServer started, so that calls to it fail until it starts again.
     */
    public static synchronized void stopServer() throws Exception {
        server.destroy();
        // Waiting for the exit means the port is closed before this returns; clearing the field
        // lets startServer launch the process again.
        server.waitFor();
        server = null;
    }

    /**
     * Only a TCP connect is tried; no request is made.
     */
    private static boolean answers() {
        try (Socket socket = new Socket("localhost", 3000)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * What FirebaseInitProvider does on a device; Robolectric never starts the provider.
     */
    public static void initFirebase() {
        Application app = RuntimeEnvironment.getApplication();
        // The guard keeps repeated calls from initialising the default app twice.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, for ten
     * seconds at most.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each step moves the looper clock 20 ms and sleeps 20 ms of real time, so background
        // network threads move on too; about 500 steps fit in the ten seconds before false is
        // returned.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every shown TextView with a text under the view.
     */
    public static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        // Hidden views and empty texts are left out, and a view comes before its children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        // The ViewGroup check is part of the loop condition, so a plain view has no children to
        // visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }

    /**
     * The shown TextView with this text, or null.
     */
    public static TextView find(View view, String text) {
        // Returns the first match in the same depth-first order, so duplicates after it are never
        // returned.
        for (TextView textView : textViews(view)) {
            if (textView.getText().toString().equals(text)) {
                return textView;
            }
        }
        return null;
    }

    /**
     * POSTs a LiveScore to the stand-in, which stores it and broadcasts it.
     */
    public static void postScore(String json) throws IOException {
        // The body is sent as UTF-8, and any status other than 200 throws with that code.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:3000/broadcastScore").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("broadcastScore answered " + connection.getResponseCode());
        }
    }
}
