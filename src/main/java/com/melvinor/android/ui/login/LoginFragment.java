/*
 * Full-screen login page with email and password, Google sign-in, a password-reset link and a link
 * to registration. Both login routes go through the presenter; Google login waits until the
 * account's ID token comes back in onActivityResult. On success showUser stores the user in the
 * session, posts an updateMenu event and leaves the screen through the activity's back handling.
 * The host listener hides the toolbar and bottom bar in onStart and shows them again in onDetach,
 * and the Google client is disconnected in onPause and onStop.
 */
package com.melvinor.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.melvinor.android.ui.register.RegisterFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class LoginFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, LoginContract.LoginContractView {
    /**
     * Set in onAttach only if the host implements FragmentInteractionListener; onStart and
     * onDetach call it.
     */
    FragmentInteractionListener listener;
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnLoginGoogle)
    Button btnLoginGoogle;
    @Inject
    PreferenceStore session;
    CustomProgressDialog progressDialog;
    GoogleApiClient googleApiClient;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    /**
     * Request code for Google sign-in, matched in onActivityResult; it has the same value as
     * DialogLogin's.
     */
    private final int RC_SIGN_IN = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /**
     * Pushes a new RegisterFragment through the inherited navigation manager.
     */
    private void openRegister(View view) {
        getNavigationManager().openFragment(RegisterFragment.newInstance(), true);
    }

    /**
     * Only a successful sign-in is acted on; a failure or cancel leaves the screen unchanged.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            presenter.loginByToken(account.getIdToken());
        }
    }

    /**
     * Connection failures are ignored here, unlike DialogLogin, which shows the error in a toast.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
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
        // Without user_info, birthday defaults to an empty string and gender to 0.
        saveUser.setBirthday(user.getData().getUser().getUser_info() == null ? "" : user.getData().getUser().getUser_info().getBirth_date());
        saveUser.setGender(user.getData().getUser().getUser_info() == null ? 0 : user.getData().getUser().getUser_info().getGender());
        session.saveUser(saveUser);
        MessageBus.getInstance().send(new MessageEvent("updateMenu"));
        Toast.makeText(getContext(), getString(R.string.success_login), Toast.LENGTH_SHORT).show();
        // Closing by onBackPressed pops this page, where DialogLogin dismisses itself instead.
        getActivity().onBackPressed();
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading)
            progressDialog.show();
        else
            progressDialog.dismiss();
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
        // session is only set after inject, so forcing the locale must follow it.
        Utility.forceLocale(getActivity(), session.getLanguage());
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the bars hidden in onStart once the fragment leaves its host.
        listener.setToolbarHide(false);
        listener.setBottomBarHide(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-management and disconnects the client; onStop repeats both calls.
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.forceLocale(getActivity(), session.getLanguage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden on every start, since onDetach shows them again.
        listener.setToolbarHide(true);
        listener.setBottomBarHide(true);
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
        // Locale is forced again before the views are used, as also happens in onAttach and
        // onResume.
        Utility.forceLocale(getContext(), session.getLanguage());
        progressDialog = new CustomProgressDialog(getContext());
        // requestIdToken with the web client ID lets handleSignInResult read an ID token from the
        // account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Only the first onViewCreated of this instance builds the client; auto-manage id 3 keeps
        // it apart from DialogLogin's client with id 0.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .enableAutoManage(getActivity(), 3, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://travel-planner.example/fa-IR/password/reset"));
                startActivity(browserIntent);
            }
        });
        // The tapped view is passed on to openRegister.
        tvRegister.setOnClickListener(view1 -> openRegister(view1));
        btnLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the raw email and password text, empty or not, to the presenter.
                presenter.login(edtEmail.getText().toString(), edtPassword.getText().toString());
            }
        });
    }

    @Override
    public void showToast(String text) {
        // Unlike DialogLogin, the text is passed unchanged rather than prefixed with an empty
        // string.
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
