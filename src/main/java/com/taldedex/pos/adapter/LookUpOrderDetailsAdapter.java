/*
 * Shows a list of formatted orders as rows of the lookup order layout, one row per list entry.
 * Each bind reads the order's nested data and fills the row's text views. It then styles the
 * status badge from the delivery status when there is one, or from the numeric status otherwise.
 * Tapping a row turns the whole formatted order into JSON with Gson and opens the order details
 * screen with it as the "orderJson" extra. When a row is created, the context from the constructor
 * is replaced by the parent's context, and that context starts the activity.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.OrderDetailsActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.model.OrderListResponseModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

public class LookUpOrderDetailsAdapter extends RecyclerView.Adapter<LookUpOrderDetailsAdapter.OrderViewHolder> {

    public List<OrderModelFormatted> orders;
    String orderStatus = "-";
    Context context;


    public LookUpOrderDetailsAdapter(List<OrderModelFormatted> orderList, Context context) {
        this.orders = orderList;
        this.context = context;
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lookup_order_details, parent, false);
        // Overwrites the constructor's context with the RecyclerView's own context, which the row
        // click handler in onBindViewHolder then uses to start the details screen.
        context = parent.getContext();
        return new OrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {

        final OrderModelFormatted currentOrder = orders.get(position);
        OrderListResponseModel.Order currentOrderData = orders.get(position).getOrderData();
        // The numeric status only drives the badge when the order has no delivery status.
        int status = currentOrderData.getStatus();

        String orderDeliveryStatus = currentOrderData.getOrderDeliveryStatus();
        // Null and empty delivery statuses both end up as "--", the marker the badge logic below
        // reads as "no delivery status": null becomes "", and "" becomes "--".
        if (orderDeliveryStatus == null) orderDeliveryStatus = "";
        if (orderDeliveryStatus.isEmpty()) orderDeliveryStatus = "--";

        // Set all dynamic data
        holder.orderNumber.setText(currentOrderData.getOrderNumber());
        holder.orderType.setText(currentOrderData.getRestService());
        holder.orderFrom.setText(OrdersHelper.getOrderFrom(currentOrderData.getOrderfrom()));
        // Locale.US keeps the decimal separator a dot whatever the device locale, so a total of
        // 12.5 shows as "$12.50".
        holder.orderAmount.setText("$" + String.format(Locale.US, "%.2f", currentOrderData.getTotalAmt()));
        // The raw timestamp is passed with two pattern strings, one with two fractional-second
        // digits and one without; created-on below uses the same pair.
        holder.orderDueOn.setText(
                ConstantVariables.getFormattedDate2(currentOrderData.getOrderDueOn(),
                        "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd'T'HH:mm:ss"));
        holder.name.setText(currentOrderData.getFName());
        holder.phone_number.setText(currentOrderData.getDeliveryTelephone());
        holder.created_on.setText(
                ConstantVariables.getFormattedDate2(currentOrderData.getCreatedOn(),
                        "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd'T'HH:mm:ss"));

        try {
            // With no delivery status, the background, colour and label all come from the numeric
            // status through OrdersHelper. Otherwise the delivery status text is shown as is and
            // styled from that text. An exception from any helper skips the remaining setters, so
            // the badge keeps whatever the recycled row last showed.
            if (orderDeliveryStatus.equals("--")) {
                holder.orderStatus.setBackgroundResource(OrdersHelper.getOrderStatusBackground(status));

                holder.orderStatus.setTextColor(OrdersHelper.getOrderStatusColor(status));
                holder.orderStatus.setText(OrdersHelper.getOrderStatusName(status));
            } else {
                holder.orderStatus.setBackgroundResource(OrdersHelper.getOrderDeliveryStatusBackground(orderDeliveryStatus));

                holder.orderStatus.setTextColor(OrdersHelper.getOrderDeliveryStatusColor(orderDeliveryStatus));
                holder.orderStatus.setText(orderDeliveryStatus);
            }
        } catch (Exception ignored) {
        }

        // The listener captures this row's currentOrder, so each row sends its own order. Any
        // failure in serialising or starting the activity is swallowed, and the tap then does
        // nothing.
        holder.orderRowLayout.setOnClickListener(v -> {
            try {
                String orderJson = new Gson().toJson(currentOrder);
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderJson", orderJson);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // Because orders is public, code that edits or replaces it must call one of the adapter's
        // notify methods so the row count stays in step.
        return orders.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so every later bind reuses these
     * references.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderRowLayout;
        TextView orderNumber, orderStatus, orderType, orderFrom, orderAmount, orderDueOn;
        TextView name, phone_number, created_on;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
            orderNumber = itemView.findViewById(R.id.orderNumber);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderType = itemView.findViewById(R.id.order_type);
            orderFrom = itemView.findViewById(R.id.order_from);
            orderAmount = itemView.findViewById(R.id.order_amount);
            orderDueOn = itemView.findViewById(R.id.orderDueOn);
            name = itemView.findViewById(R.id.name);
            phone_number = itemView.findViewById(R.id.phone_number);
            created_on = itemView.findViewById(R.id.created_on);
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 2.0 gives 8 *
         * 2.0 + 0.5 = 16.5, which becomes 16.
         */
        private int dpToPx(int dp, Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }

    }
}
