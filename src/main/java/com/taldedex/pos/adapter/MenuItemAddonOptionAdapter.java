/*
 * Lists a menu item's add-on groups, each with a tappable name that fades an expandable area in
 * and out. Each group nests its own MenuItemAddonEditOOSAdapter over that group's options. The
 * group, context and activity pass through to the nested adapter, so each group's update button
 * sends only that group's options.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.MenuItemDetailActivity;
import com.taldedex.pos.model.ItemListResponseModel;

import java.util.ArrayList;

public class MenuItemAddonOptionAdapter extends RecyclerView.Adapter<MenuItemAddonOptionAdapter.MenuItemAddonViewHolder> {
    public ArrayList<ItemListResponseModel.ItemList.AddOnList> addOnDetailsList;

    public Context context;

    /**
     * Passed to each nested adapter, which calls it to send out-of-stock updates.
     */
    MenuItemDetailActivity activity;


    public MenuItemAddonOptionAdapter(ArrayList<ItemListResponseModel.ItemList.AddOnList> addOnDetailsList, Context context, MenuItemDetailActivity activity) {
        this.addOnDetailsList = addOnDetailsList;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public MenuItemAddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_addon_option, parent, false);
        return new MenuItemAddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemAddonViewHolder holder, int position) {

        ItemListResponseModel.ItemList.AddOnList addonOptionObject = this.addOnDetailsList.get(position);
        Log.d("addon name", String.valueOf(addonOptionObject.getName()));
        // A null or blank name hides the header, and with it the only view whose tap expands the
        // group.
        if (addonOptionObject.getName() != null && !addonOptionObject.getName().trim().isEmpty()) {
            holder.addOnName.setText(addonOptionObject.getName());
            holder.addOnName.setVisibility(View.VISIBLE);
        } else {
            holder.addOnName.setVisibility(View.GONE);
        }

        try {
            // A new nested adapter and layout manager are set on every bind, so a recycled row
            // does not keep the previous group's options.
            ArrayList<ItemListResponseModel.ItemList.AddOnList.AddOnOptions> addOnOptionLists = addonOptionObject.getAddOnOptions();
            MenuItemAddonEditOOSAdapter adapter = new MenuItemAddonEditOOSAdapter(addOnOptionLists, context, addonOptionObject, activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.recyclerViewAdon.setLayoutManager(layoutManager);
            holder.recyclerViewAdon.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerViewAdon.setAdapter(adapter);

            holder.addOnName.setOnClickListener(v -> {

                // GONE means collapsed: the area is shown at alpha 0 and faded to 1 over 200 ms.
                // Otherwise it fades to 0 and becomes GONE only in the end action, so it does not
                // vanish before the fade finishes.
                if (holder.expandableLayout.getVisibility() == View.GONE) {
                    // Fade in
                    holder.expandableLayout.setVisibility(View.VISIBLE);
                    holder.expandableLayout.setAlpha(0f);
                    holder.expandableLayout.animate()
                            .alpha(1f)
                            .setDuration(200)
                            .start();
                } else {
                    // Fade out
                    holder.expandableLayout.animate()
                            .alpha(0f)
                            .setDuration(200)
                            .withEndAction(() -> holder.expandableLayout.setVisibility(View.GONE))
                            .start();
                }
            });

        } catch (Exception ex) {
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; this adapter does not turn on stable ids.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.addOnDetailsList.size();
    }

    public static class MenuItemAddonViewHolder extends RecyclerView.ViewHolder {
        TextView addOnName;

        RecyclerView recyclerViewAdon;

        LinearLayout expandableLayout;

        public MenuItemAddonViewHolder(View view) {
            super(view);
            expandableLayout = view.findViewById(R.id.expandableLayout);
            addOnName = view.findViewById(R.id.menu_item_addon_name);
            recyclerViewAdon = view.findViewById(R.id.recyclerViewAdon);
        }

    }
}
