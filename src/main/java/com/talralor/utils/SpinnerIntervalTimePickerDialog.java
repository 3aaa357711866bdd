package com.talralor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.talralor.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

public class SpinnerIntervalTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {

    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String IS_24_HOUR = "is24hour";


    private final TimePicker mTimePicker;
    private final OnTimeSetListener mTimeSetListener;

    private final int mInitialMinute;

    private int mInitialHourOfDay;

    private int mCurrentMinute;
    private int mMinHour;
    private int mMinMinute;
    private int mMaxHour = 23;
    private int mMaxMinute = 59;
    private int mMinuteInterval = 1;
    /**
     * @param context context
     * @param callBack how parent is notified.
     * @param hourOfDay the initial hour.
     * @param minute minute initial minute.
     * @param is24HourView whether this is a 24 hour view, or AM/PM.
     * @param minuteInterval step between selectable minutes; 60 / minuteInterval values are offered.
     */
    public SpinnerIntervalTimePickerDialog(Context context,
                                           OnTimeSetListener callBack,
                                           int hourOfDay, int minute, boolean is24HourView, int minuteInterval) {
        this(context, 0, callBack, hourOfDay, minute,is24HourView,minuteInterval);
    }

    private SpinnerIntervalTimePickerDialog(Context context, int theme,
                                            OnTimeSetListener callBack,
                                            int hourOfDay, int minute, boolean is24HourView, int minuteInterval) {
        super(context, resolveDialogTheme(context, theme));

        // Integer division: minuteInterval must be positive and should divide 60, e.g. 15 gives 4
        // entries "00","15","30","45"; 7 gives 8 entries and never reaches 56 through 59. Zero
        // throws ArithmeticException.
        final int NUM_ELEMENTS = 60 / minuteInterval;
        String[] minutes = new String[NUM_ELEMENTS];
        DecimalFormat decimalFormat = new DecimalFormat("00");
        for (int i = 0; i<NUM_ELEMENTS; i++){
            minutes[i] = decimalFormat.format(i*minuteInterval);
        }

        mTimeSetListener = callBack;
        mInitialHourOfDay = hourOfDay;
        mInitialMinute = minute;

        Context themeContext = getContext();
        // Inflated with the themed dialog context so the picker picks up the time picker dialog
        // theme.
        View view = LayoutInflater.from(themeContext).inflate(R.layout.dlg_time_picker, null);
        setView(view);

        setButton(BUTTON_POSITIVE, ViewLabelingHelper.INSTANCE.getLabelByTag(context, "094"), this);
        setButton(BUTTON_NEGATIVE, ViewLabelingHelper.INSTANCE.getLabelByTag(context, "095"), this);

        setTitle("Select Time");

        mTimePicker = view.findViewById(R.id.timePicker);
        mTimePicker.setIs24HourView(is24HourView);
        mTimePicker.setCurrentHour(mInitialHourOfDay);
        mTimePicker.setCurrentMinute(mInitialMinute);
        mCurrentMinute = mInitialMinute;
        mTimePicker.setOnTimeChangedListener(this);


        try {
            // The minute spinner is looked up through the platform's internal id; if that id is
            // absent the exception is swallowed and the picker keeps its normal 0 to 59 minutes,
            // with the initial minute set above.
            Class<?> internalIds = Class.forName("com.android.internal.R$id");
            Field minuteIdField = internalIds.getField("minute");

            NumberPicker minuteSpinner = mTimePicker
                    .findViewById(minuteIdField.getInt(null));
            if (minuteSpinner != null) {
                minuteSpinner.setMinValue(0);
                // The spinner now holds indexes, not minutes; setDisplayedValues maps index i to
                // the label of i * minuteInterval.
                minuteSpinner.setMaxValue(NUM_ELEMENTS - 1);
                minuteSpinner.setDisplayedValues(minutes);
                mMinuteInterval = minuteInterval;
                minuteSpinner.setOnValueChangedListener((picker, oldVal, newVal) -> onTimeChanged(mTimePicker, mTimePicker.getCurrentHour(), newVal));
                // Rounds the initial minute down to the interval, e.g. minute 37 with interval 15
                // selects index 2, shown as "30".
                minuteSpinner.setValue(minute / minuteInterval);
                // Seeded here because the value-changed listener does not fire for setValue, and
                // the positive button reports mCurrentMinute.
                mCurrentMinute = (minute / minuteInterval) * minuteInterval;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int resolveDialogTheme(Context context, int resid) {
        if (resid == 0) {
            final TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.timePickerDialogTheme,
                    outValue, true);
            return outValue.resourceId;
        } else {
            return resid;
        }
    }

    public void setMinTime(int hour, int minute) {
        mMinHour = hour;
        mMinMinute = minute;
    }

    public void setMaxTime(int hour, int minute) {
        mMaxHour = hour;
        mMaxMinute = minute;
    }

    private NumberPicker getMinuteSpinner(TimePicker t) {
        try {
            Field mMinuteField = t.getClass()
                    .getDeclaredField("mMinuteSpinner");
            mMinuteField.setAccessible(true);
            NumberPicker mMinuteSpinner = (NumberPicker) mMinuteField.get(t);
            return mMinuteSpinner;
        } catch (Exception e) {
            Log.e("timePicker", "field name has been changed, check grepcode");
        }
        return null;

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The reduced minute spinner reports an index, turned back into a minute here.
        minute = minute * mMinuteInterval;
        boolean valid = (hourOfDay > mMinHour || (hourOfDay == mMinHour && minute >= mMinMinute))
                && (hourOfDay < mMaxHour || (hourOfDay == mMaxHour && minute <= mMaxMinute));
        if (valid) {
            this.mInitialHourOfDay = hourOfDay;
            this.mCurrentMinute = minute;
        } else {
            // Reverts to the last accepted hour and minute.
            updateTime(mInitialHourOfDay, mCurrentMinute);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (mTimeSetListener != null) {
                    // The hour comes from the picker, but the minute from mCurrentMinute, since
                    // the picker's own minute may be a spinner index.
                    mTimeSetListener.onTimeSetSpinner(mTimePicker, mTimePicker.getCurrentHour(),
                            mCurrentMinute);
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    /**
     * Sets the current time.
     *
     * @param hourOfDay The current hour within the day.
     * @param minuteOfHour The current minute within the hour.
     */
    public void updateTime(int hourOfDay, int minuteOfHour) {
        try {
            mTimePicker.setCurrentHour(hourOfDay);
            // The reduced spinner takes the index of the minute; an index outside its range
            // throws, so that exception is caught.
            mTimePicker.setCurrentMinute(minuteOfHour / mMinuteInterval);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(HOUR, mTimePicker.getCurrentHour());
        state.putInt(MINUTE, mTimePicker.getCurrentMinute());
        state.putBoolean(IS_24_HOUR, mTimePicker.is24HourView());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int hour = savedInstanceState.getInt(HOUR);
        int minute = savedInstanceState.getInt(MINUTE);
        mTimePicker.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR));
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minute);
    }

    public interface OnTimeSetListener {

        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute The minute that was set.
         */
        void onTimeSetSpinner(TimePicker view, int hourOfDay, int minute);
    }
}
