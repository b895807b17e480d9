/*
 * Shows the registration layout as a full-width dialog whose presenter and preference store are
 * injected on attach. Once its view exists, it attaches itself to the injected presenter and asks
 * Firebase for the instance token, which lands in deviceToken asynchronously. A register result is
 * copied field by field into a UserModel and saved through PreferenceStore, while progress and
 * closing requests from the presenter drive the progress dialog and the dialog window.
 */
package com.melvinor.android.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.customviews.CustomProgressDialog;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RegisterDialogFragment  extends DialogFragment implements RegisterContract.RegisterContractView{

    @Inject
    RegisterContract.RegisterContractPresenter presenter;

    @Inject
    PreferenceStore userManager;

    CustomProgressDialog progressDialog;

    String deviceToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection sets presenter and userManager here; onViewCreated and onResume read both, so
        // they would be null without this call.
        AndroidSupportInjection.inject(RegisterDialogFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the language stored in PreferenceStore on every resume, so resources are
        // resolved in that language again after returning to the dialog.
        Utility.forceLocale(getActivity(), userManager.getLanguage());

        // getDialog() only returns a dialog once it has been created, which has happened by
        // onResume; MATCH_PARENT widens the window to the full screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must hold this view before any request starts, because it calls
        // showProgress and the result callbacks on it.
        presenter.onViewAttached(this);

        ButterKnife.bind(this,view);
        // Created for each new view so showProgress always has a dialog tied to the current
        // context.
        progressDialog = new CustomProgressDialog(getContext());

        // The token arrives asynchronously, so deviceToken stays null until this listener runs;
        // passing the activity ties the listener to its lifecycle so it is removed when the
        // activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(getActivity(), (InstanceIdResult task) -> {
            onDeviceTokenReceived(task);
        });
    }

    private void onDeviceTokenReceived(InstanceIdResult token){
        deviceToken = token.getToken();
    }

    @Override
    public void onRegisterSuccess(UserRegister register) {
        // getData() and getUser() must both be non-null or this copy throws; the saved model holds
        // the session token plus profile fields.
        UserModel model = new UserModel();
        model.setUserToken(register.getData().getToken());
        model.setImage(register.getData().getUser().getImage());
        model.setUsername(register.getData().getUser().getUsername());
        model.setPhone_number(register.getData().getUser().getPhone_number());
        model.setEmail(register.getData().getUser().getEmail());
        model.setFirst_name(register.getData().getUser().getFirst_name());
        model.setLast_name(register.getData().getUser().getLast_name());
        userManager.saveUser(model);
    }

    @Override
    public void onLoginSuccess(UserRegister register) {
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
        getDialog().dismiss();
    }

    @Override
    public void showToast(String messgae) {

    }
}
