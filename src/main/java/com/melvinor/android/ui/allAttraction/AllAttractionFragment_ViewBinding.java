/*
 * Binds the filter and list views of the attraction fragment from an inflated layout, and later
 * clears them. The constructor looks up each view id under the given root and assigns it to the
 * matching fragment field. unbind nulls all of those fields, so the fragment stops holding the
 * views.
 */
package com.melvinor.android.ui.allAttraction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chuross.library.ExpandableLayout;
import com.pchmn.materialchips.ChipsInput;
import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class AllAttractionFragment_ViewBinding implements Unbinder {
    private AllAttractionFragment target;

    public AllAttractionFragment_ViewBinding(AllAttractionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or if the view there
        // is not of the stated class. The quoted string names the field in that error.
        target.rvAllAttraction = Utils.findRequiredViewAsType(source, R.id.rvAllAttraction, "field 'rvAllAttraction'", EndlessLinearLayoutRecyclerview.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        // Country, province and city are bound as chips inputs, not plain text fields, so they
        // hold chip entries rather than typed text.
        target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", ChipsInput.class);
        target.edtProvince = Utils.findRequiredViewAsType(source, R.id.edtProvince, "field 'edtProvince'", ChipsInput.class);
        target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", ChipsInput.class);
        target.edtPassion = Utils.findRequiredViewAsType(source, R.id.edtPassion, "field 'edtPassion'", EditText.class);
        target.edtType = Utils.findRequiredViewAsType(source, R.id.edtType, "field 'edtType'", EditText.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", Button.class);
        target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandableLayout.class);
        target.imgExpand = Utils.findRequiredViewAsType(source, R.id.imgExpand, "field 'imgExpand'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllAttractionFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllAttraction = null;
        target.loadinglayout = null;
        target.edtName = null;
        target.edtCountry = null;
        target.edtProvince = null;
        target.edtCity = null;
        target.edtPassion = null;
        target.edtType = null;
        target.btnFilter = null;
        target.expandLayout = null;
        target.imgExpand = null;
    }
}
