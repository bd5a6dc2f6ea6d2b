package com.jalvador.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import d3.a_2;

import j3.b_2;
import j3.l_2;
import j3.n_2;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class BattBall extends MultiDexApplication {
    /**
     * This stays null until onCreate runs, so getInstance returns null before that point.
     */
    public static BattBall instance;
    public SharedPreferences preferences;
    public static synchronized BattBall getInstance() {
        return instance;
    }
    public final l_2 socket;

    /**
     * The constructor runs before onCreate, so the socket is set up before instance and
     * preferences are assigned.
     */
    public BattBall() {
        try {
            socket = b_2.a();
            socket.a("CONNECTION_REQUEST", new JSONObject());

            socket.e("CONNECTION_ESTABLISHED", new a_2.a_3() {
                @Override
                public void a(Object... objects) {
                    Log.e("ConnectionEstablished ", "" + socket.b);
                }
            });
            l3.a_2.a(new n_2(socket));

        } catch (URISyntaxException e) {
            // Wrapping the exception makes a bad socket URI stop the application from starting,
            // because the final socket field cannot stay unassigned.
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
