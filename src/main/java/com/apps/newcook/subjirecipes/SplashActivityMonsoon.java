/*
 * Shows the splash screen with a banner ad and a native ad, then opens MainActivity and finishes
 * itself after 3010 ms. The single moveToMain runnable is kept in a field, so onStop can cancel it
 * and onRestart can post it again, which restarts the full 3010 ms wait.
 */
package com.apps.newcook.subjirecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class SplashActivityMonsoon extends Activity {
    ImageView img1;
    AdView ad1;
    NativeExpressAdView nad;
    Handler handler = new Handler();
    /**
     * Assigned inside the first postDelayed call; onStop and onRestart depend on it being that
     * same object.
     */
    Runnable moveToMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        img1 = findViewById(R.id.spaimg1);
        requestForBannerAd();
        requestfornativeAd();
        // The posted task is removed when the user leaves sooner, and posted again on return.
        handler.postDelayed(moveToMain = new Runnable() {
            @Override
            public void run() {
                Intent move = new Intent(SplashActivityMonsoon.this, MainActivity.class);
                startActivity(move);
                // Finishing takes the splash off the back stack, so pressing Back in MainActivity
                // does not return here.
                finish();
            }
        }, 3010);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The lifecycle calls onRestart only after onStop, and onStop has already removed the
        // earlier post, so at most one copy is ever pending.
        handler.postDelayed(moveToMain, 3010);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(moveToMain);
        super.onStop();
    }

    private void requestfornativeAd() {
        MobileAds.initialize(this,  "YOUR_NATIVE_AD_UNIT_ID");
        nad = findViewById(R.id.adView1);
        // Create an ad request.
        AdRequest request = new AdRequest.Builder()
                .build();

// Start loading the ad.
        nad.loadAd(request);

    }

    private void requestForBannerAd() {
        MobileAds.initialize(this, "YOUR_BANNER_AD_UNIT_ID");

        ad1 = findViewById(R.id.adView0);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        ad1.loadAd(adRequest1);

    }
}
