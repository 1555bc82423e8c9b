/*
 * Binds each ordered item of an order to a row of order_detail_items, showing its name, unit price
 * with the location currency prefix, quantity, optional special instructions and a nested list of
 * add-ons. Each bind builds a fresh OrderDetailAddonAdapter over that item's add-on list and
 * attaches it to the row's inner RecyclerView. The context field is replaced by the parent's
 * context whenever a holder is created, and the add-on adapters receive that context. Item ids are
 * the positions.
 */
package com.taldedex.pos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.OrderDetailsActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.OrderModelFormatted;

import java.util.ArrayList;

/**
 * List Adapter
 */
public class OrderDetailItemListAdapter extends RecyclerView.Adapter<OrderDetailItemListAdapter.ViewHolder> {
    /**
     * Backing list, read by position; the constructor keeps the caller's reference, so the
     * caller's changes show once a notify call is made.
     */
    public ArrayList<OrderModelFormatted.OrderItems> itemList;
    public Context context;
    public OrderDetailsActivity activity;

    public OrderDetailItemListAdapter(ArrayList<OrderModelFormatted.OrderItems> itemList, Context context, OrderDetailsActivity acitivity) {
        this.itemList = itemList;
        this.context = context;
        this.activity = acitivity;

    }

    /**
     * View holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemQuantity, itemName, itemPrice,item_special_instruction;
        RecyclerView addonRecyclerview;


        public ViewHolder(View v) {
            super(v);
            itemQuantity = v.findViewById(R.id.item_quantity);
            itemName = v.findViewById(R.id.item_name);
            itemPrice = v.findViewById(R.id.item_price);
            addonRecyclerview = v.findViewById(R.id.addon_order_detail_rv);
            item_special_instruction = v.findViewById(R.id.item_special_instruction);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent's layout
        // params still apply to the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_items, parent, false);
        // Replaces the constructor's context, so the add-on adapters created in onBindViewHolder
        // use the parent view's context.
        context = parent.getContext();
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        OrderModelFormatted.OrderItems pojo = itemList.get(position);
        Log.d("order list item", pojo.getOrderItemData().getMenuItemName()+"");
        holder.itemName.setText(pojo.getOrderItemData().getMenuItemName());
        // Unit price only; the quantity is shown separately, not multiplied in.
        String price = ConstantVariables.LOCATION_CURRENCY + Helper.getFormattedDouble(pojo.getOrderItemData().getUnitPrice());
        holder.itemPrice.setText(price);
        // A quantity of 3 shows as "X3".
        holder.itemQuantity.setText("X" + pojo.getOrderItemData().getOrderQty());


        // Null and empty both hide the field; the else branch is needed because holders are
        // recycled and would otherwise keep an earlier item's instructions.
        if(pojo.getOrderItemData().getSpecialInstructions()!= null && !pojo.getOrderItemData().getSpecialInstructions().isEmpty() ){
            Log.d("sp instr tv", "item_special_instruction: "+ holder.item_special_instruction);
            Log.d("special instructions", pojo.getOrderItemData().getSpecialInstructions());

            String str = pojo.getOrderItemData().getSpecialInstructions();
            // "no onions" is shown as "**no onions**".
            holder.item_special_instruction.setText("**"+str+"**");
            holder.item_special_instruction.setVisibility(View.VISIBLE);
        }else{
            holder.item_special_instruction.setVisibility(View.GONE);
        }


        ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> addonOption = pojo.getAddonOption();
        // A new adapter and layout manager on every bind, so a recycled row never shows a previous
        // item's add-ons.
        OrderDetailAddonAdapter addonAdapter = new OrderDetailAddonAdapter(addonOption, context);
        // One span with vertical orientation lays the add-ons out as a single column.
        GridLayoutManager addonLayoutManager = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        holder.addonRecyclerview.setLayoutManager(addonLayoutManager);
        holder.addonRecyclerview.setItemAnimator(new DefaultItemAnimator());
        holder.addonRecyclerview.setAdapter(addonAdapter);
        Log.d("addon 1", addonOption+"");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when rows before it are inserted or removed.
        return position;
    }
}
