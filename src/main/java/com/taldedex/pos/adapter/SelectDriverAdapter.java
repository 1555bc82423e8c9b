/*
 * Shows drivers as radio buttons in a list and lets only one be chosen at a time. Checking a row
 * stores its adapter position in selectedPosition and its entry in selectedDriver. It then rebinds
 * every row, so only the row that matches selectedPosition stays checked. Callers read
 * selectedDriver afterward.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.model.DriverListModel;

import java.util.List;

public class SelectDriverAdapter extends RecyclerView.Adapter<SelectDriverAdapter.DeliveryStatusViewHolder> {
    public List<DriverListModel.DriverListData> drivers ;
    /**
     * Null until the user checks a row. It holds the entry itself, not its index.
     */
    public DriverListModel.DriverListData  selectedDriver;
    /**
     * -1 matches no position, so every row starts unchecked.
     */
    private int selectedPosition = -1; // Single selection logic

    Context context;
    DashboardActivity activityDashboard;

    public SelectDriverAdapter(List<DriverListModel.DriverListData> drivers, Context context) {
        this.drivers = drivers;
        this.context = context;
    }

    @NonNull
    @Override
    public DeliveryStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_select, parent, false);
        return new DeliveryStatusViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull DeliveryStatusViewHolder holder, int position) {
        final DriverListModel.DriverListData data = drivers.get(position);
        String opt = data.getDriverName();

        holder.radioButton.setText(opt);
        // Cleared before setChecked so that changing the state of a recycled view does not fire
        // the listener left from the row it showed before and overwrite the selection.
        holder.radioButton.setOnCheckedChangeListener(null); // Avoid recycling issues
        holder.radioButton.setChecked(position == selectedPosition);

        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Update selected position and option
                selectedPosition = holder.getAdapterPosition();
                 selectedDriver=data;
                // Rebinding every row is what unchecks the old choice. For example, picking row 2
                // after row 0 sets selectedPosition to 2, so row 0 binds with setChecked(false).
                notifyDataSetChanged(); // Refresh the RecyclerView
            }
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public DeliveryStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio);
        }
    }
}
