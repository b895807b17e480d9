/*
 * Hosts the main screen: a drawer, a toolbar whose layout differs between left-to-right and
 * right-to-left locales, and a bottom navigation bar that drives a four-page pager of tab root
 * fragments. onCreate injects dependencies, binds views, wires listeners and creates the
 * NavigationManager before it builds the pager. Each tab selection then points that manager at the
 * chosen tab's container, so later openFragment calls land inside that tab. Child fragments call
 * back through the listener interfaces to hide the toolbar or the bottom bar. Between onStart and
 * onStop the activity listens on the event bus to refresh inbox and login state, and the back
 * button, drawer and options menu share the showBackMenu flag and the manager's stack.
 */
package com.melvinor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.AppSetupInteractor;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.services.bus.MessageEvent;
import com.melvinor.android.ui.tabs.MapRootFragment;
import com.melvinor.android.ui.tabs.PlannerRootFragment;
import com.melvinor.android.ui.tabs.PostRootFragment;
import com.melvinor.android.ui.tabs.UserRootFragment;
import com.melvinor.android.ui.about.AboutFragment;
import com.melvinor.android.ui.notification.NotificationFragment;
import com.melvinor.android.ui.planner.PlannerFragment;
import com.melvinor.android.ui.profile.ProfileFragment;
import com.melvinor.android.ui.register.RegisterFragment;
import com.melvinor.android.ui.splash.SplashActivity;
import com.melvinor.android.ui.travel.TravelFragment;
import com.melvinor.android.utils.NavigationManager;
import com.melvinor.android.utils.RealPathUtil;
import com.melvinor.android.utils.bases.BaseActivity;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.bases.HasNavigationManager;
import com.melvinor.android.utils.customviews.viewpager.CustomViewPager;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.melvinor.android.utils.Utility.forceLocale;
import static com.melvinor.android.utils.Utility.isLeftToRight;
import static com.melvinor.android.utils.Utility.setMargins;
import static com.melvinor.android.utils.customviews.BottomNavigationViewHelper.disableShiftMode;

public class MainActivity extends BaseActivity
    implements BottomNavigationView.OnNavigationItemSelectedListener, PlannerFragment.PlannerListener,
    TravelFragment.TravelFragmentListener, FragmentInteractionListener,
    HasNavigationManager {


    @BindView(R.id.myToolbar)
    Toolbar myToolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    TextView usernameText;
    TextView fullNameText;

    ImageView popupImage;

    CircleImageView profileImage;
    ImageView toolbarLogo;
    ImageView inboxImage;
    ImageView searchImage;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Bottom bar item checked by the last page change. It is null until the first onPageSelected,
     * and while it is null that method unchecks item 0 instead.
     */
    MenuItem selectedMenuItem;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    /**
     * Created in onCreate with the general container and re-pointed at a tab container on each tab
     * selection; fragments reach it through provideNavigationManager.
     */
    public NavigationManager navigationManager;
    @Inject
    PreferenceStore sessionManager;
    Menu optionsMenu;
    @Inject
    AppSetupInteractor interactor;
    @Inject
    Picasso picasso;
    @BindView(R.id.layoutLingaul)
    LinearLayout layoutLingaul;
    ImageView inboxReceiveImage;
    LinearLayout enLangLayout;
    LinearLayout faLangLayout;
    /**
     * While true, right-to-left layouts inflate the back menu instead of the search menu.
     * setBottomBarHide sets it, and it is cleared once a root fragment is visible again.
     */
    boolean showBackMenu = false;
    FrameLayout profileImageLayout;
    /**
     * Static, so it is shared by all instances and survives activity recreation. It starts at 0,
     * so the first press never counts as a double press.
     */
    private static long lastBackPressTime;
    /**
     * Set in onCreate, before onStart registers on the bus, so it exists when receivedMessage
     * swaps the user tab.
     */
    MainPagerAdapter pagerAdapter;
    Fragment currentFragment;

    /**
     * Builds a new popup anchored on popupImage each time it is shown. Its edit-profile and logout
     * items behave as the drawer items with the same ids do.
     */
    private void showPopupMenu(){
        PopupMenu menu = new PopupMenu(MainActivity.this, popupImage);
        menu.getMenuInflater().inflate(R.menu.popup_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.mnu_editProfile: {
                        // Closes the drawer edge that matches the layout direction: start for
                        // left-to-right, end otherwise.
                        if (isLeftToRight(getApplicationContext())) {
                            drawerLayout.closeDrawer(Gravity.START);
                        } else {
                            drawerLayout.closeDrawer(Gravity.END);
                        }
                        navigationManager.openFragment(ProfileFragment.newInstance(), true);

                    }
                    break;
                    case R.id.mnu_logout: {
                        // Clearing the store drops the saved session. finish removes this
                        // activity, so back cannot return to the logged-in screen after the splash
                        // screen starts.
                        sessionManager.clear();
                        startActivity(new Intent(MainActivity.this, SplashActivity.class));
                        finish();
                    }
                    break;

                }
                // Returns true for every item, so the click is marked handled even for ids not
                // listed.
                return true;
            }
        });
        menu.show();
    }


    private static void onProfileImageClick(final View view) {
    }

    /**
     * The insertion order fixes the page indices used elsewhere: 0 planner, 1 posts, 2 user, 3
     * map. These match setCurrentItem in onNavigationItemSelected and replaceFragment(2, ...) in
     * receivedMessage. onPageSelected also checks the bottom menu item at the page's index, so the
     * menu items must follow the same order.
     */
    private void setupViewPager(final ViewPager viewPager) {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(PlannerRootFragment.newInstance("travel"));
        pagerAdapter.addFragment(PostRootFragment.newInstance());
        pagerAdapter.addFragment(UserRootFragment.newInstance());
        pagerAdapter.addFragment(MapRootFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);

    }

    private void openDrawerFromToolbar(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Returns false for every item, so the navigation view does not show the tapped item as
     * selected.
     */
    private boolean onDrawerItemSelected(final MenuItem item) {
        Intent sharingIntent;
        StringBuilder share;
        switch (item.getItemId()) {
            case R.id.mnu_logout: {
                sessionManager.clear();
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
            }
            break;
            case R.id.mnu_about: {
                if (isLeftToRight(this)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                navigationManager.openFragment(AboutFragment.newInstance(), true);
            }
            break;

            case R.id.mnu_editProfile: {
                if (isLeftToRight(this)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                navigationManager.openFragment(ProfileFragment.newInstance(), true);
            }
            break;

            // Builds a plain-text send intent from fixed subject and body strings and lets the
            // user pick a target app. Any exception from building or starting it is only logged.
            case R.id.mnuShare:
                try
                {
                    sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "تورینا");
                    share = new StringBuilder();
                    share.append("\n سلام من از اپلیکیشن تورینا استفاده میکنم\n");
                    share.append("پیشنهاد می کنم تو هم نصب کن\n");
                    String sAux = share.toString();
                    sAux = sAux + "\nبرای نصب از لینک زیر استفاده کن\n\n";
                    sAux = sAux + "https://tourina.example/getapp/ \n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sharingIntent, "انتخاب برای اشتراک"));
                }
                catch(Exception e)
                {
                    Log.i("Error", e.toString());
                }
                break;
            // Opens the dialer with a fixed number filled in. ACTION_DIAL does not place the call
            // itself, so the user still has to confirm it.
            case R.id.mnuSupport:
                Uri number =   Uri.parse("tel:02100000000");
                Intent callIntent =   new Intent(Intent.ACTION_DIAL,number);
                startActivity(callIntent);
                break;
        }
        return false;
    }

    private void openDrawerForPlan(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    private void openDrawerForWall(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    private void openDrawerForUser(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    private void openDrawerForMap(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * For each tab this sets the toolbar's navigation icon, which is a drawer button in
     * left-to-right layouts, and shows the search icon only on the wall tab. It then moves the
     * pager and points the navigation manager at that tab's container. The plan, user and wall
     * cases fall through to the shared pop and return true, so the item shows as selected. The map
     * case returns false before that pop, and unknown ids return false.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_map: {
                if (isLeftToRight(this)) {
                    myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
                    myToolbar.setNavigationOnClickListener(view -> openDrawerForMap(view));
                } else {
                    // Right-to-left layouts drop the navigation icon; there the drawer is opened
                    // from the options menu, where mnu_menu opens the END edge.
                    myToolbar.setNavigationIcon(null);
                }
                searchImage.setVisibility(View.GONE);
                navigationManager.setContainer(R.id.containerMap);
                viewpager.setCurrentItem(3);
            }
            return false;
            case R.id.action_plan:
                if (isLeftToRight(this)) {
                    myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
                    myToolbar.setNavigationOnClickListener(view -> openDrawerForPlan(view));
                } else {
                    myToolbar.setNavigationIcon(null);
                }
                searchImage.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                navigationManager.setContainer(R.id.containerPlanner);

                break;
            case R.id.action_user: {
                if (isLeftToRight(this)) {
                    myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
                    myToolbar.setNavigationOnClickListener(view -> openDrawerForUser(view));
                } else {
                    myToolbar.setNavigationIcon(null);
                }
                searchImage.setVisibility(View.GONE);
                viewpager.setCurrentItem(2);
                navigationManager.setContainer(R.id.containerUser);
            }
            break;
            case R.id.action_wall: {
                if (isLeftToRight(this)) {
                    myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
                    myToolbar.setNavigationOnClickListener(view -> openDrawerForWall(view));
                }
                searchImage.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(1);
                navigationManager.setContainer(R.id.containerPost);
            }
            break;
            default:
                return false;
        }
        // Reached only by the plan, user and wall cases, after each has switched the container.
        navigationManager.popEveryFragment();
        return true;
    }

    /**
     * Handles only request code 100 with RESULT_OK and non-null data. An exception thrown while
     * resolving the Uri is caught and dropped.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100
            && resultCode == RESULT_OK
            && data != null) {
            try {
                final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (data.getData() != null) {
                    final Uri selectedImage = data.getData();
                    RealPathUtil.getPathFromUri(this, selectedImage);
                }
            } catch (final Exception e) {
            }
        }
    }


    /**
     * An open drawer is closed here, on whichever side the layout puts it. Otherwise a second
     * press within 2000 ms of the previous one goes to the default handler. For example, presses
     * at 10000 and 11500 ms pass, since 10000 + 2000 > 11500. Any other press first tries to pop
     * the current tab's stack, and if there is nothing to pop it shows the exit hint.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                if (!navigationManager.navigateBack()) {
                    Toast.makeText(getBaseContext(), getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                }
            }
            // Updated on every press that reaches this branch, including the one that exits. The
            // 2000 ms window is therefore measured from the previous press, not from when the hint
            // was shown.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Injection runs first, so sessionManager and picasso are set before any listener reads them.
     * The layout and toolbar arrangement depend on text direction. Left-to-right uses its own
     * layout, puts the profile image at the right edge with the search icon just left of it, and
     * adds a drawer button. Right-to-left only shifts the logo margin.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MelvinorApplication) getApplication()).getAppComponent().injectMainActivity(this);
        // params positions the profile image and params2 the search icon; both are applied only in
        // the left-to-right branch.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,   // عرض
            RelativeLayout.LayoutParams.WRAP_CONTENT   // ارتفاع
        );

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,   // عرض
            RelativeLayout.LayoutParams.WRAP_CONTENT   // ارتفاع
        );
        if (isLeftToRight(this)) {
            setContentView(R.layout.activity_main_en);
            // ButterKnife.bind must follow setContentView, because it looks the bound views up in
            // the inflated layout.
            ButterKnife.bind(this);
            setSupportActionBar(myToolbar);
            searchImage = myToolbar.findViewById(R.id.imgSearch);
            myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            myToolbar.setNavigationOnClickListener(view -> openDrawerFromToolbar(view));
            profileImageLayout = myToolbar.findViewById(R.id.layoutforprofileimage);
            toolbarLogo = myToolbar.findViewById(R.id.toolbar_logo);
            setMargins(toolbarLogo, 0, 0, 45, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMarginEnd(16);

            params2.addRule(RelativeLayout.LEFT_OF,R.id.layoutforprofileimage);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.setMarginEnd(16);

            searchImage.setLayoutParams(params2);
            profileImageLayout.setLayoutParams(params);


        } else {
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            setSupportActionBar(myToolbar);
            toolbarLogo = myToolbar.findViewById(R.id.toolbar_logo);
            setMargins(toolbarLogo, 45, 0, 0, 0);
        }
        // These views live in the drawer's first header layout, so they are looked up from that
        // header view.
        View navHeader = navigationView.getHeaderView(0);
        fullNameText = navHeader.findViewById(R.id.tvFullNameMenu);
        usernameText = navHeader.findViewById(R.id.tvUsernameMenu);
        profileImage = navHeader.findViewById(R.id.imgUserProfile);
        inboxImage = myToolbar.findViewById(R.id.imgInbox);
        inboxReceiveImage = myToolbar.findViewById(R.id.imgInboxRecive);
        // searchImage is looked up again here so that it is also set in the right-to-left branch,
        // which does not fetch it above.
        searchImage = myToolbar.findViewById(R.id.imgSearch);
        enLangLayout = findViewById(R.id.enLang);
        faLangLayout = findViewById(R.id.faLang);
        popupImage = navHeader.findViewById(R.id.imgPopup);
        popupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu();
            }
        });
        // The language switcher row is shown only when the store reports the app as multilingual.
        if (sessionManager.isMultilingual()) {
            layoutLingaul.setVisibility(View.VISIBLE);
        } else {
            layoutLingaul.setVisibility(View.GONE);

        }
        inboxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationManager.openFragment(NotificationFragment.newInstance(), true);
            }
        });

        // Saves the chosen language, applies it as the locale and restarts from the splash screen.
        // finish drops this activity so that it is rebuilt under the new locale.
        faLangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setLanguage("fa");
                forceLocale(MainActivity.this,sessionManager.getLanguage());
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
            }
        });

        enLangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setLanguage("en");

                forceLocale(MainActivity.this,sessionManager.getLanguage());
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
            }
        });
        // With a stored user token, the drawer shows logout and edit-profile, and the header shows
        // the user's handle, name and image. The image is loaded from a fixed base address plus
        // the stored image name. Without a token, the inbox icon is hidden.
        if (sessionManager.hasUserToken()) {
            navigationView.getMenu().findItem(R.id.mnu_logout).setVisible(true);
            navigationView.getMenu().findItem(R.id.mnu_editProfile).setVisible(true);
            usernameText.setText("@"+sessionManager.getUser().getUsername());
            fullNameText.setText(sessionManager.getUser().getFullName());
            String url = "https://tourina.example/fa-IR/image/";
            picasso.load(url + sessionManager.getUser().getImage()).into(profileImage);
            profileImage.setOnClickListener(view -> onProfileImageClick(view));
        } else {
            inboxImage.setVisibility(View.GONE);
        }
        // The popup trigger is hidden whether or not a user is logged in.
        popupImage.setVisibility(View.GONE);
        disableShiftMode(bottom_navigation);
        bottom_navigation.setOnNavigationItemSelectedListener(this);
        // The manager starts on the general container; selecting a tab switches it to that tab's
        // container.
        navigationManager = new NavigationManager(getSupportFragmentManager(), R.id.container);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Raises the navigation view above its siblings in drawing order and lays it out again, so
        // the drawer is drawn over the pager and bottom bar.
        navigationView.bringToFront();
        navigationView.requestLayout();
        navigationView.setNavigationItemSelectedListener(item -> onDrawerItemSelected(item));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }


            // Keeps the bottom bar in step with swipes. It unchecks the previous item, or item 0
            // before any page change, and checks the item at the page's index; swiping to page 3,
            // for example, checks the fourth menu item.
            @Override
            public void onPageSelected(final int position) {
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    bottom_navigation.getMenu().getItem(0).setChecked(false);
                }
                bottom_navigation.getMenu().getItem(position).setChecked(true);
                selectedMenuItem = bottom_navigation.getMenu().getItem(position);
            }
        });
        // A limit of 4 keeps all four tab pages alive while off screen, so switching tabs does not
        // destroy their fragment stacks.
        viewpager.setOffscreenPageLimit(4);
        // The adapter is set after the page listener is added and after navigationManager exists.
        setupViewPager(viewpager);

    }


    /**
     * Only right-to-left layouts inflate a menu: the back menu while showBackMenu is set,
     * otherwise the search menu. invalidateOptionsMenu calls rebuild it. The menu is kept in
     * optionsMenu, and returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!isLeftToRight(this)){
            if (showBackMenu){
                getMenuInflater().inflate(R.menu.back_menu, menu);
            }else {
                getMenuInflater().inflate(R.menu.search_menu, menu);
            }

    }
        optionsMenu = menu;
        return true;
    }



    /**
     * The back item clears showBackMenu first if the manager is already at a root fragment, then
     * delegates to onBackPressed. mnu_menu opens the drawer from the END edge used in
     * right-to-left layouts. Every item, handled or not, reports true.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.back: {
                if (navigationManager.isRootFragmentVisible()){
                    showBackMenu = false;
                    invalidateOptionsMenu();
                }
                onBackPressed();
            }
            break;
            case R.id.mnu_menu: {
                drawerLayout.openDrawer(Gravity.END);
            }
            break;


        }

        return true;
    }

    /**
     * Hiding the bottom bar also turns on the back menu. Showing the bar again turns the back menu
     * off only when a root fragment is visible, so a nested screen that restores the bar keeps its
     * back button.
     */
    @Override
    public void setBottomBarHide(final boolean hide) {
        if (hide) {
            showBackMenu = true;
            invalidateOptionsMenu();
            bottom_navigation.setVisibility(View.GONE);
        } else {
            bottom_navigation.setVisibility(View.VISIBLE);
            if (navigationManager.isRootFragmentVisible()){
                showBackMenu = false;
                invalidateOptionsMenu();
            }
        }
    }


    @Override
    public void setToolbarHide(final boolean hide) {
        if (hide) {
            myToolbar.setVisibility(View.GONE);
        } else {
            myToolbar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Registration is paired with the unregister in onStop, so receivedMessage runs only while the
     * activity is started; events posted while it is stopped do not reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Only true opens the register screen; false does nothing.
     */
    @Override
    public void showRegister(final boolean show) {
        if (show) {
            navigationManager.openFragment(RegisterFragment.newInstance(), true);
        }
    }

    @Override
    public void setCurrentFragment(final Fragment fragment) {
        currentFragment = fragment;
    }


    @Override
    public NavigationManager provideNavigationManager() {
        return navigationManager;
    }


    /**
     * Dispatches on the message text. "getMessage" shows the new-message badge. "updateMenu"
     * replaces the user tab at index 2 with a fresh root fragment and fills the drawer header and
     * menu as onCreate does for a stored token, without loading the profile image. Any other text
     * is ignored.
     */
    @Subscribe
    public void receivedMessage(final MessageEvent message) {
        switch (message.getMessage()) {
            case "getMessage":
                inboxReceiveImage.setVisibility(View.VISIBLE);
                break;

            case "updateMenu":
                pagerAdapter.replaceFragment(2,   UserRootFragment.newInstance());
                usernameText.setText("@"+sessionManager.getUser().getUsername());
                fullNameText.setText(sessionManager.getUser().getFullName());
                navigationView.getMenu().findItem(R.id.mnu_logout).setVisible(true);
                navigationView.getMenu().findItem(R.id.mnu_editProfile).setVisible(true);
                inboxImage.setVisibility(View.VISIBLE);
                break;

            default:
        }
    }

    /**
     * Holds the root fragments of the bottom navigation tabs.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Insertion order is the page index, and getItem returns the stored instance rather than
         * creating a new one.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        /**
         * POSITION_NONE for a fragment no longer in the list makes the pager drop it when the data
         * set is reported changed, so a fragment swapped in by replaceFragment replaces the old one
         * on screen; the other tabs stay as they are.
         */
        @Override
        public int getItemPosition(final Object object) {
            return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        /**
         * Removing and then inserting at the same index keeps the list size and the other tabs'
         * positions. notifyDataSetChanged then queries getItemPosition, which reports the old
         * fragment as gone. position must be within 0..size-1, or List.remove throws.
         */
        public void replaceFragment(final int position, final Fragment fragment) {
            fragments.remove(position);
            fragments.add(position, fragment);
            notifyDataSetChanged();
        }

        /**
         * Does not notify the pager, so it is only used while setupViewPager fills the list before
         * setAdapter.
         */
        public void addFragment(final Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
