/*
 * Shows the add-on names of one menu item, one text view per add-on, as the nested horizontal list
 * inside each menu card built by MenuItemAdapter. Add-ons with blank names are hidden rather than
 * left out, so the row count still matches the list size.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.ItemListResponseModel;

import java.util.ArrayList;

public class MenuItemAddonAdapter extends RecyclerView.Adapter<MenuItemAddonAdapter.MenuItemAddonViewHolder> {

    public ArrayList<ItemListResponseModel.ItemList.AddOnList> addOnDetailsList;
    public Context context;

    public MenuItemAddonAdapter(ArrayList<ItemListResponseModel.ItemList.AddOnList> addOnDetailsList, Context context) {
        this.addOnDetailsList = addOnDetailsList;
        this.context = context;
    }

    @NonNull
    @Override
    public MenuItemAddonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_addon_item, parent, false);
        return new MenuItemAddonAdapter.MenuItemAddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemAddonViewHolder holder, int position) {
        final ItemListResponseModel.ItemList.AddOnList addOnDetails = addOnDetailsList.get(position);
        // String.valueOf makes a null name log as "null" instead of passing null to Log.
        Log.d("addon name", String.valueOf(addOnDetails.getName()));

        // Null, empty or whitespace-only names hide the view. Otherwise the name is set and the
        // view is made visible again, because a recycled holder may have been hidden for an
        // earlier blank add-on.
        if (addOnDetails.getName() == null || addOnDetails.getName().trim().isEmpty()) {
            holder.addOnName.setVisibility(View.GONE);
        } else {
            holder.addOnName.setText(addOnDetails.getName());
            holder.addOnName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The add-on list must not be null, or the count lookup throws NullPointerException when
        // the RecyclerView first asks for it.
        return addOnDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an add-on's id changes if the list shifts. RecyclerView
        // only reads them when stable ids are enabled.
        return position;
    }

    public static class MenuItemAddonViewHolder extends RecyclerView.ViewHolder {
        TextView addOnName;

        public MenuItemAddonViewHolder(View itemView) {
            super(itemView);
            addOnName = itemView.findViewById(R.id.menu_item_addon_name);
        }
    }
}
