/*
 * Builds a dialog entirely in code: day and month pickers, two 24-hour time pickers and two
 * decimal fields, all stacked vertically. onCreateDialog fills the view fields that sendMeeting
 * later reads, so sendMeeting relies on the dialog having been created first. The positive button
 * runs sendMeeting, which checks the chosen day against the arguments and then packs the values
 * for the listener.
 */
package com.melvinor.android.ui.meetingDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.utils.Constants;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Dialog for one meeting of a manual plan: a day and month, a time span and the meeting place.
 * The arguments must carry "days", the days that already have a meeting; picking one of them is
 * refused. The choice goes to the listener as a bundle with the keys "day" (String), "month" (int,
 * 1 to 12), "from" and "to" ("HH:mm"), "lat" and "lang" (double).
 */
public class MeetingFragment extends DialogFragment {
    /**
     * Set through setListener; sendMeeting calls it without a null check, so it must be set before
     * the positive button is pressed.
     */
    private MeetingListener listener;
    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private TimePicker fromPicker;
    private TimePicker toPicker;
    private EditText edtLat;
    private EditText edtLang;

    public interface MeetingListener {
        void onMeetingSelected(Bundle bundle);
    }

    public void setListener(MeetingListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout dateLayout = new LinearLayout(context);
        dateLayout.setGravity(Gravity.CENTER);
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        // Days 1 to 31 are offered whatever month is chosen, and the day is sent as picked.
        dayPicker.setMaxValue(31);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The picker values stay 1 to 12 while the labels come from Constants.MONTH, so value v
        // shows MONTH[v - 1]; its twelve labels cover the twelve values, as setDisplayedValues
        // requires.
        monthPicker.setDisplayedValues(Constants.MONTH);
        dateLayout.addView(dayPicker);
        dateLayout.addView(monthPicker);
        layout.addView(dateLayout);

        fromPicker = addTimePicker(layout, "از ساعت");
        toPicker = addTimePicker(layout, "تا ساعت");
        edtLat = addNumberField(layout, "عرض جغرافیایی");
        edtLang = addNumberField(layout, "طول جغرافیایی");

        return new MaterialDialog.Builder(context)
                .title("افزودن قرار")
                .customView(layout, true)
                .positiveText("تایید")
                .negativeText("انصراف")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        sendMeeting();
                    }
                })
                .build();
    }

    private TimePicker addTimePicker(LinearLayout layout, String label) {
        TextView tvLabel = new TextView(layout.getContext());
        tvLabel.setText(label);
        layout.addView(tvLabel);
        TimePicker timePicker = new TimePicker(layout.getContext());
        // getCurrentHour gives 0 to 23 in either mode; the 24-hour view shows the hour as it will
        // be sent.
        timePicker.setIs24HourView(true);
        layout.addView(timePicker);
        return timePicker;
    }

    private EditText addNumberField(LinearLayout layout, String hint) {
        EditText editText = new EditText(layout.getContext());
        editText.setHint(hint);
        // Number keyboard with a decimal point, so a value such as 35.7 can be typed and parsed by
        // readNumber.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        layout.addView(editText);
        return editText;
    }

    private String formatTime(TimePicker timePicker) {
        // Locale.US keeps ASCII digits even after forceLocale has made "fa" the default, and %02d
        // pads each part: 9 and 5 give "09:05".
        return String.format(Locale.US, "%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    /**
     * An empty or unreadable field counts as 0.
     */
    private double readNumber(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A day that already has a meeting only shows a toast, and nothing reaches the listener.
     */
    private void sendMeeting() {
        ArrayList<Integer> days = getArguments().getIntegerArrayList("days");
        // getValue's int is boxed to Integer, and contains compares by value: with days [3, 7],
        // picking 7 is refused.
        if (days.contains(dayPicker.getValue())) {
            Toast.makeText(getContext(), "برای این روز قبلا قرار ثبت شده است", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The day goes out as a String and the month as an int, so receivers must read them with
        // getString and getInt respectively.
        bundle.putString("day", String.valueOf(dayPicker.getValue()));
        bundle.putInt("month", monthPicker.getValue());
        bundle.putString("from", formatTime(fromPicker));
        bundle.putString("to", formatTime(toPicker));
        bundle.putDouble("lat", readNumber(edtLat));
        bundle.putDouble("lang", readNumber(edtLang));
        listener.onMeetingSelected(bundle);
    }
}
