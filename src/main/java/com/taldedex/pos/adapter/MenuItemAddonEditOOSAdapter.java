/*
 * Lists one add-on group's options as rows in which staff can mark each option out of stock until
 * a chosen time, then sends every option's state in one request through the detail activity. The
 * list gets one extra row after the options, and that row shows only the update button. Its click
 * walks the whole list and builds one request entry per option. Each option row reads and writes
 * its out-of-stock flag and its from/to strings directly on the list objects, so checkbox and time
 * picker edits are what the button later sends. Stored times use MM/dd/yyyy HH:mm:ss, and the
 * request converts them to yyyy-MM-dd HH:mm:ss.SSS.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.MenuItemDetailActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.AddonOOSNewReqModel;
import com.taldedex.pos.model.ItemListResponseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MenuItemAddonEditOOSAdapter extends RecyclerView.Adapter<MenuItemAddonEditOOSAdapter.MenuItemAddonViewHolder> {
    /**
     * Options shown one per row; the checkbox and time picker handlers change these entries in
     * place, and the update button reads them back.
     */
    public ArrayList<ItemListResponseModel.ItemList.AddOnList.AddOnOptions> list;

    public Context context;

    MenuItemDetailActivity activity;

    /**
     * The owning add-on group; its id and item add-on id are copied into every request entry.
     */
    ItemListResponseModel.ItemList.AddOnList addonOption;

    /**
     * Location id from preferences, left at 0 when the stored text is empty or not a number, since
     * parseInt then throws and the catch ignores it.
     */
    int restLocationId;
    String token, iposDeviceid;


    public MenuItemAddonEditOOSAdapter(ArrayList<ItemListResponseModel.ItemList.AddOnList.AddOnOptions> list, Context context, ItemListResponseModel.ItemList.AddOnList addonOption, MenuItemDetailActivity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.addonOption = addonOption;

        SharedPreferences sharedPreferences = this.context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restIdFromPref = sharedPreferences.getString("restLocationId", "");
        token = sharedPreferences.getString("token", "");
        iposDeviceid = Helper.getDeviceId(context);

        restLocationId = 0;
        try {
            restLocationId = Integer.parseInt(restIdFromPref);
        } catch (Exception ex) {
        }
    }


    @Override
    public MenuItemAddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_addon_oos, parent, false);
        return new MenuItemAddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemAddonViewHolder holder, int position) {

        // The extra last row holds the update button
        if (position == list.size()) {
            {
                holder.updateBtn.setVisibility(View.VISIBLE);
                // INVISIBLE hides the option controls but keeps their space in the row, unlike
                // GONE.
                holder.oosLayout.setVisibility(View.INVISIBLE);

                // Send the out-of-stock state of all addon options
                holder.updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ArrayList<AddonOOSNewReqModel.Data.AddonOptionsListD> addOnNewReqModelList = new ArrayList<>();

                        // One entry per option, including options that are not out of stock, which
                        // go with flag 0 and empty from/to strings.
                        for (int i = 0; i < list.size(); i++) {
                            ItemListResponseModel.ItemList.AddOnList.AddOnOptions addonOOSObject = list.get(i);
                            int menuItemOutOfStockId = addonOOSObject.getMenuItemOutOfStockId();
                            int restLocId = addonOption.getId();
                            int itemAddOnId = addonOption.getItemAddOnId();
                            int addOnOptionId = addonOOSObject.getId();
                            String addonOptionOOSFromDateTime = "";
                            String addonOptionOOSToDateTime = "";
                            int isAddonOptionOutOfStock = 0;
                            // The null check covers options that were never flagged; only the text
                            // "true", in any letter case, counts as out of stock.
                            if (addonOOSObject.getIsAddonOptionOutOfStock() != null && addonOOSObject.getIsAddonOptionOutOfStock().equalsIgnoreCase("true")) {
                                isAddonOptionOutOfStock = 1;
                                try {
                                    // Reformats a stored value such as month/day/year 14:30:00
                                    // into year-month-day 14:30:00.000 for the request.
                                    addonOptionOOSFromDateTime = addonOOSObject.getAddonOptionOOSFromDateTime();
                                    addonOptionOOSToDateTime = addonOOSObject.getAddonOptionOOSToDateTime();

                                    // Define input format
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

                                    // Parse the input string
                                    Date toDate = inputFormat.parse(addonOptionOOSToDateTime);
                                    Date fromDate = inputFormat.parse(addonOptionOOSFromDateTime);

                                    // Define output format
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

                                    // Convert to output format
                                    addonOptionOOSToDateTime = outputFormat.format(toDate);
                                    addonOptionOOSFromDateTime = outputFormat.format(fromDate);

                                    Log.d("DATETIME", "FROM: " + addonOptionOOSFromDateTime);
                                    Log.d("DATETIME", "TO: " + addonOptionOOSToDateTime);

                                } catch (Exception ex) {
                                    // If either string is null or fails to parse, both are sent
                                    // empty while the flag stays 1.
                                    addonOptionOOSFromDateTime = "";
                                    addonOptionOOSToDateTime = "";
                                }


                            }

                            // restLocId carries the group's id; the location id from preferences
                            // goes on the outer Data object instead.
                            AddonOOSNewReqModel.Data.AddonOptionsListD addonOptionsListD =
                                    new AddonOOSNewReqModel.Data.AddonOptionsListD(menuItemOutOfStockId, restLocId, itemAddOnId, addOnOptionId, isAddonOptionOutOfStock, addonOptionOOSFromDateTime, addonOptionOOSToDateTime);
                            addOnNewReqModelList.add(addonOptionsListD);
                        }

                        AddonOOSNewReqModel addonOOSNewReqModel = new AddonOOSNewReqModel("YOUR_API_KEY",
                                new AddonOOSNewReqModel.Data(restLocationId, iposDeviceid, addOnNewReqModelList));
                        // The activity performs the update; this adapter does nothing further with
                        // the request.
                        activity.updateAddonOOS(addonOOSNewReqModel);

                    }
                });
                // Returning here keeps the button row out of the option binding below, where
                // list.get(list.size()) would throw.
                return;
            }
        }

        // A recycled view may last have been the button row, so option rows reset both
        // visibilities.
        holder.updateBtn.setVisibility(View.GONE);
        holder.oosLayout.setVisibility(View.VISIBLE);

        ItemListResponseModel.ItemList.AddOnList.AddOnOptions addonOptionObject = this.list.get(position);
        Log.d("addon name", String.valueOf(addonOptionObject.getName()));
        if (addonOptionObject.getName() != null && !addonOptionObject.getName().trim().isEmpty()) {
            holder.menu_item_addon_name.setText(addonOptionObject.getName());
        }

        // Odd positions get light grey and even positions white, which gives alternating stripes.
        if (position % 2 != 0) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
        } else {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The listener is removed before the reset, so setChecked(false) on a recycled row does
        // not fire the previous row's handler and clear that option's data.
        holder.out_of_stock_checkBox.setOnCheckedChangeListener(null);
        holder.out_of_stock_checkBox.setChecked(false);
        holder.toDate.setText("");
        holder.toTime.setText("");

        try {
            // A null flag throws here and the outer catch swallows it, which leaves the row
            // unchecked with empty times.
            if (addonOptionObject.getIsAddonOptionOutOfStock().equalsIgnoreCase("true")) {
                // The location calendar supplies the current time for the range check.
                Date currentTime = ConstantVariables.getLocationCalender(context).getTime();
                String addonOptionOOSFromDateTime = addonOptionObject.getAddonOptionOOSFromDateTime();
                String addonOptionOOSToDateTime = addonOptionObject.getAddonOptionOOSToDateTime();

                try {
                    // Stored format
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

                    Date fromDate = inputFormat.parse(addonOptionOOSFromDateTime);
                    Date toDate = inputFormat.parse(addonOptionOOSToDateTime);

                    // The range is inclusive, so the box is checked when from <= now <= to. An
                    // expired window shows unchecked, but the list entry keeps flag "true" until
                    // the checkbox changes.
                    if (!currentTime.before(fromDate) && !currentTime.after(toDate)) {
                        Log.d("OOS", "Current time IS between FROM and TO");

                        SimpleDateFormat dateFmt = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                        SimpleDateFormat timeFmt = new SimpleDateFormat("hh:mm a", Locale.US);


                        // Only the end of the window is shown, for example stored 14:30:00 appears
                        // as 02:30 PM.
                        String dateString = dateFmt.format(toDate);
                        String timeString = timeFmt.format(toDate);

                        holder.toDate.setText(dateString);
                        holder.toTime.setText(timeString);
                        // No listener is attached yet, so restoring the checked state does not
                        // rewrite the option's times.
                        holder.out_of_stock_checkBox.setChecked(true);
                    } else {
                        Log.d("OOS", "Current time is OUTSIDE range");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
        }


        try {
            holder.out_of_stock_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        // Checking the box defaults the end to two hours after the location's
                        // current time. The text is split on a space into a date part and a time
                        // part, and the parse below requires the date as MM-dd-yyyy; otherwise it
                        // fails and the box unchecks.
                        String curLocDateTime = ConstantVariables.getCurrentDateTimeOfLocationText(ConstantVariables.getNextTwoHours(context));

                        String[] x = curLocDateTime.split(" ");
                        String date = x[0];
                        String time = x[1];

                        date = MenuItemDetailActivity.convertDateFormat(date);

                        holder.toDate.setText(date);
                        String amPmTime = convertToAmPm(time);
                        holder.toTime.setText(amPmTime);

                        //Convert 12 hour AM/PM to 24 hour format and combined into datetimestamp
                        try {
                            // The shown date and 12-hour time are parsed back and reformatted into
                            // the stored shape, for example 02:30 PM becomes 14:30:00.
                            String dateTimeStr = date + " " + amPmTime;

                            // Format for parsing 12-hour time
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.US);

                            // Parse the combined date and time
                            Date actualDate = inputFormat.parse(dateTimeStr);

                            SimpleDateFormat dateFmt = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm:ss", Locale.US);
                            date = dateFmt.format(actualDate);
                            time = timeFmt.format(actualDate);

                            // The start is the location's current moment, not the shown time; the
                            // end is the displayed date and time.
                            list.get(position).setIsAddonOptionOutOfStock("true");
                            Calendar locationNow = ConstantVariables.getLocationCalender(context); // the period starts now, on today's date
                            list.get(position).setAddonOptionOOSFromDateTime(dateFmt.format(locationNow.getTime()) + " " + getTimeFromCalendar(locationNow));
                            list.get(position).setAddonOptionOOSToDateTime(date + " " + time);

                        } catch (Exception ex) {
                            // A parse failure unchecks the box, which fires this listener again
                            // with false and clears the option's flag and times.
                            holder.out_of_stock_checkBox.setChecked(false);
                        }

                    } else {
                        holder.toDate.setText("");
                        holder.toTime.setText("");
                        // Unchecking clears the option, so the update sends flag 0 with empty
                        // times.
                        list.get(position).setIsAddonOptionOutOfStock("false");
                        list.get(position).setAddonOptionOOSFromDateTime("");
                        list.get(position).setAddonOptionOOSToDateTime("");
                    }

                }
            });

            // Tapping the end time lets staff pick a new hour and minute while keeping the shown
            // date.
            holder.toTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.showTimePicker(context, (view, hourOfDay, minute) -> {
                        String formattedTime = Helper.formatTo12Hour(hourOfDay, minute);
                        holder.toTime.setText(formattedTime);
                        Log.d("TIME", "Selected: " + hourOfDay + ":" + minute);

                        //Convert 12 hour AM/PM to 24 hour format and combined into datetimestamp
                        try {
                            // Combines the shown date with the picked time. If the date is empty
                            // because the box is unchecked, the parse fails and nothing is stored,
                            // although the new time text stays visible.
                            String dateTimeStr = holder.toDate.getText()
                                    + " " + holder.toTime.getText();

                            // Format for parsing 12-hour time
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.US);

                            // Parse the combined date and time
                            Date actualDate = inputFormat.parse(dateTimeStr);

                            SimpleDateFormat dateFmt = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm:ss", Locale.US);
                            String date = dateFmt.format(actualDate);
                            String time = timeFmt.format(actualDate);

                            // A successful pick also sets the flag to "true" and restarts the
                            // start time at the location's current moment.
                            list.get(position).setIsAddonOptionOutOfStock("true");
                            Calendar locationNow = ConstantVariables.getLocationCalender(context); // the period starts now, on today's date
                            list.get(position).setAddonOptionOOSFromDateTime(dateFmt.format(locationNow.getTime()) + " " + getTimeFromCalendar(locationNow));
                            list.get(position).setAddonOptionOOSToDateTime(date + " " + time);

                        } catch (Exception ex) {
                        }
                    });
                }
            });
        } catch (Exception e) {
        }


    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the update button, so an empty option list still shows the button.
        return this.list.size() + 1;
    }


    /**
     * Formats in the calendar's own time zone, so the time follows the location rather than the
     * device default.
     */
    public String getTimeFromCalendar(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sdf.setTimeZone(calendar.getTimeZone());
        return sdf.format(calendar.getTime());
    }

    /**
     * Turns "02:30 PM" into "14:30:00"; returns an empty string on unparseable input.
     */
    public String convertTo24HourFormat(String time12Hr) {
        try {
            SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a", Locale.US);
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date date = sdf12.parse(time12Hr);
            return sdf24.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";  // Fallback
        }
    }

    /**
     * Drops any fractional seconds after a dot, then maps hour 0 to 12 AM, 12 to 12 PM and 13 to
     * 23 onto 1 to 11 PM, so "14:05:00.000" gives "02:05 PM". Returns "--" on bad input, which the
     * checkbox handler's later parse rejects.
     */
    public String convertToAmPm(String time24hr) {
        try {

            if (time24hr.contains(".")) {
                time24hr = time24hr.substring(0, time24hr.indexOf('.'));
            }

            String[] parts = time24hr.split(":");
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);

            String period = (hour >= 12) ? "PM" : "AM";
            hour = hour % 12;
            if (hour == 0) hour = 12;

            return String.format("%02d:%02d %s", hour, minute, period);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }


    /**
     * One layout serves both row kinds: the button row and option rows differ only by which views
     * are visible.
     */
    public static class MenuItemAddonViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card;
        TextView menu_item_addon_name,
                toDate,
                toTime,
                updateBtn;
        CheckBox out_of_stock_checkBox;
        LinearLayout oosLayout;

        public MenuItemAddonViewHolder(View view) {
            super(view);

            menu_item_addon_name = view.findViewById(R.id.menu_item_addon_name);
            oosLayout = view.findViewById(R.id.oosLayout);
            out_of_stock_checkBox = view.findViewById(R.id.out_of_stock_checkBox);
            toDate = view.findViewById(R.id.toDate);
            toTime = view.findViewById(R.id.toTime);
            updateBtn = view.findViewById(R.id.updateBtn);

            card = view.findViewById(R.id.card);
        }

    }


}
