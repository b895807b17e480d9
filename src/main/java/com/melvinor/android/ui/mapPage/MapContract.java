/*
 * Declares the map page's MVP pair: a view that can display a NearBy result set, plus a presenter
 * marker type.
 */
package com.melvinor.android.ui.mapPage;

import com.melvinor.android.pojo.NearBy;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

/**
 * MVP Contract
 *
 */
public interface MapContract {

    interface MapContractView extends IView<IPresenter> {
        void showAttractions(NearBy nearBy);
    }

    interface MapContractPresenter extends IPresenter {

    }
}
