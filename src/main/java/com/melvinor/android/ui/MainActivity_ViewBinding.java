/*
 * Binds the six annotated view fields of MainActivity from a source view and clears them again on
 * unbind. The constructor resolves each id with a required lookup that fails when the view is
 * missing or of the wrong type. Whichever layout is set just before binding must therefore contain
 * all six views.
 */
package com.melvinor.android.ui;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.viewpager.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutLingaul = Utils.findRequiredViewAsType(source, R.id.layoutLingaul, "field 'layoutLingaul'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  /**
   * Clearing the target reference first makes a second unbind throw instead of nulling the fields
   * again. Afterwards the activity's bound view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
    target.myToolbar = null;
    target.drawerLayout = null;
    target.layoutLingaul = null;
    target.navigationView = null;
    target.viewpager = null;
  }
}
