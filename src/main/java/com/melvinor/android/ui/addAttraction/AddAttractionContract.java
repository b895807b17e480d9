/*
 * Declares the add-attraction view type, adding nothing beyond IPresenter typed to itself.
 */
package com.melvinor.android.ui.addAttraction;

import com.melvinor.android.utils.bases.IPresenter;

public interface AddAttractionContract {

	interface AddAttractionView extends IPresenter<AddAttractionView> {


	}

}
