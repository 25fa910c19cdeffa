/*
 * Shares one database handle: callers get the single instance, call open() to get a writable
 * database from DatabaseOpenHelper, run the query methods, then call close(). Each query reads the
 * sabji table, copies the rows into a new list and closes its cursor, so results stay usable after
 * close().
 */
package com.apps.newcook.subjirecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apps.newcook.subjirecipes.model.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over DatabaseOpenHelper that runs the recipe queries on the sabji table.
 */
public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Created on the first call; later calls ignore their context argument and return the same
     * object.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        this.database.close();
    }

    public List<ItemData> getitems() {
        List<ItemData> list = new ArrayList<>();
        // Columns are read by position, so index 0 is item and 1 is images; row order is whatever
        // SQLite returns, as there is no ORDER BY.
        Cursor cursor = database.rawQuery("SELECT item, images FROM sabji", null);
        while (cursor.moveToNext()) {
            ItemData data = new ItemData();
            data.setItem(cursor.getString(0));
            data.setImages(cursor.getString(1));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    public List<String> getingredient(String item) {
        return getcolumn("ingredient", item);
    }

    public List<String> getprepartion(String item) {
        return getcolumn("preparation", item);
    }

    public List<String> getimage(String item) {
        return getcolumn("images", item);
    }

    // One entry per row whose item is the given name.
    private List<String> getcolumn(String column, String item) {
        List<String> list = new ArrayList<>();
        // Only the column name is spliced into the SQL; the item value is bound to the
        // placeholder, so it is compared as one literal string.
        Cursor cursor = database.rawQuery("SELECT " + column + " FROM sabji WHERE item = ?", new String[]{item});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
