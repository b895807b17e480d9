// Stand-in for material-chips-input's ChipInterface (com.pchmn.materialchips, not served): what a chip shows and the id it stands for.
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
