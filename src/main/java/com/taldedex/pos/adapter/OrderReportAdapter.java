/*
 * Shows one card per order in an order report, filling number, sequence, total, tip, tax and
 * subtotal from an OrderReportResponseModel.OrderList entry. The list given to the constructor is
 * kept as is, read by position when binding and sized for the item count. Money values get a
 * literal "$" prefix and are concatenated as the model getters return them, with no rounding or
 * locale formatting.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.OrderReportResponseModel;

import java.util.List;

public class OrderReportAdapter extends RecyclerView.Adapter<OrderReportAdapter.OrderViewHolder> {
    /**
     * Caller's list reference; changes to it appear after the caller notifies the adapter.
     */
    private List<OrderReportResponseModel.OrderList> orders;
    Context context;

    public OrderReportAdapter(List<OrderReportResponseModel.OrderList> orders, Context context) {
        this.orders = orders;
        this.context = context;

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_order_report_layout, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderReportResponseModel.OrderList order = orders.get(position);
        holder.orderNumber.setText(order.getOrderNumber());
        // Plain concatenation, so the text shows whatever form the getter value has, unlike
        // OrdersAdapter, which formats totals to two decimals.
        holder.orderAmount.setText("$" +order.getTotalAmt());
        holder.orderTips.setText("$" +order.getTip());
        holder.orderTax.setText("$" +order.getTaxAmt());
        holder.orderSubTotal.setText("$" +order.getSubtotalAmt());
        holder.orderSequence.setText(order.getOrderSequence());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Caches the six TextViews found once per inflated card, so binding does no view lookups.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumber, orderSequence,orderAmount,orderTips,orderTax,orderSubTotal;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNumber = itemView.findViewById(R.id.orderReport_id);
            orderSequence = itemView.findViewById(R.id.orderReport_Sequence);
            orderAmount = itemView.findViewById(R.id.orderReport_Amount);
            orderTips = itemView.findViewById(R.id.orderReport_Tips);
            orderTax = itemView.findViewById(R.id.orderReport_Tax);
            orderSubTotal = itemView.findViewById(R.id.orderReport_SubTotal);
        }
    }
}
