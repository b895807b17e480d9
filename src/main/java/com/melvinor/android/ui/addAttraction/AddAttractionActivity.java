/*
 * Hosts a three-page pager for adding an attraction: a fields page, a map page for picking a
 * location and an image page. The inner adapter builds each page when the pager asks for it. The
 * back key moves the pager back one page at a time and leaves the activity only from the first
 * page. The static attractionId is read when the image page is built, so the image page gets
 * whatever value the field holds at that moment.
 */
package com.melvinor.android.ui.addAttraction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.melvinor.android.R;
import com.melvinor.android.ui.addAttraction.addField.AddFieldAttraction;
import com.melvinor.android.ui.addAttraction.addimage.AddImageAttraction;
import com.melvinor.android.ui.addAttraction.selectLocation.SelectMapFragment;
import com.melvinor.android.utils.NavigationManager;
import com.melvinor.android.utils.bases.BaseActivity;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.bases.HasNavigationManager;

public class AddAttractionActivity extends BaseActivity implements AddAttractionContract.AddAttractionView,
        HasNavigationManager, FragmentInteractionListener {

    /**
     * Static, so one value is shared by every instance of this activity; the adapter reads it
     * whenever it builds the image page.
     */
    public static int attractionId;

    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_attraction);
        viewPager = findViewById(R.id.viewPager);
        // The adapter is given the support fragment manager, so the page fragments belong to this
        // activity's fragment manager.
        viewPager.setAdapter(new AttractionPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onViewAttached(AddAttractionContract.AddAttractionView view) {
        setView(view);
    }

    public void setView(AddAttractionContract.AddAttractionView view) {

    }

    @Override
    public NavigationManager provideNavigationManager() {
        return null;
    }

    @Override
    public void showRegister(boolean isAlreadyLogin) {

    }


    @Override
    public void setToolbarHide(boolean b) {

    }

    @Override
    public void setBottomBarHide(boolean b) {

    }

    @Override
    public void setCurrentFragment(Fragment fragment) {

    }

    @Override
    public void unsubscribe() {

    }


    private class AttractionPagerAdapter extends FragmentPagerAdapter {

        public AttractionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh bundle is made on each call, with mode set to "add"; only the fields page at
            // position 0 receives it.
            Bundle bundle = new Bundle();
            bundle.putString("mode","add");
            switch (position) {
                case 0:
                    return AddFieldAttraction.newInstance(bundle);
                case 1:
                    return new SelectMapFragment();
                case 2:
                    return AddImageAttraction.newInstance(
                            "add", attractionId);
                // Any position past 2 also yields an image page, though getCount keeps the pager
                // to positions 0, 1 and 2.
                default:
                    return AddImageAttraction.newInstance("add", attractionId);
            }
        }

        @Override
        public int getCount() {
            // Fixes the pager at three pages, which the back handling below relies on when it
            // checks for positions 2 and 1.
            return 3;
        }
    }

    @Override
    public void onBackPressed() {
        // step back one page before leaving the activity
        if(viewPager.getCurrentItem() == 2){
            viewPager.setCurrentItem(1);
        }else if (viewPager.getCurrentItem() == 1){
            viewPager.setCurrentItem(0);
        }else {
            // Reached only on page 0. From page 2, one press goes to page 1, a second press goes
            // to page 0, and a third press falls through to the default back behaviour.
            super.onBackPressed();

        }
    }
}
