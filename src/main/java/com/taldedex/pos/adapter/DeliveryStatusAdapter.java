/*
 * Shows a list of delivery events as rows, each with the event's message text and its creation
 * time. The list passed to the constructor is kept by reference, and getItemCount and
 * onBindViewHolder read it directly, so any change to it needs a notify call from its owner before
 * the rows update.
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
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DeliveryDriverResponseModel;

import java.util.List;

public class DeliveryStatusAdapter extends RecyclerView.Adapter<DeliveryStatusAdapter.DeliveryStatusViewHolder> {

    /**
     * Backing list shared with the caller; row positions index straight into it.
     */
    public List<DeliveryDriverResponseModel.Events> events;
    Context context;

    public DeliveryStatusAdapter(List<DeliveryDriverResponseModel.Events> events, Context context) {
        this.events = events;
        this.context = context;

    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public DeliveryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_status_progress, parent, false);
        return new DeliveryStatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryStatusViewHolder holder, int position) {

        DeliveryDriverResponseModel.Events pojo = events.get(position);
        String msgText = pojo.getMsgText();
        Log.d("delivery status dialog", String.valueOf(msgText));
        holder.name.setText(msgText);
        // The created-on value goes to ConstantVariables.getFormattedDate2 with two patterns: the
        // one it is parsed from, which includes fractional seconds, and the one to show, which
        // drops the fraction and keeps the T separator.
        holder.dateTime.setText(ConstantVariables.getFormattedDate2(pojo.getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd'T'HH:mm:ss"));

    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class DeliveryStatusViewHolder extends RecyclerView.ViewHolder {

        TextView name, dateTime;

        public DeliveryStatusViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cur_status);
            dateTime = itemView.findViewById(R.id.delivery_time);
        }
    }
}
