/*
 * Shows a dialog where the signed-in user writes text about a plan and confirms sharing it.
 * Dependencies are injected in onAttach. In onViewCreated the views are bound, the presenter is
 * attached and the confirm button gets its listener. A confirm click passes the typed text to
 * SharePresenter.share, which later calls showShareResult. On success that opens a confirmation
 * dialog whose button closes both it and this dialog. The poster image and city come from the
 * fragment arguments, while the user's name and picture come from the stored session.
 */
package com.melvinor.android.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.SharePlan;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

public class ShareDialog extends DialogFragment implements View.OnClickListener, ShareContract.View {
    @BindView(R.id.imgPoster)
    ImageView imgPoser;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @Inject
    PreferenceStore session;
    @Inject
    SharePresenter presenter;
    @Inject
    Picasso picasso;

    /**
     * Filled from the arguments in onViewCreated and stays null when no arguments were passed, in
     * which case string concatenation inserts the text null into the poster URL.
     */
    String profileImage;
    String city;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before the view exists, because onViewCreated already uses
        // presenter, picasso and session.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnConfirm) {
            // Sends the current text, which may be empty; the outcome arrives later through
            // showShareResult, not as a return value.
            presenter.share(edtContent.getText().toString());
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_share, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists only once the dialog is showing, so the width is widened here
        // to MATCH_PARENT to span the screen instead of wrapping the content.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before btnConfirm and the other view fields are used below.
        ButterKnife.bind(this, view);
        // Attached before the click listener is set, so the presenter always has a view to call
        // back when share runs.
        presenter.attachView(this);
        btnConfirm.setOnClickListener(this);

        Bundle dialogArgs = getArguments();
        if (dialogArgs != null) {
            profileImage = dialogArgs.getString("imageProfile", "");
            city = dialogArgs.getString("city", "");
        }
        // The image id from the arguments is appended to the image path with a height query; the
        // placeholder shows until loading ends and stays if loading fails.
        picasso.load("https://travelplanner.example/fa-IR/image/"+profileImage+"?h=600").placeholder(R.drawable.no_image).into(imgPoser);
        picasso.load("https://travelplanner.example/fa-IR/image/"+session.getUser().getImage()).placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgProfile);
        tvCity.setText(city);
        tvName.setText(session.getUser().getFirst_name()+" "+session.getUser().getLast_name());
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(getContext(), "Test", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShareResult(SharePlan sharePlan) {
        // Only a successful result gives feedback; an unsuccessful one leaves the dialog open with
        // no message.
        if (sharePlan.isSuccess()){
            new MaterialDialog.Builder(getContext()).title("موفق")
                    .typeface(
                            TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_Light"),
                            TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_Light")
                    ).content("برنامه سفر  شما برای عموم قایل نمایش شد.").positiveText("خب").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Closes the share dialog as well, so both dialogs disappear with one
                            // tap.
                            ShareDialog.this.getDialog().dismiss();
                        }
                    }).show();
        }

    }
}
