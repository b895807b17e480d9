/*
 * Callbacks on the host through which fragments change the host's current fragment and whether its
 * toolbar and bottom bar are shown.
 */
package com.melvinor.android.utils.bases;

import android.support.v4.app.Fragment;

public interface FragmentInteractionListener {
   void setCurrentFragment(Fragment fragment);

   void setToolbarHide(boolean isHide);

   void setBottomBarHide(boolean isHide);

   void showRegister(boolean signUp);
}
