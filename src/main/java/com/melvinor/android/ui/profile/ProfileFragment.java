/*
 * Lets the user edit and save profile fields and request a phone-number change. Inputs are filled
 * from the PreferenceStore user when the view is created. Save builds a UserModel from the inputs
 * for ProfilePresenterImpl, whose success callback rewrites the stored user through
 * showUpdatedProfile. Change sends the new number and reveals the verification input. Injection in
 * onAttach must come before onViewCreated, which reads session and presenter.
 */
package com.melvinor.android.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserUpdate;
import com.melvinor.android.utils.PersianCalendar;
import com.melvinor.android.utils.bases.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, com.alirezaafkar.sundatepicker.interfaces.DateSetListener, ProfileContract.ProfileView {

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtBirthday)
    EditText edtBirthday;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtVerify)
    EditText edtVerify;
    @BindView(R.id.btnFemale)
    RadioButton btnFemale;
    @BindView(R.id.btnMale)
    RadioButton btnMale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnChange)
    Button btnChange;
    @BindView(R.id.btnVerify)
    Button btnVerify;



    @Inject
    PreferenceStore session;
    /**
     * Selected gender as 0 or 1. It starts at 0 and is set from the stored user, then from the
     * radio group.
     */
    int gender;


    @Inject
    ProfilePresenterImpl presenter;

    public ProfileFragment() {}

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Reads year, month and day from fixed character positions and converts them to a Persian
     * date. Example: "1990-05-17" gives year 1990 from 0..4, month 05 from 5..7 and day 17 from
     * 8..10. Strings of 8 characters or fewer give an empty text.
     */
    private String formatBirthday(String birthday){
        // Sentinel value stored when no birthday was saved
        if (birthday.equals("string preference unavailable"))
            return "";

        if(birthday.length() > 8){
            return PersianCalendar.getPersianDate(Integer.valueOf(birthday.substring(0,4)),
                    Integer.valueOf(birthday.substring(5,7)),Integer.valueOf(birthday.substring(8,10)));
        }else
            return "";
    }

    @Override
    public void onDateSet(int viewIndex, Calendar cal, int year, int month, int day) {

        // Shown as day/month/year without zero padding; for example day 5, month 3 gives 5/3/
        // followed by the year. Save sends this text as it stands.
        edtBirthday.setText(day + "/" + month + "/" + year);
    }

    @Override
    public void showUpdatedProfile(UserUpdate data) {

        // Builds a fresh UserModel from the server's answer but carries the token over from the
        // current session.
        UserModel userModel = new UserModel();
        userModel.setUserToken(session.getUserToken());
        userModel.setImage(data.getData().getUser().getImage());
        userModel.setUsername(data.getData().getUser().getUsername());
        userModel.setPhone_number(data.getData().getUser().getPhone_number());
        userModel.setEmail(data.getData().getUser().getEmail());
        userModel.setFirst_name(data.getData().getUser().getFirst_name());
        userModel.setLast_name(data.getData().getUser().getLast_name());
        userModel.setFullName(data.getData().getUser().getFull_name());
        // A missing user_info gives an empty birthday and gender 0.
        userModel.setBirthday(data.getData().getUser().getUser_info() == null ? ""
                : data.getData().getUser().getUser_info().getBirth_date());
        userModel.setGender(data.getData().getUser().getUser_info() == null ? 0
                : data.getData().getUser().getUser_info().getGender());
        // Replaces the stored user, so the next onViewCreated fills the inputs with the updated
        // values.
        session.saveUser(userModel);

        Toast.makeText(getContext(),"پروفایل به روز رسانی گردید",Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills session and presenter before any view callback reads them.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btnSave:

                // The phone number is not part of this update; it changes only through the Change
                // flow below.
                UserModel userUpdate = new UserModel();
                userUpdate.setEmail(edtEmail.getText().toString());
                userUpdate.setFirst_name(edtName.getText().toString());
                userUpdate.setLast_name(edtFamily.getText().toString());
                userUpdate.setBirthday(edtBirthday.getText().toString());
                userUpdate.setUsername(edtUsername.getText().toString());
                userUpdate.setGender(gender);
                presenter.updateProfile(userUpdate);
                break;

            case R.id.btnChange:

                // Uses the stored username, not the edited field. It then locks the phone input
                // and the Change button at once, whatever the result, and nothing in this class
                // unlocks them.
                presenter.requestVerificationCode(session.getUser().getUsername(),edtPhone.getText().toString());
                edtVerify.setVisibility(View.VISIBLE);
                btnChange.setEnabled(false);
                btnChange.setAlpha(0.5f);
                edtPhone.setEnabled(false);
                btnVerify.setVisibility(View.VISIBLE);

                break;

            // Opens the date picker with this fragment as the callback; the chosen date comes back
            // through onDateSet(...).
            case R.id.edtBirthday:

                new com.alirezaafkar.sundatepicker.DatePicker.Builder()
                        .id(2)
                        .showYearFirst(true)
                        .closeYearAutomatically(true)
                        .maxDate(Calendar.getInstance()).build(ProfileFragment.this).show(getFragmentManager(),"");

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_profile,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Links the presenter to this view before any click can start a request.
        presenter.setView(this);
        btnSave.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        btnVerify.setOnClickListener(this);

        edtPhone.setText(session.getUser().getPhone_number());
        edtUsername.setText(session.getUser().getUsername());
        edtName.setText(session.getUser().getFirst_name());
        edtEmail.setText(session.getUser().getEmail());
        edtFamily.setText(session.getUser().getLast_name());
        // The stored birthday goes through formatBirthday rather than being shown raw.
        edtBirthday.setText(formatBirthday(session.getUser().getBirthday()));

        // Stored gender 0 checks Female and leaves gender at 0; 1 checks Male and sets 1; any
        // other value checks neither and gender stays 0.
        if (session.getUser().getGender() == 0)
            btnFemale.setChecked(true);
        else if(session.getUser().getGender() == 1) {
            btnMale.setChecked(true);
            gender = 1;
        }

        // Taps on the birthday field go through onClick, which opens the date picker.
        edtBirthday.setOnClickListener(this);

        // Registered after the initial check, so that check does not pass through this listener.
        // Any id other than Male maps to 0.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId==R.id.btnMale)
                    gender = 1;
                else gender = 0;

            }
        });

    }

    @Override
    public void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(getContext(),""+message,Toast.LENGTH_SHORT).show();
    }
}
