/*
 * Shows one of three ticket panels (bus, train or plane), chosen by a state string passed in the
 * fragment arguments. newInstance stores the state and onCreateView inflates the layout.
 * onViewCreated binds the views, flips the ViewFlipper to the matching panel and marks the
 * matching tab button selected. The plane, train and plane-search buttons each open the same web
 * address through an ACTION_VIEW intent.
 */
package com.melvinor.android.ui.ticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.utils.bases.BaseFragment;

public class TicketFragment extends BaseFragment {

    @BindView(R.id.busView)
    RelativeLayout busView;
    @BindView(R.id.trainView)
    RelativeLayout trainView;
    @BindView(R.id.planeView)
    RelativeLayout planeView;
    @BindView(R.id.btnPlane)
    Button btnPlane;
    @BindView(R.id.btnTrain)
    Button btnTrain;
    @BindView(R.id.imgBusTicket)
    ImageView imgBusTicket;
    @BindView(R.id.btnSearchPlane)
    Button btnSearchPlane;
    @BindView(R.id.imgPlaneTicket)
    ImageView imgPlaneTicket;
    @BindView(R.id.imgTrainTicket)
    ImageView imgTrainTicket;
    @BindView(R.id.viewSwitcher1)
    ViewFlipper viewSwitcher;

    /**
     * Use this factory instead of the constructor. The state is kept in the arguments Bundle, so
     * it survives fragment recreation and is read back in onViewCreated. The switch there handles
     * "bus", "train" and "plane".
     */
    public static TicketFragment newInstance(String state) {
        TicketFragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }


    private void prepareState(){

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the switch below, because it fills the panels, the flipper and
        // the buttons that the cases use.
        ButterKnife.bind(this, view);

        // getArguments() is only filled when the fragment was built through newInstance. The state
        // must be non-null, because a switch on a null String throws NullPointerException.
        String state = getArguments().getString("state");

        prepareState();

        // Each case looks up the panel's index in the flipper instead of using a fixed number, so
        // reordering the children in the layout keeps it working. The bus case selects no button.
        // An unknown state matches no case and leaves the flipper on its default child.
        switch (state) {
            case "bus":
                viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(busView));
                break;
            case "train":
                btnTrain.setSelected(true);
                viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(trainView));
                break;
            case "plane":
                btnPlane.setSelected(true);
                viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(planeView));
                break;
        }

        // The three listeners below are identical. Each builds an ACTION_VIEW intent for the same
        // web address and passes it to startActivity, which lets the system pick an app that can
        // show it.
        btnPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://tickets.example"));
                startActivity( intent );
            }
        });

        btnTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://tickets.example"));
                startActivity( intent );
            }
        });

        btnSearchPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://tickets.example"));
                startActivity(intent);
            }
        });
    }
}
