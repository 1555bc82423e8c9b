/*
 * Shows menu items as cards, each with a name, an optional description, a price, a horizontal
 * strip of add-on names and an availability icon. Every bind builds a new MenuItemAddonAdapter
 * over that item's add-on list and attaches it to the card's nested RecyclerView. Tapping a card
 * turns the item into JSON and starts the item detail screen for a result with request code 200.
 * For this reason the context given to the constructor has to be an Activity.
 */
package com.taldedex.pos.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.activity.MenuItemDetailActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.ItemListResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    public List<ItemListResponseModel.ItemList> menuItemList;
    Context context;
    MenuItemActivity activity;

    public MenuItemAdapter(List<ItemListResponseModel.ItemList> menuItemList, Context context, MenuItemActivity activity) {
        this.menuItemList = menuItemList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        final ItemListResponseModel.ItemList itemData = menuItemList.get(position);
        final ItemListResponseModel.ItemList currentItem = menuItemList.get(position);

        holder.name.setText(itemData.ItemName);

        // The description is hidden when it is null or empty. GONE also removes its space in the
        // card. The visibility is set in both branches because a recycled card may have been
        // hidden by an earlier item.
        if (itemData.getItemDesc() != null && !Objects.equals(itemData.getItemDesc(), "")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(itemData.ItemDesc);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Price1 is held as text and must parse as a number: Double.parseDouble throws on null or
        // non-numeric text, and nothing here catches it. The currency symbol from
        // LOCATION_CURRENCY is put in front of the formatted value.
        String price = ConstantVariables.LOCATION_CURRENCY + Helper.getFormattedDouble(Double.parseDouble(itemData.Price1));
        holder.mediumPrice.setText(price);


        // Set AddOns
        ArrayList<ItemListResponseModel.ItemList.AddOnList> menuItemAddonList = itemData.getAddOnList();
        // A new adapter and layout manager are installed on each bind, so the nested strip always
        // shows the add-ons of the item now bound, even on a recycled card.
        MenuItemAddonAdapter adapter = new MenuItemAddonAdapter(menuItemAddonList, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.menuItemAddonRv.setLayoutManager(layoutManager);
        holder.menuItemAddonRv.setItemAnimator(new DefaultItemAnimator());
        holder.menuItemAddonRv.setAdapter(adapter);

        // Set Item status
        if (Objects.equals(itemData.getStatus(), "1")) {
            holder.itemStatusIndicator.setImageResource(R.drawable.item_available_green);
        } else if (Objects.equals(itemData.getStatus(), "2") || Objects.equals(itemData.getStatus(), "3")) {
            holder.itemStatusIndicator.setImageResource(R.drawable.item_unavailable_red);
        } else {
            Log.d("item status", "" + itemData.getStatus());
            holder.itemStatusIndicator.setImageDrawable(null);

        }

        currentItem.getIsOutOfStock();

        // The cast requires context to be an Activity, or it throws ClassCastException. The detail
        // screen's result returns to that activity's onActivityResult with request code 200.
        holder.itemCard.setOnClickListener(v -> {
            String currentItemJson = new Gson().toJson(currentItem);
            Intent intent = new Intent(context, MenuItemDetailActivity.class);
            intent.putExtra("currentItem", currentItemJson);
            ((Activity) context).startActivityForResult(intent, 200);
        });

    }

    @Override
    public int getItemCount() {
        return menuItemList.size();
    }

    /**
     * Holds the card's views, looked up once when the card is inflated and reused on every bind.
     */
    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView name, description, mediumPrice, largePrice;
        CardView itemCard;
        RecyclerView menuItemAddonRv;
        ImageView itemStatusIndicator;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            description = itemView.findViewById(R.id.item_description);
            mediumPrice = itemView.findViewById(R.id.item_medium_price);
            largePrice = itemView.findViewById(R.id.item_large_price);
            itemCard = itemView.findViewById(R.id.item_card);
            menuItemAddonRv = itemView.findViewById(R.id.menu_item_addon_rv);
            itemStatusIndicator = itemView.findViewById(R.id.item_status_indicator);
        }
    }
}
