package com.melvinor.android.utils.bases;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.melvinor.android.utils.NavigationManager;

/**
 * Base of the app's screens. The navigation manager comes from the host activity when it
 * implements HasNavigationManager (MainActivity, PlanActivity, AddAttractionActivity), so every
 * screen, nested or not, opens the next one through the activity's manager.
 */
public class BaseFragment extends Fragment {

   private NavigationManager navigationManager;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof HasNavigationManager) {
         navigationManager = ((HasNavigationManager) context).provideNavigationManager();
      }
   }

   /**
    * A fragment that its activity restores is attached before the activity has made its manager,
    * so the manager is asked for again here while it is missing.
    */
   public NavigationManager getNavigationManager() {
      if (navigationManager == null && getActivity() instanceof HasNavigationManager) {
         navigationManager = ((HasNavigationManager) getActivity()).provideNavigationManager();
      }
      return navigationManager;
   }

   public void setNavigationManagerInner(NavigationManager navigationManager) {
      this.navigationManager = navigationManager;
   }

   /**
    * Called by NavigationManager.navigateBack while this screen shows. Returning true means the
    * press was used here and nothing is popped.
    */
   public boolean onBackPressed() {
      return false;
   }
}
