package com.priletro.battery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import app.startup.SplashRedirect;

/**
 * The launcher. It has no layout of its own: once created it hands over to SplashRedirect, which
 * opens the guide or the index screen and closes this one.
 */
public class StartPagerAct extends AppCompatActivity {

    /**
     * The activity itself, set in onCreate. It is null until onCreate has run.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Posted, so the redirect runs after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new SplashRedirect(this));
    }
}
