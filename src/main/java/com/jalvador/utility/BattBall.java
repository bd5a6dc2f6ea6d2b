/*
 * Application subclass that creates a Socket.IO client for SOCKET_URL while the application object
 * is being constructed. It exposes itself and a private SharedPreferences file through a static
 * instance. The socket exists before onCreate, but instance and preferences are set only in
 * onCreate, so getInstance returns null until then.
 */
package com.jalvador.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class BattBall extends MultiDexApplication {
    /**
     * The socket server: the stand-in of stubs/ on this machine.
     */
    public static final String SOCKET_URL = "http://localhost:3000";
    public static BattBall instance;
    public SharedPreferences preferences;
    public static synchronized BattBall getInstance() {
        return instance;
    }
    public final Socket socket;

    public BattBall() {
        try {
            // IO.socket only parses the URL here. A malformed URL surfaces as URISyntaxException,
            // which is rethrown unchecked because the final field must be assigned.
            socket = IO.socket(SOCKET_URL);
            socket.emit("CONNECTION_REQUEST", new JSONObject());

            socket.on("CONNECTION_ESTABLISHED", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    // Logs the socket id once the server sends CONNECTION_ESTABLISHED.
                    Log.e("ConnectionEstablished ", "" + socket.id());
                }
            });
            socket.connect();

        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        preferences = getApplicationContext().getSharedPreferences("com.batball.pref", Context.MODE_PRIVATE);
    }
}
