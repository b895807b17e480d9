/*
 * Plan screen with a toolbar, tabs and a ViewPager. The pager holds a root page built from the
 * intent's extras, a quick-view FastFragment and, only when the extras carry no planId, a ticket
 * page. PlanFragment reports loaded plans through onPlanLoaded, which hands them to the same
 * FastFragment the pager shows. The FragmentInteractionListener methods hide the toolbar or tabs
 * and open registration, and the NavigationManager swaps fragments in R.id.container.
 */
package com.melvinor.android.ui.plan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.ui.planFast.FastFragment;
import com.melvinor.android.ui.planView.PlanFragment;
import com.melvinor.android.ui.register.RegisterFragment;
import com.melvinor.android.ui.tabs.PlanRootFragment;
import com.melvinor.android.ui.ticket.TicketFragment;
import com.melvinor.android.utils.NavigationManager;
import com.melvinor.android.utils.bases.BaseActivity;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.bases.HasNavigationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlanActivity extends BaseActivity  implements  PlanFragment.OnPlanModelListener ,
        FragmentInteractionListener, HasNavigationManager {
    private NavigationManager navigationManager;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    Fragment currentFragment;
    @BindView(R.id.myToolbar)
    Toolbar myToolbar;
    ImageView imgInbox;
    PlanPagerAdapter pagerAdapter;
    FastFragment fastFragment;
    Bundle extras;


    /**
     * Page order is fixed here: index 0 is the root page, 1 the quick view, and 2 the ticket page
     * when present, so the pager has two or three pages.
     */
    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new PlanPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(PlanRootFragment.newInstance(getIntent().getExtras()), "برنامه سفر");

        // This must be the same FastFragment instance that onPlanLoaded forwards to.
        pagerAdapter.addFragment(fastFragment, "مرور سریع");

        // requireNonNull throws NullPointerException when the intent has no extras at all, so the
        // activity must be started with some.
        if (Objects.requireNonNull(getIntent().getExtras()).getString("planId") == null)
            pagerAdapter.addFragment(TicketFragment.newInstance("plane"), "با چی برم ");

        // extras is assigned in onCreate before this method runs; calling it earlier would fail on
        // a null bundle.
        extras.putString("state", "plane");
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onPlanLoaded(PlanModel planModel) {
        fastFragment.onPlanLoaded(planModel);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);
        // Created before setupViewPager so that the pager and onPlanLoaded share one instance.
        // After a restart the pager shows the quick view it restored, so that one is kept.
        fastFragment = new FastFragment();
        for (Fragment restored : getSupportFragmentManager().getFragments())
            if (restored instanceof FastFragment) fastFragment = (FastFragment) restored;
        // Fragments opened through provideNavigationManager go into R.id.container, apart from the
        // pager's pages.
        navigationManager = new NavigationManager(getSupportFragmentManager(), R.id.container);
        setSupportActionBar(myToolbar);
        ((MelvinorApplication) getApplicationContext()).getAppComponent().planActivityComponent()
                .inject(this);
        // Read before setupViewPager, which writes the "state" key into this bundle.
        extras = getIntent().getExtras();
        extras.putString("fragment","planner");
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        imgInbox = myToolbar.findViewById(R.id.imgInbox);
        imgInbox.setVisibility(View.GONE);
        // Called after setupViewPager has set the adapter, so one tab is made per page, titled
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // With at most three pages, any page is within two positions of the current one, so a
        // limit of 3 keeps every page created while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back_menu, menu);
        // Returning true makes the inflated back menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.back) {
            onBackPressed();

        }

        // Returns true for every item, so no selection is passed on to the superclass handler.
        return true;
    }

    @Override
    public NavigationManager provideNavigationManager() {
        // Null until onCreate has built it.
        return navigationManager;

    }

    @Override
    public void setBottomBarHide(boolean isHide) {
        // The bottom bar in this activity is the tab strip.
        tabLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);

    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;


    }


    @Override
    public void setToolbarHide(boolean isHide) {
        myToolbar.setVisibility(isHide ? View.GONE : View.VISIBLE);

    }

    @Override
    public void showRegister(boolean isHide) {
        // Only true opens RegisterFragment; false does nothing.
        if (isHide)

            navigationManager.openFragment(RegisterFragment.newInstance(), true);
    }

    class PlanPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists: addFragment appends to both, so index i in each
         * refers to the same page.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public PlanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int postion) {

            // Returns the stored instance; FragmentPagerAdapter asks for it only when the fragment
            // manager has no fragment for that position yet.
            return fragments.get(postion);
        }

        public void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {

            // No notifyDataSetChanged is called, so all pages must be added before the adapter is
            // set, as setupViewPager does.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }



}
