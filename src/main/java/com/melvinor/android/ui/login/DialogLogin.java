/*
 * Presents login as a dialog with email and password, Google sign-in, a register link and a
 * password-reset link. Email login and Google login both go through the presenter; Google login
 * waits until the account's ID token comes back in onActivityResult. On success showUser copies
 * the returned user into a UserModel, stores it in the session, posts an updateMenu event and
 * closes the dialog. A GoogleApiClient is built once per instance in onViewCreated, auto-managed
 * by the activity, and disconnected in onPause, onStop and onDetach.
 */
package com.melvinor.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.services.bus.MessageBus;
import com.melvinor.android.services.bus.MessageEvent;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class DialogLogin extends DialogFragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, LoginContract.LoginContractView {
    /**
     * Set in onAttach only when the host activity implements FragmentInteractionListener, and
     * otherwise left null; openRegister calls it.
     */
    FragmentInteractionListener listener;
    @BindView(R.id.btnLoginDialog)
    Button btnLoginDialog;
    @BindView(R.id.btnRegisterDialog)
    Button btnRegisterDialog;
    @BindView(R.id.btnLoginGoogle)
    Button btnLoginGoogle;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @Inject
    PreferenceStore session;
    @Inject
    LoginPresenter presenter;
    CustomProgressDialog progressDialog;
    GoogleApiClient googleApiClient;
    /**
     * Tags the sign-in request so onActivityResult can pick out its reply.
     */
    private static final int RC_SIGN_IN = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    /**
     * A failed or cancelled sign-in is dropped without a message; only success reaches the
     * presenter.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // The ID token is present because onViewCreated requested it with requestIdToken.
            presenter.loginByToken(account.getIdToken());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Prefixing an empty string shows a null error message as the text null.
        Toast.makeText(getContext(), "" + connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUser(UserRegister user) {
        UserModel saveUser = new UserModel();
        saveUser.setUserToken(user.getData().getToken());
        saveUser.setImage(user.getData().getUser().getImage());
        saveUser.setUsername(user.getData().getUser().getUsername());
        saveUser.setPhone_number(user.getData().getUser().getPhone_number());
        saveUser.setEmail(user.getData().getUser().getEmail());
        saveUser.setFirst_name(user.getData().getUser().getFirst_name());
        saveUser.setLast_name(user.getData().getUser().getLast_name());
        saveUser.setFullName(user.getData().getUser().getFull_name());
        // When the user has no user_info, birthday falls back to an empty string and gender to 0.
        saveUser.setBirthday(user.getData().getUser().getUser_info() == null ? "" : user.getData().getUser().getUser_info().getBirth_date());
        saveUser.setGender(user.getData().getUser().getUser_info() == null ? 0 : user.getData().getUser().getUser_info().getGender());
        session.saveUser(saveUser);
        MessageBus.getInstance().send(new MessageEvent("updateMenu"));
        Toast.makeText(getContext(), getString(R.string.success_login), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    /**
     * Asks the host to show the register screen with the toolbar and bottom bar hidden, then
     * closes this dialog.
     */
    public void openRegister() {
        listener.showRegister(true);
        listener.setToolbarHide(true);
        listener.setBottomBarHide(true);
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLoginDialog:
                // Passes the raw field text, including empty strings, to the presenter.
                presenter.login(edtEmail.getText().toString(), edtPassword.getText().toString());
                break;

            case R.id.btnRegisterDialog:
                openRegister();
                break;

            case R.id.btnLoginGoogle:
                // The reply comes back in onActivityResult under RC_SIGN_IN.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.tvForgetPassword:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://travel-planner.example/fa-IR/password/reset"));
                startActivity(browserIntent);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe runs in both onDestroyView and onDestroy, so it is called twice when the
        // fragment is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    /**
     * The same teardown runs again in onStop and onDetach, so these calls repeat as the fragment
     * winds down.
     */
    @Override
    public void onPause() {
        super.onPause();
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.forceLocale(getActivity(), session.getLanguage());
        // getDialog() exists by onResume, so the window can be widened to full width here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        ButterKnife.bind(this, view);
        Utility.forceLocale(getContext(), session.getLanguage());
        // Created before any click can call showLoading.
        progressDialog = new CustomProgressDialog(getContext());
        btnLoginDialog.setOnClickListener(this);
        btnRegisterDialog.setOnClickListener(this);
        btnLoginGoogle.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);

        // requestIdToken with the web client ID is what makes getIdToken return a token in
        // handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The null check keeps one client per fragment instance when the view is recreated.
        if (googleApiClient == null) {
            // Auto-manage id 0 differs from LoginFragment's 3, because an activity can auto-manage
            // only one client per id.
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .enableAutoManage(getActivity(), 0, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), "" + text, Toast.LENGTH_SHORT).show();
    }
}
