/*
 * Shows one recipe named by the "item" extra. It opens the database, reads that item's image name,
 * ingredients and preparation as string lists, shows them, and closes the database at the end of
 * onCreate. An interstitial ad is loaded and reloaded after each close, and one delayed task tries
 * to show it once. Two banners and a native ad are also requested, and the back button opens
 * MainActivity and then finishes this page.
 */
package com.apps.newcook.subjirecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class ItemViewActivity extends Activity {

    ImageView btn, img;
    String item, ing, ing1;
    List<String> images;
    List<String> ingredients;
    List<String> preparation;
    TextView tv1,tv2;
    private InterstitialAd mInterstitialAd;
    AdView bad2,bad1;
    NativeExpressAdView nad;
    /**
     * Created during field initialisation on the main thread, so posted tasks run on the UI thread
     * and may touch the interstitial.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_view_activity);
        btn = findViewById(R.id.item_back);
        img = findViewById(R.id.imageview1);
        tv1 = findViewById(R.id.male1);
        tv2 = findViewById(R.id.male2);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // The same helper instance is opened here and closed at the end of onCreate, so every
        // query must run between these two calls.
        databaseAccess.open();
        // mInterstitialAd is assigned further down in onCreate, well before the 3010 ms delay
        // fires. The ad shows only if it finished loading within that time; otherwise nothing is
        // shown. The task is removed when this page is destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        },3010);
        requestForfullads();
        requestfornativeAd();
        requestForBannerAd();
        // The list adapter puts the tapped row's item name under this key.
        item = getIntent().getStringExtra("item");
        ingredients = databaseAccess.getingredient(item);
        preparation = databaseAccess.getprepartion(item);
        images = databaseAccess.getimage(item);
        // List.toString wraps the elements in square brackets and joins them with ", ", so ["x"]
        // becomes "[x]" and two entries appear comma-separated in the text views.
        String image = images.toString();
        ing = ingredients.toString();
        ing1 = preparation.toString();
        // strip the surrounding brackets added by List.toString() to get the drawable name
        int id = getResources().getIdentifier(image.replaceAll("^\\[|\\]$", ""), "drawable", this.getPackageName());
        // getIdentifier returns 0 when no drawable matches, for example when the list held two
        // names and the stripped text is "a, b".
        img.setImageResource(id);
        tv1.setText(ing);
        tv2.setText(ing1);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // A new MainActivity is started rather than returning to one that may
                        // already be below.
                        Intent itemmove=new Intent(ItemViewActivity.this,MainActivity.class);
                        startActivity(itemmove);
                        finish();
            }
        });
        databaseAccess.close();
    }
    private void requestfornativeAd() {
        MobileAds.initialize(this, getResources().getString(R.string.Native));
        nad = findViewById(R.id.adView3);
        // Create an ad request.
        AdRequest request = new AdRequest.Builder()
                .build();

// Start loading the ad.
        nad.loadAd(request);

    }

    private void requestForBannerAd() {
        MobileAds.initialize(this,  getResources().getString(R.string.Banner));
        bad2 = findViewById(R.id.adView1);
        bad1 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        bad2.loadAd(adRequest);
        bad1.loadAd(adRequest);


    }
    private void requestForfullads()
    {
        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading a fresh ad after each close keeps one ready, but only the single delayed
                // task shows an ad, so a reloaded ad is never shown again on this page.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message on this handler, not just the one posted
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
