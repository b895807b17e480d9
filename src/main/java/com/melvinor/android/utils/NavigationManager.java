package com.melvinor.android.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.melvinor.android.utils.bases.BaseFragment;

/**
 * Opens screens in one container view through one fragment manager. The container can be moved
 * (each tab has its own), while the back stack stays the manager's single stack, so popping
 * always undoes the last screen opened, whichever container it went to.
 */
public class NavigationManager {

   private final FragmentManager fragmentManager;
   private int containerId;

   public NavigationManager(FragmentManager fragmentManager, int containerId) {
      this.fragmentManager = fragmentManager;
      this.containerId = containerId;
   }

   /**
    * Later screens open in this container. Nothing already shown is moved.
    */
   public void setContainer(int containerId) {
      this.containerId = containerId;
   }

   /**
    * Replaces what the current container shows. With addToBackStack, a back press brings the
    * previous screen back.
    */
   public void openFragment(Fragment fragment, boolean addToBackStack) {
      FragmentTransaction transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment);
      if (addToBackStack) {
         transaction.addToBackStack(null);
      }
      transaction.commit();
   }

   /**
    * Same as openFragment, with sharedElement handed to the new screen's shared element
    * transition. A view without a transition name gets one, since the transaction needs it.
    */
   public void openFragmentWithSharedElement(Fragment fragment, boolean addToBackStack, View sharedElement) {
      if (ViewCompat.getTransitionName(sharedElement) == null) {
         ViewCompat.setTransitionName(sharedElement, "shared_element");
      }
      FragmentTransaction transaction = fragmentManager.beginTransaction()
            .addSharedElement(sharedElement, ViewCompat.getTransitionName(sharedElement))
            .replace(containerId, fragment);
      if (addToBackStack) {
         transaction.addToBackStack(null);
      }
      transaction.commit();
   }

   /**
    * Shows fragment as the bottom screen of the current container: it is not put on the back
    * stack, so back never removes it. The stack itself is left alone, since the tabs share it
    * and every tab opens its root this way when it is created.
    */
   public void openAsRoot(Fragment fragment) {
      openFragment(fragment, false);
   }

   /**
    * Pops every screen on the back stack, leaving only the roots.
    */
   public void popEveryFragment() {
      if (fragmentManager.getBackStackEntryCount() > 0) {
         fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
               FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
   }

   /**
    * One step back: the screen in the current container may handle it itself (BaseFragment's
    * onBackPressed), otherwise the last screen opened is popped. Returns false when there was
    * nothing to do, so the caller can leave or warn.
    */
   public boolean navigateBack() {
      Fragment current = fragmentManager.findFragmentById(containerId);
      if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
         return true;
      }
      if (fragmentManager.getBackStackEntryCount() == 0) {
         return false;
      }
      fragmentManager.popBackStackImmediate();
      return true;
   }

   /**
    * True when at most one screen is stacked over the roots, that is when the root is showing or
    * will be after the next back press.
    */
   public boolean isRootFragmentVisible() {
      return fragmentManager.getBackStackEntryCount() <= 1;
   }
}
