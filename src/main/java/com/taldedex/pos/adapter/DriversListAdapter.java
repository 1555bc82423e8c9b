/*
 * Lists drivers as rows with name, phone, email and an active-status marker, and hands row taps
 * back to DriverManagementActivity.onCardClick with the tapped driver. Rows alternate background
 * colours by position, and blank fields show "-". The list is kept by reference from the
 * constructor and indexed directly by position.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.DriverManagement.DriverManagementActivity;
import com.taldedex.pos.model.DriverListModel;

import java.util.List;

public class DriversListAdapter extends RecyclerView.Adapter<DriversListAdapter.DeliveryStatusViewHolder> {

    public List<DriverListModel.DriverListData> drivers;
    Context context;
    DriverManagementActivity activity;

    public DriversListAdapter(List<DriverListModel.DriverListData> drivers, Context context, DriverManagementActivity activity) {
        this.drivers = drivers;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DeliveryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_dispatch_driver, parent, false);
        return new DeliveryStatusViewHolder(itemView);
    }

    private int selectedPosition = -1;
    public DriverListModel.DriverListData selectedDriver;

    @Override
    public void onBindViewHolder(@NonNull DeliveryStatusViewHolder holder, int position) {

        DriverListModel.DriverListData pojo = drivers.get(position);
        String driverName = pojo.getDriverName();
        String phoneNumber = pojo.getPhoneNumber();
        String emailId = pojo.getEmailId();

        // Null or empty values become "-" so no row shows an empty cell.
        if (driverName == null || driverName.isEmpty()) driverName = "-";
        if (phoneNumber == null || phoneNumber.isEmpty()) phoneNumber = "-";
        if (emailId == null || emailId.isEmpty()) emailId = "-";
        // Odd positions get light_grey2 and even ones white, so position 3 is grey and position 4
        // white. Both branches set a colour, so a recycled holder never keeps the shade of the row
        // it showed before.
        if (position % 2 != 0) {
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));

        } else {
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        holder.driverName.setText(driverName);
        holder.phone.setText(phoneNumber);
        holder.email.setText(emailId);
        try {
            // Visibility is set on every bind, then the marker is green for an active driver and
            // red otherwise. Any failure while loading the drawable is swallowed, and the row
            // still shows.
            holder.statusview.setVisibility(View.VISIBLE);
            if (pojo.isActive()) {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_green));
            } else {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_red));
            }

        } catch (Exception ignored) {
        }

        // A new listener is set on each bind and captures this bind's driver, so a recycled row
        // reports the driver it now shows, not the one it showed before.
        holder.orderRowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onCardClick(pojo);
            }
        });

    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderRowLayout;
        TextView driverName, phone, email, status;
        View statusview;

        public DeliveryStatusViewHolder(View itemView) {
            super(itemView);
            orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
            statusview = itemView.findViewById(R.id.statusview);
            driverName = itemView.findViewById(R.id.driverName);
            phone = itemView.findViewById(R.id.phone);
            email = itemView.findViewById(R.id.email);
            status = itemView.findViewById(R.id.status);
        }
    }
}
