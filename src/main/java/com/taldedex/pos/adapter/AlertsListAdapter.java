/*
 * Lists alert records as striped rows showing the alert text, a status colour and start and end
 * date-times. A tapped alert is handed back to the owning management activity through onCardClick.
 * Each bind puts "-" in place of missing text or dates, then sends each date through
 * Helper.convertDateTime, whose listener writes the result into the row. The list is held by
 * reference, so changes to it appear only after the adapter is notified.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AlertManagement.AlertManagementActivity;
import com.taldedex.pos.activity.AlertManagement.AlertsAddEditActivity;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.AlertsModel;

import java.util.Date;
import java.util.List;

public class AlertsListAdapter extends RecyclerView.Adapter<AlertsListAdapter.DeliveryStatusViewHolder> {

    private int selectedPosition = -1;
    public AlertsModel.AlertList selectedDriver;
    public List<AlertsModel.AlertList> alerts;
    Context context;
    AlertManagementActivity activity;

    public AlertsListAdapter(List<AlertsModel.AlertList> alerts, Context context, AlertManagementActivity activity) {
        this.alerts = alerts;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public DeliveryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_card, parent, false);
        return new DeliveryStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryStatusViewHolder holder, int position) {
        AlertsModel.AlertList pojo = alerts.get(position);


        String alerttext = pojo.getAlertText();
        String startDate = pojo.getStartDate();
        String endDate = pojo.getEndDate();

        // Null and empty values become "-" so the row never shows a blank field. That placeholder
        // is also what gets passed to the date converter below.
        if (alerttext == null || alerttext.isEmpty()) alerttext = "-";
        if (startDate == null || startDate.isEmpty()) startDate = "-";
        if (endDate == null || endDate.isEmpty()) endDate = "-";



        // Alternating stripes: odd positions (1, 3, 5…) get light grey and even positions white.
        // Both branches set a colour so a recycled row never keeps its previous stripe.
        if (position % 2 != 0) { // odd row
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
        } else {
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
       try
        {

            // Green marks an active alert and red an inactive one. This runs on every bind, so a
            // recycled row takes the status colour of its new alert.
            if (pojo.isActive()) {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_green));
            } else {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_red));
            }

    }
    catch (Exception e){}
        holder.alertName.setText(alerttext);

        // The row text is set only when the converter calls onConverted, and it is the date part,
        // a space, then the time part.
        Helper.convertDateTime(startDate, new AlertsAddEditActivity.OnDateTimeConvertedListener() {
            @Override
            public void onConverted(String date, String time, Date dateTime) {
                holder.startDate.setText(date + " " + time);
            }
        });
        Helper.convertDateTime(endDate, new AlertsAddEditActivity.OnDateTimeConvertedListener() {
            @Override
            public void onConverted(String date, String time, Date dateTime) {
                holder.endDate.setText(date + " " + time);
            }
        });

        // The click hands over the alert object captured at bind time, not the position.
        holder.orderRowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onCardClick(pojo);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {

        LinearLayout orderRowLayout;
        TextView startDate, endDate, alertName;
        View statusview;

        public DeliveryStatusViewHolder(View itemView) {
            super(itemView);
            orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
            statusview = itemView.findViewById(R.id.statusview);
            startDate = itemView.findViewById(R.id.startDate);
            endDate = itemView.findViewById(R.id.endDate);
            alertName = itemView.findViewById(R.id.alertName);

        }
    }
}
