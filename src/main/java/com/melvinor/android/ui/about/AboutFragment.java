/*
 * Shows a fixed about screen. The fragment inflates its layout, binds the text view through
 * ButterKnife once the view exists, and fills it with the about string rendered from HTML;
 * newInstance hands it an empty argument bundle.
 */
package com.melvinor.android.ui.about;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.utils.bases.BaseFragment;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.tvAbout)
    TextView tvAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to run here, after onCreateView has returned the view, because tvAbout is
        // looked up inside that view and stays null until then.
        ButterKnife.bind(this, view);
        // Html.fromHtml turns markup in the string resource into styled text, so tags show as
        // formatting rather than as literal characters.
        tvAbout.setText(Html.fromHtml(getString(R.string.about)));
    }

    public static AboutFragment newInstance() {

        Bundle args = new Bundle();

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
