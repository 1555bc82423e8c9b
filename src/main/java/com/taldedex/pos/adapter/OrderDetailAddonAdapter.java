/*
 * Shows an order item's add-ons, one row each, and nests a vertical list of each add-on's details
 * through AddOnDetailsAdapter. An add-on with a null or empty detail list gets its nested list
 * hidden rather than an empty adapter.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.OrderModelFormatted;

import java.util.ArrayList;

public class OrderDetailAddonAdapter extends RecyclerView.Adapter<OrderDetailAddonAdapter.AddOnViewHolder> {
    public ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> addOnList;

    public Context context;

    public OrderDetailAddonAdapter(ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> addOnList, Context context) {
        this.addOnList = addOnList;
        this.context = context;
        // With stable ids on, RecyclerView identifies rows by getItemId, which here is the
        // position.
        setHasStableIds(true);
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.addon__item_order_detail_screen, parent, false);
        return new AddOnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddOnViewHolder holder, int position) {
        OrderModelFormatted.OrderItems.ItemAddOn addon = addOnList.get(position);
        // Clearing the adapter first means a recycled row never shows the previous add-on's
        // details, including when this add-on has none.
        holder.recyclerAddOnDetails.setAdapter(null);
        ArrayList<OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails> addOnDetailsList = addon.getItemAddOnDetails();
        if (addOnDetailsList == null || addOnDetailsList.isEmpty()) {
            holder.recyclerAddOnDetails.setVisibility(View.GONE);
        } else {
            holder.recyclerAddOnDetails.setVisibility(View.VISIBLE);
            AddOnDetailsAdapter adapter = new AddOnDetailsAdapter(addOnDetailsList, this.context);
            // A one-column vertical grid places one detail per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 1, RecyclerView.VERTICAL, false);
            holder.recyclerAddOnDetails.setLayoutManager(layoutManager);
            holder.recyclerAddOnDetails.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerAddOnDetails.setAdapter(adapter);

        }
    }

    @Override
    public long getItemId(int position) {
        // Position ids stay tied to an entry only while entries keep their order in the list.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.addOnList.size();
    }

    public static class AddOnViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerAddOnDetails;

        public AddOnViewHolder(View view) {
            super(view);

            recyclerAddOnDetails = view.findViewById(R.id.rv_addon_details);
        }

    }
}
