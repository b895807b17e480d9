/*
 * Screen where the user enters a verification code for a mobile number. The number arrives in the
 * fragment arguments, and the code is sent through VerifyPresenterImpl.register. A successful
 * result is saved through PreferenceStore before the screen closes. Dependencies are injected in
 * onAttach, and views are bound and click handlers set in onViewCreated. The presenter reports
 * back through showProgress, showToast and showRegisterResult.
 */
package com.melvinor.android.ui.verify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.services.bus.MessageEvent;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

public class VerifyFragment extends BaseFragment implements VerifyContract.VerifyView {
    VerifyPresenterImpl presenter;
    PreferenceStore userStore;
    OnRegisteredListener listener;
    @BindView(R.id.edtVerificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvEditNumber)
    TextView tvEditNumber;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    CustomProgressDialog progressDialog;
    /**
     * Set asynchronously once Firebase returns the instance id; a register tap before that sends
     * the initial value.
     */
    String fcmToken = "";


    /**
     * Stores the number under the key mobile, which onViewCreated reads back.
     */
    public static VerifyFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        VerifyFragment fragment = new VerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that presenter and userStore are set before onViewCreated uses
        // them.
        dagger.android.support.AndroidSupportInjection.inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife fills the view fields on the next line, and every use of those fields comes
        // after that call.
        presenter.attachView(this);
        ButterKnife.bind(this, view);
        progressDialog = new CustomProgressDialog(getContext());
        assert getArguments() != null;
        // A missing argument yields the marker value error, which onRegisterClick checks before
        // registering.
        String number = getArguments().getString("mobile", "error");
        // The success listener is tied to the activity, so it is removed if the activity stops
        // before the token arrives.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(getActivity(), result -> {
                    onTokenReceived(result);
                });
        tvPhoneNumber.setText(number);
        tvBack.setOnClickListener(v -> onBackClick(v));
        tvEditNumber.setOnClickListener(v -> onEditNumberClick(v));
        // The lambda captures number once, so what is sent never depends on the text later shown
        // in tvPhoneNumber.
        btnRegister.setOnClickListener(v -> onRegisterClick(number, v));
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRegisterResult(UserRegister register) {
        // Copies the token and user details from the response into a UserModel and saves it
        // through userStore.
        UserModel model = new UserModel();
        model.setUserToken(register.getData().getToken());
        model.setImage(register.getData().getUser().getImage());
        model.setUsername(register.getData().getUser().getUsername());
        model.setPhone_number(register.getData().getUser().getPhone_number());
        model.setEmail(register.getData().getUser().getEmail());
        model.setFirst_name(register.getData().getUser().getFirst_name());
        model.setLast_name(register.getData().getUser().getLast_name());
        model.setFullName(register.getData().getUser().getFull_name());
        userStore.saveUser(model);
        // After saving, the fragment leaves through the activity's back handling, then notifies
        // listener, which must be set by then, and posts an updateMenu event to the bus.
        getActivity().onBackPressed();
        listener.onRegistered();
        BusProvider.getInstance().post(new MessageEvent("updateMenu"));


    }

    public void setOnRegisteredListener(OnRegisteredListener listener) {
        this.listener = listener;
    }

    private void onRegisterClick(String number, View view) {
        Utility.hideKeyboardFrom(getContext(), view);
        // The keyboard is hidden first. With a real number the typed code is sent as it is;
        // otherwise a fixed message is shown and nothing is sent.
        if (!number.equals("error"))
            presenter.register(number, edtVerificationCode.getText().toString(), fcmToken);
        else
            Toast.makeText(getContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean show) {
        if(show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    private void onTokenReceived(com.google.firebase.iid.InstanceIdResult result) {
        fcmToken=result.getToken();
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onEditNumberClick(View view) {
        getActivity().onBackPressed();
    }


    public interface OnRegisteredListener {
        void onRegistered();
    }
}
