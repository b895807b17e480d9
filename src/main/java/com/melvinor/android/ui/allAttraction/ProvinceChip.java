package com.melvinor.android.ui.allAttraction;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Chip entry that holds an integer id and a label: getId() returns the id, getLabel() the label,
 * and the rest return null.
 */
public class ProvinceChip implements com.pchmn.materialchips.model.ChipInterface {
    private int id;
    private String label;

    public ProvinceChip(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public Uri getAvatarUri() {
        return null;
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getInfo() {
        return null;
    }
}
