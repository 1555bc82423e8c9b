/*
 * Lists the categories of the synced menu; a tap opens MenuItemActivity with the category's id
 * ("catId") and name ("catName").
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.model.MenuModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Binds categoryList by reference, so a caller that changes the list must notify the adapter.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public ArrayList<MenuModel.CatList> categoryList;
    Context context;
    MenuItemActivity activity;

    public CategoryAdapter(ArrayList<MenuModel.CatList> categoryList, Context context, MenuItemActivity activity) {
        this.categoryList = categoryList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // The category is captured per bind, so each click listener opens the category bound at
        // that moment.
        final MenuModel.CatList category = categoryList.get(position);

        holder.title.setText(category.getCatName());

        // A null or empty Desc hides the subtitle with GONE. Both branches set visibility, so a
        // recycled row never keeps an earlier category's subtitle.
        if (category.Desc != null && !Objects.equals(category.Desc, "")) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(category.Desc);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        holder.categoryCard.setOnClickListener(v -> {
            // Each tap starts a new MenuItemActivity through context, carrying the tapped
            // category's id and name as extras.
            Intent intent = new Intent(context, MenuItemActivity.class);
            intent.putExtra("catId", category.getCatId());
            intent.putExtra("catName", category.getCatName());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title, subtitle;
        CardView categoryCard;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every rebind.
            title = itemView.findViewById(R.id.categoryTitle);
            subtitle = itemView.findViewById(R.id.categorySubtitle);
            categoryCard = itemView.findViewById(R.id.category_card);
        }
    }
}
