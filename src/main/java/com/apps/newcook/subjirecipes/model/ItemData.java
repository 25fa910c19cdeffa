/*
 * Holds one row's item name and image name as plain strings, both null until their setters are
 * called.
 */
package com.apps.newcook.subjirecipes.model;

public class ItemData {
    String images;
    String item;



    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
