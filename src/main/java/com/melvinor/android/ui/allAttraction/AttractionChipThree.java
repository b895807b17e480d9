package com.melvinor.android.ui.allAttraction;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Chip entry that holds an integer id and a label: a() returns the id, d() the label, and the rest
 * return null.
 */
public class AttractionChipThree implements com.pchmn.materialchips.b.a_2 {
    private int id;
    private String label;

    public AttractionChipThree(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public Object a() {
        return id;
    }

    @Override
    public Uri b() {
        return null;
    }

    @Override
    public Drawable c() {
        return null;
    }

    @Override
    public String d() {
        return label;
    }

    @Override
    public String e() {
        return null;
    }
}
