/*
 * Runs a full-screen registration screen that offers email sign-up and Google sign-in, hiding the
 * host's toolbar and bottom bar while it is started. Form input passes validateInput before
 * RegisterPresenter.register is called. Google sign-in starts through startActivityForResult with
 * request code 1001 and returns in onActivityResult, and the ID token it yields goes to
 * presenter.login. The presenter answers through the view callbacks: a login, or a registration
 * whose response has an expiry, is saved to PreferenceStore, announced on the bus as updateMenu
 * and popped. A registration without an expiry opens VerifyFragment for the entered email.
 */
package com.melvinor.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.firebase.iid.FirebaseInstanceId;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.services.bus.MessageEvent;
import com.melvinor.android.ui.verify.VerifyFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.CustomProgressDialog;
import dagger.android.support.AndroidSupportInjection;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, RegisterContract.RegisterContractView, VerifyFragment.OnRegisteredListener {

    @Inject
    RegisterPresenter presenter;
    /**
     * Host activity, set in onAttach; onStart and onDetach use it to hide and then restore the
     * toolbar and bottom bar.
     */
    FragmentInteractionListener listener;

    @Inject
    PreferenceStore userManager;

    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnGoogle)
    Button btnGoogle;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvGoToLogin)
    TextView tvGoToLogin;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.chkTerm)
    CheckBox chkTerm;

    CustomProgressDialog progressDialog;
    /**
     * Message from the most recent failed validateInput call; the register button shows it in a
     * toast.
     */
    String validationError;

    /**
     * Built in onViewCreated only while still null and auto-managed by the activity; onPause stops
     * the auto-management and disconnects it.
     */
    GoogleApiClient googleApiClient;
    /**
     * Replaced in onViewCreated by whatever Firebase returns at that moment, and sent with both
     * register and login requests.
     */
    String deviceToken = "";
    LinearLayout bottomSheet;
    /**
     * Controls the sheet found in onViewCreated; onBackPressed collapses it when it is expanded.
     */
    BottomSheetBehavior bottomSheetBehavior;

    public RegisterFragment() {
        // Required empty public constructor
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * Hands the terms page address to whatever activity can view it; startActivity throws if no
     * activity can handle the intent.
     */
    private void openTerms(View v){
        Intent intent =new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://travelapp.example/terms"));
        startActivity(intent);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Only the Google ID token is passed on: the presenter sends it to registerGoogleToken and
     * then registers deviceToken. A failed sign-in shows a toast and nothing else happens.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            presenter.login(account.getIdToken(), deviceToken);
        } else {
            Toast.makeText(getContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
        }
    }

    private void signInWithGoogle(View v){
        Intent singInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // onActivityResult matches request code 1001 to route the returned intent into
        // handleSignInResult.
        startActivityForResult(singInIntent, 1001);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's tracked requests so their callbacks stop reaching this fragment
        // once its views are gone.
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Shows the host bars again that onStart hid.
        listener.setToolbarHide(false);
        listener.setBottomBarHide(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping auto-management first detaches the client from the activity and frees
        // auto-manage id 1, so a later client can use it without an IllegalStateException.
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language on each resume so text is resolved in the user's saved
        // locale.
        Utility.forceLocale(getActivity(), userManager.getLanguage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the host bars for as long as this screen is started; onDetach shows them again.
        listener.setToolbarHide(true);
        listener.setBottomBarHide(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        progressDialog = new CustomProgressDialog(getContext());

        bottomSheet = view.findViewById(R.id.bottom_sheet);

        // Requesting the ID token with the web client id is what makes account.getIdToken()
        // available in handleSignInResult; the email scope is requested too.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The guard stops a view recreated on the same fragment instance from registering a second
        // client under auto-manage id 1, which would throw.
        if (googleApiClient==null) {

            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .enableAutoManage(getActivity(), 1, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        // A synchronous read; it can be null when Firebase has not produced a token yet.
        deviceToken = FirebaseInstanceId.getInstance().getToken();

        btnGoogle.setOnClickListener(v-> signInWithGoogle(v));

        tvTerms.setOnClickListener(v-> openTerms(v));

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is sent only when every local check passes; otherwise only the
                // message from the first failing check is shown.
                if(validateInput()) {
                    presenter.register(edtEmail.getText().toString(), edtUsername.getText().toString(), edtPassword.getText().toString(), deviceToken);
                }else{
                    Toast.makeText(getContext(),validationError,Toast.LENGTH_SHORT).show();
                }

            }
        });

        chkTerm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        tvGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves through the activity's normal back handling and returns to the previous
                // screen.
                getActivity().onBackPressed();
            }
        });

        // R.id.bottom_sheet must be a direct child of a CoordinatorLayout and carry a bottom sheet
        // behavior, or BottomSheetBehavior.from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.i("Bottom",slideOffset+"");
            }

            @Override
            public void onStateChanged(View sheet, int newState) {
                switch (newState){
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                }
            }
        });
         // Attached last, after every listener is set; the presenter delivers register and login
         // results through this reference.
         presenter.attachView(this);
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure: blank email, password
     * shorter than five characters, unchecked terms box, then the username pattern. For example, a
     * four-character password with the terms box unchecked reports only the password message.
     */
    private boolean validateInput(){
        if(edtEmail.getText().toString().equals("")){
            validationError = "از ایمیل یا شماره تلفن استفاده نمایید";
            return false;
        }else if(edtPassword.getText().toString().length()<5){
            validationError = "رمز عبور باید بیشتر از ۶ رقم باشد";
            return false;
        }else if(!chkTerm.isChecked()){
            validationError = "برای ثبت نام نیاز به تایید قوانین می باشد";
            return false;
        }else if(!Pattern.compile("^[a-zA-Z-0-9_]+$").matcher(edtUsername.getText().toString()).matches()){

            validationError = "فقط حروف انگلیسی و عدد برای نام کاربری مجاز است";
            return false;
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // an expanded sheet is collapsed instead of leaving the screen
        if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        // When the sheet is not expanded, the base class decides whether the back press is
        // consumed.
        return super.onBackPressed();
    }

    @Override
    public void onRegisterSuccess(UserRegister register) {

        // With an expiry present, the response is handled as a finished sign-in: the user is saved
        // and the screen closes. A null expiry opens VerifyFragment for the entered email instead.
        if(register.getData().getExpires_in() != null){
            UserModel model = new UserModel();
            model.setUserToken(register.getData().getToken());
            model.setImage(register.getData().getUser().getImage());
            model.setUsername(register.getData().getUser().getUsername());
            model.setPhone_number(register.getData().getUser().getPhone_number());
            model.setEmail(register.getData().getUser().getEmail());
            model.setFirst_name(register.getData().getUser().getFirst_name());
            model.setLast_name(register.getData().getUser().getLast_name());
            model.setFullName(register.getData().getUser().getFull_name());
            userManager.saveUser(model);

            // The profile is saved before updateMenu is posted, so bus subscribers that read
            // PreferenceStore see the new user.
            BusProvider.getBus().post(new MessageEvent("updateMenu"));
            closeScreen();

        }else{
            VerifyFragment verifyFragment = VerifyFragment.newInstance(edtEmail.getText().toString());

            // Registering this fragment lets VerifyFragment call onRegistered, which then performs
            // a back press from here.
            verifyFragment.setOnRegisteredListener(this);

            getNavigationManager().openFragment(verifyFragment,true);
        }
    }

    @Override
    public void onRegistered() {
        getActivity().onBackPressed();
    }

    @Override
    public void onLoginSuccess(UserRegister register) {
        UserModel model = new UserModel();
        model.setUserToken(register.getData().getToken());
        model.setImage(register.getData().getUser().getImage());
        model.setUsername(register.getData().getUser().getUsername());
        model.setPhone_number(register.getData().getUser().getPhone_number());
        model.setEmail(register.getData().getUser().getEmail());
        model.setFirst_name(register.getData().getUser().getFirst_name());
        model.setLast_name(register.getData().getUser().getLast_name());
        model.setFullName(register.getData().getUser().getFull_name());
        // user_info may be null; in that case the birthday falls back to an empty string and the
        // gender to 0 instead of throwing.
        model.setBirthday(register.getData().getUser().getUser_info() == null ?"": register.getData().getUser().getUser_info().getBirth_date());
        model.setGender(register.getData().getUser().getUser_info() == null ? 0:register.getData().getUser().getUser_info().getGender());
        userManager.saveUser(model);
        BusProvider.getBus().post(new MessageEvent("updateMenu"));
        Toast.makeText(getContext(), "ورود موفیت آمیز", Toast.LENGTH_SHORT).show();
        // Pops this screen after saving, the same exit closeScreen uses.
        getActivity().onBackPressed();
    }

    @Override
    public void showProgress(boolean isShow) {
        if(isShow){
            progressDialog.show();
        }else{
            progressDialog.dismiss();
        }
    }

    @Override
    public void closeScreen() {
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes before the listener check so presenter and userManager are set before
        // onViewCreated and onResume use them.
        AndroidSupportInjection.inject(RegisterFragment.this);
        // The host must implement FragmentInteractionListener; otherwise attaching fails at once,
        // before onStart could dereference a null listener.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRegisterFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google sign-in request started by signInWithGoogle is handled here; any other
        // request code just reaches super.
        if (requestCode == 1001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void showToast(String msg){
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
