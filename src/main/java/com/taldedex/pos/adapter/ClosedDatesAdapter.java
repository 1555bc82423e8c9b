/*
 * Lists closed dates as tappable cards, each showing its model's date text. Tapping a card passes
 * that model to OpenCloseActivity.onClosedDateRemoved. The adapter never modifies its list itself,
 * so any change to it and the matching notify call are left to the activity.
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
import com.taldedex.pos.activity.OpenCloseActivity;
import com.taldedex.pos.model.ClosedDateModel;

import java.util.List;

    public class ClosedDatesAdapter extends RecyclerView.Adapter<ClosedDatesAdapter.MenuItemViewHolder> {

        public List<ClosedDateModel> list;
        Context context;
        OpenCloseActivity activity;

        public ClosedDatesAdapter(List<ClosedDateModel> list, Context context, OpenCloseActivity activity) {
            this.list = list;
            this.context = context;
            this.activity = activity;
        }

        @Override
        public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_date_card, parent, false);
            return new MenuItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuItemViewHolder holder, int position) {
            final ClosedDateModel pojo = list.get(position);

            holder.name.setText(pojo.getDate());

            // The model captured at bind time is what the activity receives, not the adapter
            // position.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    activity.onClosedDateRemoved(pojo);

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Both overrides defer to RecyclerView.Adapter, which means no stable ids and a single
         * view type.
         */
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Looks up the title and card views once per inflated closed_date_card row.
         */
        static class MenuItemViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            LinearLayout card;

            public MenuItemViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.title);
                card = itemView.findViewById(R.id.card);
            }
        }
    }
