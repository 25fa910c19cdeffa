/*
 * Shows an exit screen with a banner ad, a native ad and three tappable text views: one closes
 * this screen, one opens MainActivity and then closes this screen, and one shares a plain-text
 * message through the system chooser. Both ads are requested in onCreate right after the three
 * views are looked up and before any listener is set.
 */
package com.apps.newcook.subjirecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class ExitActivity extends Activity {
    TextView img1, img2, img3;
    AdView bad;
    NativeExpressAdView nad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);

        img1 = findViewById(R.id.exaimg1);
        img2 = findViewById(R.id.exaimg2);
        img3 = findViewById(R.id.share);
        requestForBannerAd();
        requestfornativeAd();
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this activity finishes, so whatever screen lies beneath it on the back
                // stack comes forward again.
                finish();
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MainActivity is started before finishing, so the user lands on the main
                // list rather than on the screen that was below.
                Intent main = new Intent(ExitActivity.this, MainActivity.class);
                startActivity(main);
                finish();
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The app's own package name is appended to the message, so the shared link always
                // names whichever package is running this code.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, " The Best Free Recipes . Download the Applications Click on Below Link  \n\n"+ " https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser makes the user pick a target app on every share, titled "Share via".
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    private void requestfornativeAd() {
        MobileAds.initialize(this, getResources().getString(R.string.Native));
        // The view with id adView1 must exist in exit_activity, because loadAd is called on the
        // lookup result with no null check.
        nad = findViewById(R.id.adView1);
        // Create an ad request.
        AdRequest request = new AdRequest.Builder()

                .build();

// Start loading the ad.
        nad.loadAd(request);

    }

    private void requestForBannerAd() {
        MobileAds.initialize(this, getResources().getString(R.string.Banner));
        bad = findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest.Builder().build();
        bad.loadAd(adRequest);


    }
}
