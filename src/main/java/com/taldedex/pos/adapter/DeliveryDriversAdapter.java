/*
 * Lists delivery drivers as striped rows of name, phone and email. Tapping a row opens the
 * dashboard's dispatch dialog for that driver. Missing values show as "-", and the dialog receives
 * the driver object captured at bind time.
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
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.model.DriverListModel;

import java.util.List;

    public class DeliveryDriversAdapter extends RecyclerView.Adapter<DeliveryDriversAdapter.DeliveryStatusViewHolder> {

        private int selectedPosition = -1;
        public DriverListModel.DriverListData selectedDriver;
        public List<DriverListModel.DriverListData> drivers;
        Context context;
        DashboardActivity activityDashboard;

        public DeliveryDriversAdapter(List<DriverListModel.DriverListData> drivers, Context context, DashboardActivity activity) {
            this.drivers = drivers;
            this.context = context;
            this.activityDashboard = activity;
        }

        @Override
        public DeliveryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_dispatch_driver, parent, false);
            return new DeliveryStatusViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DeliveryStatusViewHolder holder, int position) {
            DriverListModel.DriverListData pojo = drivers.get(position);


            String driverName = pojo.getDriverName();
            String phone = pojo.getPhoneNumber();
            String email = pojo.getEmailId();

            // Null or empty fields become "-" so every column always has text; for example, a
            // driver without an email shows "-" in that column.
            if (driverName == null || driverName.isEmpty()) driverName = "-";

            if (phone == null || phone.isEmpty()) phone = "-";

            if (email == null || email.isEmpty()) email = "-";


            // Odd positions get light grey and even positions white, so row 3 is grey. Both
            // branches set a colour because a recycled row would otherwise keep its old
            // background.
            if (position % 2 != 0) { // odd row
                holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
            } else {
                holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            holder.driverName.setText(driverName);
            holder.phone.setText(phone);
            holder.email.setText(email);


            // The dispatch dialog gets the whole driver object, not only the three fields shown in
            // the row.
            holder.orderRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activityDashboard.showDeliveryDispatchDialog(pojo);
                }
            });

        }


        @Override
        public int getItemCount() {
            return drivers.size();
        }

        /**
         * Caches the row container and the text views from delivery_dispatch_driver, looked up
         * once per inflated row.
         */
        static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {

            LinearLayout orderRowLayout;
            TextView driverName, phone, email, status;

            public DeliveryStatusViewHolder(View itemView) {
                super(itemView);
                orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
                driverName = itemView.findViewById(R.id.driverName);
                phone = itemView.findViewById(R.id.phone);
                email = itemView.findViewById(R.id.email);
                status = itemView.findViewById(R.id.status);

            }
        }
    }
