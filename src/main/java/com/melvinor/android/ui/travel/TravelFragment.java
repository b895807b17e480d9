/*
 * Travel home screen with a banner slider and image buttons for bus, train, plane, hotel and
 * planner. Dagger injects a TravelPresenter in onAttach. onViewCreated attaches the fragment to
 * that presenter, binds the views, sets up the slider's image loader and the URL list, then asks
 * the presenter for banners, which come back through showBanners. Bus and planner taps open new
 * fragments in R.id.container through the navigation manager. onDestroyView clears the presenter's
 * subscriptions.
 */
package com.melvinor.android.ui.travel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvinor.android.R;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.ui.planner.BannerItem;
import com.melvinor.android.ui.planner.PlannerFragment;
import com.melvinor.android.ui.ticket.TicketFragment;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.slider.MainSliderAdapter;
import com.melvinor.android.utils.customviews.slider.PicassoImageLoadingService;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

public class TravelFragment extends BaseFragment implements TravelContract.TravelViewContract {

    /**
     * Set by TravelFragmentInjector during the injection in onAttach, and used from onViewCreated
     * onward.
     */
    TravelPresenter presenter;
    @BindView(R.id.imgBus)
            ImageView imgBus;
    /**
     * Collects the cover URL of each banner shown; it is recreated empty on every onViewCreated.
     */
    List<String> imageUrls;
    @BindView(R.id.banner_slider1)
    Slider slider;

    @BindView(R.id.imgTrain)
            ImageView imgTrain;
    @BindView(R.id.imgPlane)
            ImageView imgPlane;
    @BindView(R.id.imgHotel)
            ImageView imgHotel;
    /**
     * The inflated view is kept across view recreation, so coming back to this fragment reuses the
     * same view instead of inflating again.
     */
    View rootView;

    public TravelFragment() {

    }


    @Override
    public void showBanners(Banner banner) {

        // Adds the first cover image of each advertising entry, so an entry with an empty cover
        // list throws IndexOutOfBoundsException. imageUrls is created in onViewCreated, and this
        // must not run before that. The slider shows one slide per entry.
        List<BannerItem> banners = new ArrayList<>();
        for (Banner.DataBean.AdvertisingBean b :
                banner.getData().getAdvertising()) {
            imageUrls.add(b.getImg().getCover().get(0));
            banners.add(new BannerItem(b.getUrl(), b.getImg().getCover().get(0)));
        }

        // The adapter gets one BannerItem per advertising entry, pairing its link with its cover
        // image. The slider then starts at the first slide.
        slider.setAdapter(new MainSliderAdapter(banners));
        slider.setSelectedSlide(0);
        slider.setInterval(10000);
    }

    public interface TravelFragmentListener extends FragmentInteractionListener {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so the presenter field is set by
        // the time the view code uses it.
        dagger.android.support.AndroidSupportInjection.inject(TravelFragment.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates only once per fragment instance; later calls return the cached view.
        if(rootView == null) {
             rootView = inflater.inflate(R.layout.fragment_travel, container, false);
        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending banner subscriptions, so a late result does not reach a view that has
        // been destroyed.
        this.presenter.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter receives this fragment before any load starts, because its results go
        // straight to showBanners.
        presenter.attachView(this);
        ButterKnife.bind(this, view);
        Bundle args = new Bundle();

        // Sets the Picasso-backed image loader that the slider uses for its slides. It runs before
        // loadBanners, so images can load once the adapter is set.
        Slider.init(new PicassoImageLoadingService(getContext()));
        // Must exist before loadBanners runs, because showBanners adds to it.
        imageUrls = new ArrayList<>();

        imgBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container is set before opening, so the ticket fragment is placed in
                // R.id.container with state "bus".
                getNavigationManager().setContainer(R.id.container);
                getNavigationManager().openFragment(TicketFragment.newInstance("bus"), true);
            }
        });
        imgTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Train and plane taps only store a state in the local args bundle; neither opens
                // a fragment.
                args.putString("state", "train");
            }
        });
        imgPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                args.putString("state", "plane");

            }
        });
        // Runs last, after binding, slider setup and the URL list are ready.
        presenter.loadBanners();
    }

    /**
     * No id is given here. TravelFragment_ViewBinding attaches this method to the R.id.imgPlanner
     * view through a debouncing click listener.
     */
    @OnClick
    public void planner() {
        getNavigationManager().setContainer(R.id.container);
        getNavigationManager().openFragment(PlannerFragment.newInstance(), true);
    }

    @Override
    public void showToast(String message) {

    }
}
