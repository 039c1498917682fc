/*
 * Shows the splash layout for two seconds, then opens First_Activity. On creation it copies the
 * adview table from AdDatabaseHelper into the static AdConfig fields. It then builds a request
 * queue with a disk cache in the volley cache subfolder. It enqueues one string request to the ad
 * endpoint with this package name as pkg, using SplashListener and SplashStringListener, both
 * built on this activity, as its listeners. refreshAdConfig lets code outside the class re-read
 * the table through a given activity.
 */
package com.Quavotia.IPc.loveedge;

import a.b.k.h;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import app.ads.SplashListener;
import app.ads.SplashStringListener;
import app.data.AdConfig;
import app.data.AdDatabaseHelper;
import b.b.b.j;
import b.b.b.n;
import b.b.b.o;
import b.b.b.v.d_2;
import b.b.b.v.f;

import com.Quavotia.IPc.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class Splash_Activity
    extends h {
    public AdDatabaseHelper dbHelper;
    public Timer timer;

    public static void refreshAdConfig(Splash_Activity activity) {
        activity.loadAdConfig();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splahs_activity);
        this.dbHelper = new AdDatabaseHelper(this);
        loadAdConfig();

        b.b.b.v.b_2 network = new b.b.b.v.b_2(new f());

        File cacheDir = new File(getCacheDir(), "volley");

        o queue = new o(new d_2(cacheDir), network);

        // Stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
        if (queue.i != null) {
            queue.i.e = true;
            queue.i.interrupt();
        }

        int index;
        for (index = 0; index < queue.h.length; ++index) {
            j networkDispatcher = queue.h[index];
            if (networkDispatcher != null) {
                networkDispatcher.e = true;
                networkDispatcher.interrupt();
            }
        }

        queue.i = new b.b.b.d_2(queue.c, queue.d, queue.e, queue.g);
        queue.i.start();

        // Every slot of queue.h is refilled, so the number of network dispatchers equals the
        // length of that array.
        for (index = 0; index < queue.h.length; ++index) {
            j networkDispatcher = new j(queue.d, queue.f, queue.e, queue.g);
            queue.h[index] = networkDispatcher;
            networkDispatcher.start();
        }

        n stringRequest = new b.b.b.v.h(1, "http://ads.example/vidvd/advertise_id/udi.php?pkg=" + getPackageName(), new SplashListener(this), new SplashStringListener(this));

        // The request is bound to the queue and recorded in queue.b under that set's own lock. It
        // is then numbered from the queue's atomic counter before being routed.
        stringRequest.h = queue;
        synchronized (queue.b) {
            queue.b.add(stringRequest);
        }

        stringRequest.g = queue.a.incrementAndGet();
        stringRequest.a("add-to-queue");

        // When i_3 is false, the request goes to queue.d, which the dispatchers in queue.h were
        // built on. Otherwise it goes to queue.c, which among the dispatchers only queue.i was
        // given.
        if (!stringRequest.i_3) {
            queue.d.add(stringRequest);
        } else {
            queue.c.add(stringRequest);
        }
        this.timer = new Timer();
        // Timer tasks run on the timer's own thread, so the switch to First_Activity is posted
        // back to the UI thread.
        this.timer.schedule(new TimerTask() {
                                public void run() {
                                    Splash_Activity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Intent intent = new Intent(Splash_Activity.this, First_Activity.class);
                                            Splash_Activity.this.startActivity(intent);
                                            Splash_Activity.this.finish();
                                        }
                                    });
                                }
                            }, 2000L);
    }

    @Override
    public void onDestroy() {
        // Leaving the splash early cancels the switch to First_Activity.
        this.timer.cancel();
        super.onDestroy();
    }

    public final void loadAdConfig() {
        // Every row overwrites the same static fields, so after the loop AdConfig holds the last
        // row's nine columns. An empty table leaves the previous values untouched.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            AdConfig.adviewColumn0 = cursor.getString(0);
            AdConfig.adviewColumn1 = cursor.getString(1);
            AdConfig.adviewColumn2 = cursor.getString(2);
            AdConfig.adviewColumn3 = cursor.getString(3);
            AdConfig.adviewColumn4 = cursor.getString(4);
            AdConfig.adviewColumn5 = cursor.getString(5);
            AdConfig.adviewColumn6 = cursor.getString(6);
            AdConfig.adviewColumn7 = cursor.getString(7);
            AdConfig.adviewColumn8 = cursor.getString(8);
        }
        cursor.close();
    }
}
