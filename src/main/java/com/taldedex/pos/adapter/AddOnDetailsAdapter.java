/*
 * Shows each add-on option of an order item as one text row in a RecyclerView. The option name and
 * unit price come from the nested details object of each list entry. Rows whose option name is
 * null or blank are hidden rather than removed, so the item count still matches the list size.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.OrderModelFormatted;

import java.util.ArrayList;
import java.util.Locale;

public class AddOnDetailsAdapter extends RecyclerView.Adapter<AddOnDetailsAdapter.AddOnDetailsViewHolder> {

    public ArrayList<OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails> addOnDetailsList;
    public Context context;

    public AddOnDetailsAdapter(ArrayList<OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails> addOnDetailsList, Context context) {
        this.addOnDetailsList = addOnDetailsList;
        this.context = context;
    }

    @Override
    public AddOnDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addon_detail_name, parent, false);
        return new AddOnDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddOnDetailsViewHolder holder, int position) {
        OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails addDetail = this.addOnDetailsList.get(position);
        // A null or whitespace-only name hides the row with GONE. Because views are recycled, the
        // VISIBLE call below is needed to show a row that held a hidden entry earlier.
        if (addDetail.getOrderItemAddOnDetails().getAddOnOptionName() != null && !addDetail.getOrderItemAddOnDetails().getAddOnOptionName().trim().isEmpty()) {
            String addOnOptionName = addDetail.getOrderItemAddOnDetails().getAddOnOptionName().trim();
            holder.addOnDetailName.setText(addOnOptionName);
            // A price of exactly zero keeps just the trimmed name. Any other price, negative
            // included, is appended with two decimals in US format; for example, name "Cheese" and
            // price 1.5 give "Cheese $1.50".
            if (addDetail.getOrderItemAddOnDetails().getAddOnOptionUnitPrice() != 0.0) {
                holder.addOnDetailName.setText(addOnOptionName + " $" + String.format(Locale.US, "%.2f", addDetail.getOrderItemAddOnDetails().getAddOnOptionUnitPrice()));
            }
            holder.addOnDetailName.setVisibility(View.VISIBLE);
        } else {
            holder.addOnDetailName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return addOnDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class AddOnDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView addOnDetailName;

        public AddOnDetailsViewHolder(View itemView) {
            super(itemView);
            addOnDetailName = itemView.findViewById(R.id.name);

        }
    }
}
