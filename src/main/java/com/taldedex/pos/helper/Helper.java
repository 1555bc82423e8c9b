/*
 * Shared static utilities for the point-of-sale screens, covering the device id, device settings
 * stored in AppDataBase, number and time formatting, toasts, full-screen mode, and date and time
 * picker dialogs. It also re-detects a USB Star printer. checkIsStarAndReassign saves the calling
 * Activity in a static field and starts SearchTaskToReAssign. That task searches for printers on a
 * background thread and then replaces the stored printer row on the UI thread. Most methods catch
 * their own exceptions and fall back to an empty or default result instead of throwing.
 */
package com.taldedex.pos.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AlertManagement.AlertsAddEditActivity;
import com.taldedex.pos.activity.MenuItemDetailActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.DeviceSettings;
import com.taldedex.pos.db.PrinterDBModel;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Helper {

    public static int DEFAULT_TAKE_AWAY_SERVICE_ID = 6, DEFAULT_EAT_IN_SERVICE_ID = 5;
    /**
     * Set by checkIsStarAndReassign and captured by SearchTaskToReAssign when it is created, for
     * both the printer search and database access, so it must be assigned before the task is
     * created. checkIsStarAndReassign clears it again before returning.
     */
    public static Activity activityForStarReassign ;

    /**
     * Returns the platform ANDROID_ID, or an empty string if the lookup throws.
     */
    public static String getDeviceId(Context c) {
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return deviceId;
    }


    /**
     * Updates the row for key if one exists, otherwise inserts it, then reads it back. It returns
     * 1 only when the stored value equals value, and 0 on mismatch or on any exception, including
     * a stored null value.
     */
    public static int AddUpdateDeviceSettings(String key, String value, AppDataBase appDataBase) {
        int result = 0;
        try {
            DeviceSettings deviceSettings = appDataBase.deviceSettingsDao().getDeviceSettings(key);
            if (deviceSettings != null) {
                deviceSettings.setNodeValue(value);
                appDataBase.deviceSettingsDao().updateDeviceSettings(deviceSettings.NodeName, deviceSettings.NodeValue);
            } else {
                deviceSettings = new DeviceSettings();
                deviceSettings.setNodeName(key);
                deviceSettings.setNodeValue(value);

                appDataBase.deviceSettingsDao().insertData(deviceSettings);
            }

            deviceSettings = appDataBase.deviceSettingsDao().getDeviceSettings(key);
            if (null != deviceSettings && deviceSettings.NodeValue.equals(value))
                result = 1;

        } catch (Exception ex) {
        }
        return result;
    }

    // return formatted double with US locale as (99999999.99)
    public static String getFormattedDouble(double n) {
        String result = n + "";
        try {
            // Locale.US forces a dot separator and rounds to two places, so 3.456 becomes "3.46"
            // on any device.
            result = String.format(Locale.US, "%.2f", n);
        } catch (Exception ex) {
        }
        return result;
    }


    public static void FullScreenCall(Activity activity) {
        View decorView = activity.getWindow().getDecorView();

        // Immersive sticky mode hides the navigation bar; a swipe shows it only briefly before it
        // hides again.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    // convert double value to String as (99999999.99)
    public static String getTwoDecimalDouble(double n) {
        // Unlike getFormattedDouble, this uses the device's default locale, so some locales
        // produce a comma separator, such as "3,46".
        return String.format("%.2f", n);
    }

    // show or toast a specific msg
    public static void showToast(Context context, String msg) {
        // Any failure, such as a missing layout or a context without an inflater, is swallowed,
        // and no toast appears.
        try {

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = li.inflate(R.layout.custom_toast_warning, null);

            TextView msgTxt = layout.findViewById(R.id.textView);
            msgTxt.setText(msg);

            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(layout);
            toast.show();

        } catch (Exception ignored) {

        }
    }


    /**
     * Same as showToast but with the green layout, whose text view has a different id.
     */
    public static void showGreenToast(Context context, String msg) {
        try {

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = li.inflate(R.layout.custom_toast_green, null);

            TextView msgTxt = layout.findViewById(R.id.textMsg);
            msgTxt.setText(msg);

            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(layout);
            toast.show();

        } catch (Exception ignored) {

        }
    }


    public static void convertDateTime(String inputDateTime, AlertsAddEditActivity.OnDateTimeConvertedListener listener) {
        try {
            // Input must match "M/dd/yyyy hh:mm:ss a" in a US locale; the time part "02:30:00 PM",
            // for example, becomes "02:30 PM" in the time output.
            SimpleDateFormat inputFormat = new SimpleDateFormat("M/dd/yyyy hh:mm:ss a", Locale.US);
            Date date = inputFormat.parse(inputDateTime);

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

            String formattedDate = dateFormat.format(date);
            String formattedTime = timeFormat.format(date);

            if (listener != null) {
                listener.onConverted(formattedDate, formattedTime, date); // Include Date object
            }

        } catch (Exception e) {
            // On a parse failure the listener still runs, with empty strings and a null Date, so
            // callers must check for null.
            if (listener != null) {
                listener.onConverted("", "", null); // Return null for failure
            }
        }
    }

    public static void showDatePicker(
            Context context,
            String existingScheduledDate,
            String existingEodDate,
            boolean isKioskScheduleActive,
            final MenuItemDetailActivity.onDateSelectedListener listener
    ) {
        // The dialog opens on the date in the location calendar from ConstantVariables rather than
        // the device's own calendar.
        final Calendar calendar = ConstantVariables.getLocationCalender(context);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, selectedYear, selectedMonth, selectedDay) -> {
                    // Calendar.getInstance keeps the current time of day, so the returned Date
                    // carries that time rather than midnight.
                    Calendar selectedCalendar = Calendar.getInstance();
                    selectedCalendar.set(selectedYear, selectedMonth, selectedDay);

                    Date selectedDate = selectedCalendar.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                    String formattedDate = sdf.format(selectedDate); // Optional for display

                    if (listener != null) {
                        listener.onDateSelected(formattedDate, selectedDate); // Pass both
                    }
                },
                year, month, day);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

        // Min date logic
        boolean minSet = false;
        // An existing scheduled date, when it parses as MM-dd-yyyy, becomes the earliest
        // selectable day.
        if (existingScheduledDate != null && !existingScheduledDate.trim().isEmpty()) {
            try {
                Date scheduledDate = sdf.parse(existingScheduledDate);
                if (scheduledDate != null) {
                    datePicker.setMinDate(scheduledDate.getTime());
                    minSet = true;
                }
            } catch (Exception ignored) {
            }
        }

        // Without a usable scheduled date, the earliest day is today's midnight, unless a kiosk
        // schedule is active, in which case past days stay selectable.
        if (!isKioskScheduleActive && !minSet) {
            Calendar minCal = Calendar.getInstance();
            minCal.set(Calendar.HOUR_OF_DAY, 0);
            minCal.set(Calendar.MINUTE, 0);
            minCal.set(Calendar.SECOND, 0);
            minCal.set(Calendar.MILLISECOND, 0);
            datePicker.setMinDate(minCal.getTimeInMillis());
        }

        // Max date logic
        if (existingEodDate != null && !existingEodDate.trim().isEmpty()) {
            try {
                Date eodDate = sdf.parse(existingEodDate);
                if (eodDate != null) {
                    datePicker.setMaxDate(eodDate.getTime());
                }
            } catch (Exception ignored) {
            }
        }

        datePickerDialog.show();
    }


    public static void showTimePicker(Context context, MenuItemDetailActivity.OnTimeSelectedListener listener) {
        // Inflate custom layout
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        // Get views from dialog layout
        NumberPicker hourPicker = dialogView.findViewById(R.id.hourPicker);
        NumberPicker minutePicker = dialogView.findViewById(R.id.minutePicker);
        Button btnSetTime = dialogView.findViewById(R.id.btnSetTime);

        // Get current time from your calendar source
        Calendar timeCalendar = ConstantVariables.getLocationCalender(context);
        // The hour range starts at the location's current hour, so earlier hours of the day can
        // never be picked.
        final int currentHour = timeCalendar.get(Calendar.HOUR_OF_DAY); // 24h format
        final int currentMinute = timeCalendar.get(Calendar.MINUTE);

        minutePicker.setWrapSelectorWheel(false); // Disable wrapping from top to bottom
        hourPicker.setWrapSelectorWheel(false); // Disable wrapping from top to bottom

        // Hours: current hour to 23
        hourPicker.setMinValue(currentHour);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(currentHour);

        // Possible minute values (5-minute interval)
        String[] allMinutes = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
        List<String> validMinutes = new ArrayList<>();

        // Minutes are offered in five-minute steps strictly after the current minute; at 14:37 the
        // choices are 40, 45, 50 and 55. At 14:55 none remain.
        for (int i = 0; i < 12; i++) {
            int minuteVal = i * 5;
            if (minuteVal > currentMinute) {
                validMinutes.add(String.format("%02d", minuteVal));
            }
        }

        // With no later slot left in this hour, the hour moves on by one with all minutes offered.
        // At 23:55 or later only "55" is shown, and the hour stays at 23.
        if (validMinutes.isEmpty()) {
            // No minutes greater than current minute -> default to next hour's first minute
            if (currentHour < 23) {
                hourPicker.setValue(currentHour + 1); // Move to next hour

                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(11);
                minutePicker.setDisplayedValues(allMinutes);
                minutePicker.setValue(0); // "00"
            } else {
                // Edge case: past 11:55PM, nowhere to move
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(0);
                minutePicker.setDisplayedValues(new String[]{"55"});
            }
        } else {
            String[] minuteArray = validMinutes.toArray(new String[0]);
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(minuteArray.length - 1);
            minutePicker.setDisplayedValues(minuteArray);
            minutePicker.setValue(0);
        }

        // Listener: Update minute range when hour changes
        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Displayed values are cleared first so that the new minimum and maximum can be set
            // without clashing with the previous array, whose length may differ.
            minutePicker.setDisplayedValues(null);
            if (newVal == currentHour) {
                // Current hour: update valid minutes
                List<String> newValidMinutes = new ArrayList<>();
                for (int i = 0; i < allMinutes.length; i++) {
                    int minuteVal = i * 5;
                    if (minuteVal > currentMinute) {
                        newValidMinutes.add(String.format("%02d", minuteVal));
                    }
                }

                if (!newValidMinutes.isEmpty()) {
                    String[] updatedMinutes = newValidMinutes.toArray(new String[0]);
                    minutePicker.setMinValue(0);
                    minutePicker.setMaxValue(updatedMinutes.length - 1);
                    minutePicker.setDisplayedValues(updatedMinutes);
                    minutePicker.setValue(0);
                } else {
                    // All minutes taken, move to next hour
                    if (newVal < 23) {
                        hourPicker.setValue(newVal + 1);
                        minutePicker.setMinValue(0);
                        minutePicker.setMaxValue(allMinutes.length - 1);
                        minutePicker.setDisplayedValues(allMinutes);
                        minutePicker.setValue(0); // "00"
                    }
                }
            } else {
                // Any future hour gets full minute range
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(allMinutes.length - 1);
                minutePicker.setDisplayedValues(allMinutes);
                minutePicker.setValue(0); // "00"
            }
        });

        AlertDialog dialog = builder.create();

        // Button: Set time
        btnSetTime.setOnClickListener(v -> {
            int selectedHour = hourPicker.getValue();
            // Get current displayed minutes from minutePicker
            String[] displayedMinutes = minutePicker.getDisplayedValues();
            int minIndex = minutePicker.getValue(); // index in array
            // The picker value is an index, so the minute is read from the displayed strings; at
            // 14:37 index 1 maps to "45".
            int selectedMinute = Integer.parseInt(displayedMinutes[minIndex]);

            // The listener receives 24-hour "HH:mm" text plus the numeric hour and minute.
            String time24 = String.format("%02d:%02d", selectedHour, selectedMinute);

            if (listener != null) {
                listener.onTimeSelected(time24, selectedHour, selectedMinute);
            }

            dialog.dismiss();
        });

        dialog.show();
    }

    public static void writeToLog(String log) {
    }

    /**
     * Re-detection runs only when the newest stored printer row is flagged "1" as a Star printer.
     */
    public static void checkIsStarAndReassign(Context context, Activity mActivity) {
        try {
            activityForStarReassign = mActivity;
            AppDataBase appDataBase = AppDataBase.getInstance(context.getApplicationContext());
            if (appDataBase != null) {
                PrinterDBModel printerDBModel = appDataBase.printerDBDao().getLastItem();
                if(printerDBModel!=null)
                {
                    if(printerDBModel.getIsStarPrinter().equals("1"))
                    {
                        reassignStarPrinterToDB(context,printerDBModel);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            activityForStarReassign = null;
        }
    }


    /**
     * The search is always limited to the USB interface, whatever port the stored printer had
     * before.
     */
    public static void reassignStarPrinterToDB(Context context, PrinterDBModel printerDBModel) {
        try {
            String portSetting = "USB:";
            SearchTaskToReAssign searchTaskToReAssign = new SearchTaskToReAssign(context);
            searchTaskToReAssign.execute(portSetting);
        } catch (Exception ex) {

        }
    }

    public static class SearchTaskToReAssign extends AsyncTask<String, Void, Void> {
        Context context;
        SearchTaskToReAssign(Context context1) {
            this.context = context1;
        }

        private List<PortInfo> mPortList;
        private final Activity activity = activityForStarReassign;

        /**
         * Searches for printers on the first given interface type.
         */
        @Override
        protected Void doInBackground(String... interfaceTypes) {
            try {
                mPortList = StarIOPort.searchPrinter(interfaceTypes[0], activity);
            } catch (StarIOPortException e) {
                mPortList = new ArrayList<>();
            } catch (SecurityException e) {
                mPortList = new ArrayList<>();
            }

            return null;
        }

        /**
         * Stores the first printer found as the current Star printer.
         */
        @Override
        protected void onPostExecute(Void result) {
            try{

                if (mPortList.isEmpty() == false) {
                    PortInfo portInfo = mPortList.get(0);
                    AppDataBase appDataBase = AppDataBase.getInstance(activity.getApplicationContext());
                    appDataBase.printerDBDao().deleteAll();
                    PrinterDBModel printerDBModel = new PrinterDBModel();
                    printerDBModel.setmModelIndex("2");
                    printerDBModel.setmPortName(portInfo.getPortName());
                    printerDBModel.setmPortSettings("");
                    printerDBModel.setmMacAddress(portInfo.getMacAddress());
                    printerDBModel.setmPaperSize("576");
                    printerDBModel.setmCashDrawerOpenActiveHigh("false");
                    printerDBModel.setmModelName(portInfo.getModelName());
                    printerDBModel.setIsStarPrinter("1");
                    appDataBase.printerDBDao().insertData(printerDBModel);
                }
            }
            catch (Exception ignored)
            {

            }
        }
    }

    /**
     * Maps 0 to 12 AM, 12 to 12 PM and 13–23 to 1–11 PM, so (15, 5) gives "03:05 PM" and (0, 0)
     * gives "12:00 AM".
     */
    public static String formatTo12Hour(int hour24, int minute) {
        String period = "AM";

        if (hour24 == 0) {
            hour24 = 12;
        } else if (hour24 == 12) {
            period = "PM";
        } else if (hour24 > 12) {
            hour24 -= 12;
            period = "PM";
        }

        return String.format("%02d:%02d %s", hour24, minute, period);
    }

    /**
     * Scales the HSV brightness by factor; "#FF0000" with 0.8 gives "#CC0000". Alpha is dropped by
     * the mask, and unparsable input is returned unchanged.
     */
    public static String darkenColor(String hexColor, float factor) {
        try {
            int color = Color.parseColor(hexColor);
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= factor;
            return String.format("#%06X", (0xFFFFFF & Color.HSVToColor(hsv)));
        } catch (Exception ex) {
            return hexColor;
        }
    }

    /**
     * Reports the version from ConstantVariables.VERSION_NAME; the context is not used.
     */
    public static String getCurrentVersion(Context cntx) {
        return ConstantVariables.VERSION_NAME;
    }

}
