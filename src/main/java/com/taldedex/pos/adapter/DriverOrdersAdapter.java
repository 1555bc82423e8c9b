/*
 * Renders a driver's orders as cards. onBindViewHolder fills each card from one order. formatTime
 * turns the depart and delivered values into clock times, and isDateAvailable picks the colours of
 * the depart and delivery blocks, so a step is highlighted only once it has a value. The trip
 * status colour sets completed trips apart from the rest. The order list is kept by reference from
 * the constructor, and a null list counts as empty.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DriverOrdersModel;

import java.util.List;
import java.util.Locale;

public class DriverOrdersAdapter extends RecyclerView.Adapter<DriverOrdersAdapter.DeliveryStatusViewHolder> {

    public List<DriverOrdersModel.DriverOrder> orders;
    Context context;
    public DriverOrdersAdapter(List<DriverOrdersModel.DriverOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @NonNull
    @Override
    public DeliveryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driver_order_card, parent, false);
        return new DeliveryStatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryStatusViewHolder holder, int position) {
        DriverOrdersModel.DriverOrder pojo = orders.get(position);

        holder.tvOrderNumber.setText(pojo.getOrderNumber());
        holder.tvTripStatus.setText(pojo.getTripStatus());
        // Depart and delivery show only the clock part; a missing or unparseable value shows "--".
        holder.tvDepartTime.setText(formatTime(pojo.getStartOrderTrip()));
        holder.tvDeliveryTime.setText(formatTime(pojo.getDeliveredOn()));
        // Created and due timestamps go through getFormattedDate2 with the same input pattern,
        // ending in fractional seconds, and are shown with a space in place of the T separator.
        holder.tvCreatedOn.setText("Created: " + ConstantVariables.getFormattedDate2(pojo.getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd HH:mm:ss"));
        holder.tvOrderDueOn.setText("Due: " + ConstantVariables.getFormattedDate2(pojo.getOrderDueOn(), "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd HH:mm:ss"));
        holder.tvOrderFrom.setText(pojo.getOrderFrom());
        // Highlighting depends only on whether the value is present, not on whether formatTime
        // could parse it. A set value in another format still gets the blue block while its text
        // reads "--".
        if(isDateAvailable(pojo.getStartOrderTrip())){
            holder.departTxt.setTextColor(context.getResources().getColor(R.color.blue_dark));
            holder.departBg.setBackgroundColor(context.getResources().getColor(R.color.blue_light));
        }else{
            holder.departTxt.setTextColor(context.getResources().getColor(R.color.grey_dark));
            holder.departBg.setBackgroundColor(context.getResources().getColor(R.color.grey_light));
        }
        if(isDateAvailable(pojo.getDeliveredOn())){
            holder.deliveryTxt.setTextColor(context.getResources().getColor(R.color.green_dark));
            holder.deliveryBg.setBackgroundColor(context.getResources().getColor(R.color.green_light));
        }else{
            holder.deliveryTxt.setTextColor(context.getResources().getColor(R.color.grey_dark));
            holder.deliveryBg.setBackgroundColor(context.getResources().getColor(R.color.grey_light));
        }

        // The comparison is called on the literal, so a null trip status falls to the orange
        // branch instead of throwing.
        if ("COMPLETED".equalsIgnoreCase(pojo.getTripStatus())) {
            holder.tvTripStatus.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
        } else {
            holder.tvTripStatus.setTextColor(context.getResources().getColor(android.R.color.holo_orange_dark));
        }

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device locale and returns it as 12-hour time,
     * with the AM/PM marker as the locale gives it; for example, a value ending in 14:05:00
     * becomes 02:05 PM. Null, empty and any parse failure all return "--".
     */
    private String formatTime(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) return "--";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            return outputFormat.format(inputFormat.parse(dateTime));
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * True only for a non-null, non-empty string that is neither "-" nor "--". A value that is one
     * of these placeholders counts as absent, and "--" is also what formatTime returns when it has
     * nothing to show.
     */
    private boolean isDateAvailable(String dateTime){
        boolean isAvailable = false;
        if(dateTime != null && !dateTime.isEmpty()){
            if(!dateTime.equals("-"))
                isAvailable = !dateTime.equals("--");
        }
        return isAvailable;
    }

    private String formatDateTime(String dateTime1) {
        if(dateTime1 != null && !dateTime1.isEmpty()){
        return dateTime1;
        }
        return "--";
    }


    static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderNumber, tvTripStatus, departTxt, deliveryTxt, tvDepartTime, tvDeliveryTime, tvCreatedOn, tvOrderDueOn, tvOrderFrom;
        LinearLayout departBg, deliveryBg;

        public DeliveryStatusViewHolder(View itemView) {
            super(itemView);
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);
            tvTripStatus = itemView.findViewById(R.id.tvTripStatus);
            departTxt = itemView.findViewById(R.id.departTxt);
            deliveryTxt = itemView.findViewById(R.id.deliveryTxt);
            departBg = itemView.findViewById(R.id.departBg);
            deliveryBg = itemView.findViewById(R.id.deliveryBg);
            tvDepartTime = itemView.findViewById(R.id.tvDepartTime);
            tvDeliveryTime = itemView.findViewById(R.id.tvDeliveryTime);
            tvCreatedOn = itemView.findViewById(R.id.tvCreatedOn);
            tvOrderDueOn = itemView.findViewById(R.id.tvOrderDueOn);
            tvOrderFrom = itemView.findViewById(R.id.tvOrderFrom);
        }
    }
}
