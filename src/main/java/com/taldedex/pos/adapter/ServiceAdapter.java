/*
 * Lists services, each with an editable ready-in delay, and keeps two index-aligned lists in step.
 * The constructor builds newServiceList with one update-request entry per response entry, in the
 * same order. Each edit in a row's EditText writes the new text into both lists at that row's
 * position. updateServiceDelays then hands newServiceList to the listener. Entries added to or
 * removed from serviceList after construction are not mirrored in newServiceList, so the two lists
 * would stop lining up by index.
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
import com.taldedex.pos.model.ServiceDelayResponseModel;
import com.taldedex.pos.model.ServiceDelayUpdateRequestModel;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    public interface OnServiceDelayListener {
        void onServiceDelayUpdated(ArrayList<ServiceDelayUpdateRequestModel.Data.IPOSData.Services> newServiceList);
    }

    public OnServiceDelayListener listener;

    Context context;

    boolean isSupportActivity;

    /**
     * Static, so it is shared by every instance; whichever adapter was constructed last sets its
     * value.
     */
    public static boolean isSupportActivityStatic = false;

    /**
     * Entry i describes serviceList entry i. The edit handler depends on that alignment to find
     * the matching request entry.
     */
    ArrayList<ServiceDelayUpdateRequestModel.Data.IPOSData.Services> newServiceList = new ArrayList<>();

    public ArrayList<ServiceDelayResponseModel> serviceList;

    public ServiceAdapter(ArrayList<ServiceDelayResponseModel> serviceList, Context context, OnServiceDelayListener listener, boolean isSupportActivity) {
        this.serviceList = serviceList;
        this.context = context;
        this.isSupportActivity = isSupportActivity;
        this.isSupportActivityStatic = isSupportActivity;
        this.listener = listener;

        for (ServiceDelayResponseModel serviceResponse : serviceList) {
            ServiceDelayUpdateRequestModel.Data.IPOSData.Services service = new ServiceDelayUpdateRequestModel.Data.IPOSData.Services();
            service.Id = String.valueOf(serviceResponse.Id);
            service.ReadyInMin = serviceResponse.getReadyInMin();
            service.Available = serviceResponse.Available;
            // TempMinDelay starts equal to the current ReadyInMin, so rows the user never edits
            // still send their existing delay.
            service.TempMinDelay = serviceResponse.getReadyInMin();
            service.TempMinDelayDate = serviceResponse.TempMinDelayDate;
            service.setName(serviceResponse.getName());
            newServiceList.add(service);
        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The flag only picks the row layout. Both layouts must contain service_name and
        // delay_time, because the holder looks up those ids.
        View view = isSupportActivity ? LayoutInflater.from(parent.getContext()).inflate(R.layout.support_services, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        return new ServiceViewHolder(view);
    }

    /**
     * Passes the live list, not a copy, and does nothing when no listener was given.
     */
    public void updateServiceDelays(){
        if (listener != null) {
            listener.onServiceDelayUpdated(newServiceList);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceDelayResponseModel service = serviceList.get(position);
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
                    serviceList.get(currentPosition).setReadyInMin(newDelayTime);
                // Only TempMinDelay changes on the request entry. Its ReadyInMin keeps the value
                // copied in the constructor.
                newServiceList.get(currentPosition).setTempMinDelay(newDelayTime);
                    Log.d("Updated service delay List", "Position: " + currentPosition + " New Delay Time: " + newDelayTime);
                }
            }
        };
        holder.delayTime.addTextChangedListener(holder.delayWatcher);

        Log.d("newServiceList", ""+newServiceList + serviceList);
    }

    @Override
    public int getItemCount() {
        // The row count comes from serviceList alone, so newServiceList must hold at least as many
        // entries.
        return serviceList.size();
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
