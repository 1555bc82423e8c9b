/*
 * Lists a location's services, each with an editable ready-in delay. Edits write straight into the
 * LocationModel.Services objects of the list the caller passed in, so the caller reads the new
 * delays back from that same list. Rows always use the support_services layout, whatever the
 * isSupportActivity flag is.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.LocationModel;

import java.util.ArrayList;

public class SupportServicesAdapter extends RecyclerView.Adapter<SupportServicesAdapter.ServiceViewHolder> {

    public interface OnServiceDelayListener {
        void onServiceDelayUpdated(ArrayList<LocationModel.Services> serviceList);
    }

    Context context;

    boolean isSupportActivity;

    /**
     * Static, so it is shared by every instance; whichever adapter was constructed last sets its
     * value.
     */
    public static boolean isSupportActivityStatic = false;

    public ArrayList<LocationModel.Services> locationServiceList;

    public SupportServicesAdapter(ArrayList<LocationModel.Services> locationServiceList, Context context, boolean isSupportActivity) {
        this.locationServiceList = locationServiceList;
        this.context = context;
        this.isSupportActivity = isSupportActivity;
        this.isSupportActivityStatic = isSupportActivity;

    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_services, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        LocationModel.Services service = locationServiceList.get(position);
        holder.name.setText(service.getName());
        // The old watcher must come off before setText. Otherwise, filling in this row's value
        // would run the watcher from the row the view last showed and write into that row's data.
        if (holder.delayWatcher != null) {
            holder.delayTime.removeTextChangedListener(holder.delayWatcher);
        }
        holder.delayTime.setText(service.getReadyInMin());
        // Stores the value back exactly as the EditText now shows it, so the model matches what is
        // on screen.
        service.setReadyInMin( String.valueOf(holder.delayTime.getText()));

        // Add TextWatcher to delayTime EditText
        holder.delayWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action required before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action required during text changes
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Update the serviceList when text changes after user interaction
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, and such an edit is
                // dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    String newDelayTime = s.toString();
                    // This changes the caller's own object, so the edit takes effect without any
                    // callback.
                    locationServiceList.get(currentPosition).setReadyInMin(newDelayTime);
                    Log.d("Updated service delay List", "Position: " + currentPosition + " New Delay Time: " + newDelayTime);
                }
            }
        };
        holder.delayTime.addTextChangedListener(holder.delayWatcher);

        Log.d("location ServiceList", ""+locationServiceList);
    }

    @Override
    public int getItemCount() {
        // locationServiceList must be non-null once the adapter is attached.
        return locationServiceList.size();
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        EditText delayTime;
        TextWatcher delayWatcher;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.service_name);
            delayTime = itemView.findViewById(R.id.delay_time);
        }
    }
}
