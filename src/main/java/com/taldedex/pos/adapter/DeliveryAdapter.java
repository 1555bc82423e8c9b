/*
 * Lists delivery services with a toggle on each row. An open service shows a red "Tap to - Close"
 * button and a closed one a green "Tap to - Open" button. A tap sends the opposite status to the
 * server through getApiCall, which shows a blocking progress dialog until a reply or failure
 * arrives. On a successful "S" service status it calls ManageDeliveryActivity.getApiCall(). The
 * adapter never changes deliveryList or a row's state itself.
 */
package com.taldedex.pos.adapter;

import okhttp3.RequestBody;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.ManageDeliveryActivity;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ManageDeliveryResponseModel;
import com.taldedex.pos.model.SetDeliveryStatusRequestModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    public ArrayList<ManageDeliveryResponseModel> deliveryList;
    public Context context;
    Gson gson = new Gson();
    public ManageDeliveryActivity activity;

    ProgressDialog progressDialog;

    public DeliveryAdapter(ArrayList<ManageDeliveryResponseModel> deliveryList, Context context, ManageDeliveryActivity activity) {
        this.deliveryList = deliveryList;
        this.activity = activity;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_service, parent, false);
        // Replaces the constructor's context with the parent view's context, so later dialogs,
        // preference reads and toasts use this one.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ManageDeliveryResponseModel order = deliveryList.get(position);

        holder.name.setText(order.getName());
        // statusNum is the status to request, always the opposite of the current one. An open
        // service (isStatus true) sends 0 and a closed one sends 1.
        int statusNum;
        Log.d("manage delivery status", order.isStatus() + "");
        if (order.isStatus()) {
            statusNum = 0;
            holder.tv_status.setText("Tap to - Close");
            holder.layout.setBackgroundResource(R.drawable.bg_red);
            holder.img.setImageResource(R.drawable.ic_close);

        } else {
            statusNum = 1;
            holder.tv_status.setText("Tap to - Open");

            holder.layout.setBackgroundResource(R.drawable.bg_green);

            holder.img.setImageResource(R.drawable.ic_open);

        }

        // statusNum is fixed at bind time, so a tap requests the opposite of the state shown when
        // the row was last bound.
        holder.layout.setOnClickListener(view -> getApiCall(String.valueOf(order.getId()), statusNum));
    }

    public void getApiCall(String id, int status) {
        // The dialog is indeterminate and not cancelable, so the screen stays blocked until one of
        // the callbacks dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        SharedPreferences pref = context.getSharedPreferences("aafespos", 0);
        String locid = pref.getString("restLocationId", "");
        String deviceId = Helper.getDeviceId(context);
        // A missing or non-numeric stored location id leaves locationId at 0, and the request is
        // still sent.
        int locationId = 0;
        try {
            locationId = Integer.parseInt(locid);
        } catch (Exception e) {

        }

        // The request nests the status and service id in IPOSData, which sits with the location
        // and device id inside Data under the top-level request.
        SetDeliveryStatusRequestModel.Data.IPOSData iposData = new SetDeliveryStatusRequestModel.Data.IPOSData(status, id);
        SetDeliveryStatusRequestModel.Data deliveryData = new SetDeliveryStatusRequestModel.Data(locationId, deviceId, iposData);
        SetDeliveryStatusRequestModel deliveryRequest = new SetDeliveryStatusRequestModel("YOUR_API_KEY", deliveryData);


        // Gson serializes the nested request, then ConstantVariables.getBase64RequestJson turns
        // that JSON string into the RequestBody that is sent.
        String jsonParam = gson.toJson(deliveryRequest);
        Log.d("setServiceStatus", "json" + jsonParam);
        RequestBody base64RequestJson = ConstantVariables.getBase64RequestJson(jsonParam);
        final String BASE_URL = "https://pos-api.example/";
        LunchAPI lunchAPI = RetrofitClient.getInstance(BASE_URL).create(LunchAPI.class);
        Call<DataModel> call = lunchAPI.SetDeliveryStatus(base64RequestJson);

        // enqueue runs the call asynchronously. Retrofit delivers the callbacks on the Android
        // main thread, so they can touch the dialog and show toasts.
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {

                Log.d("setServiceStatus", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                try {
                    // The dialog is dismissed before any checks, so every response outcome, error
                    // codes included, closes it.
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
                if (!response.isSuccessful()) {
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + response.code());
                    return;
                }
                // A non-2xx code has already shown a toast with that code and returned. Only code
                // 200 is processed further, so other success codes end silently.
                if (response.code() == 200) {
                    DataModel resObj = response.body();
                    if (resObj != null) {
                        Log.d("setServiceStatus", "#### -------> resStr: " + gson.toJson(resObj));
                        String message = "";
                        if (resObj.getMessage() != null) {
                            message = resObj.getMessage();
                        }
                        if (resObj.getServiceStatus() != null) {
                            // Only service status "S" triggers the refresh; any other status or a
                            // null status ends with nothing shown.
                            if (resObj.getServiceStatus().equals("S")) {
                                String data = resObj.getData();
                                // The decoded data is only logged. The activity refresh runs
                                // before the emptiness check, so it happens even when the decoded
                                // payload is empty.
                                String responseModel = ConstantVariables.getStringFromEncodedBase64String(data);
                                activity.getApiCall();
                                if (!responseModel.isEmpty()) {
                                    Log.d("setServiceStatus", "#### -------> responseModel: " + responseModel);
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("ManageDeliveryDetail", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.getLocalizedMessage());

                // A cancelled call skips the network toast but still dismisses the dialog below.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return deliveryList.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tv_status;
        ImageView img;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            tv_status = itemView.findViewById(R.id.tv_status);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
