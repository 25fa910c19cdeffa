/*
 * Shows the recipe list: onCreate opens the shared DatabaseAccess, hands every item name and image
 * to a vertical RecyclerView adapter, then closes the database, which the adapter no longer needs
 * because getitems() returned copied rows.
 */
package com.apps.newcook.subjirecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.apps.newcook.subjirecipes.adapter.MainAdapterRecyclerView;

/**
 * Lists every recipe of the database; Back opens ExitActivity.
 */
public class MainActivity extends Activity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerview);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MainAdapterRecyclerView(this, databaseAccess.getitems()));
        databaseAccess.close();
    }

    @Override
    public void onBackPressed() {
        // Back starts ExitActivity and finishes this screen, so if ExitActivity later starts
        // MainActivity the list is rebuilt from the database.
        Intent exit = new Intent(MainActivity.this, ExitActivity.class);
        startActivity(exit);
        finish();
    }
}
