/*
 * Registers a push-message token for this device with the order server and, once the server
 * confirms it, records it locally. The constructor keeps the token and a Context. process() reads
 * the location id from shared preferences and builds an FcmRequestModel from it, the device id and
 * the token. It serializes that to JSON with Gson, passes it through
 * ConstantVariables.getBase64RequestJson and sends it asynchronously through Retrofit. The
 * callback writes the token and a refresh time back to the same preferences only when the server
 * confirms the save.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.FcmRequestModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateFcm {
    /**
     * The token to send. It is written to preferences as fcmToken only after the server answers
     * with status S, so a failed call leaves the stored token unchanged.
     */
    String tempFcmToken = "";
    Context context;
    Gson gson = new Gson();

    public UpdateFcm(String tempFcmToken, Context context) {
        this.tempFcmToken = tempFcmToken;
        this.context = context;
    }

    public void process() {
        // The success branch writes to this same preference file. Missing keys come back as empty
        // strings.
        SharedPreferences pref = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String url = pref.getString("mobUrl", "");
        final String resLocationId = pref.getString("restLocationId", "");
        String appcode = pref.getString("AppCode", "");
        String mobUrl_Id = pref.getString("mobUrl_Id", "");
        String pOSUserName = pref.getString("pOSUserName", "");
        String pOSUserPassword = pref.getString("pOSUserPassword", "");
        String token = pref.getString("token", "");
        String ipos_deviceid = Helper.getDeviceId(context);
        int resLocId = 0;
        // A missing, empty or non-numeric location id, such as "" or "12a", makes parseInt throw,
        // and the request then goes out with location 0. "12" gives 12.
        try {
            resLocId = Integer.parseInt(resLocationId);
        } catch (Exception e) {
            resLocId = 0;
        }

        FcmRequestModel fcmRequestModel = new FcmRequestModel(
                "YOUR_TENANT_ID",
                new FcmRequestModel.Data(
                        resLocId, ipos_deviceid,
                        new FcmRequestModel.Data.IPOSData(tempFcmToken)
                )
        );

        String reqStr = gson.toJson(fcmRequestModel);

        Log.d("tempFcmToken", "FCM: " + tempFcmToken);

        String baseUrl = "https://orders.example/";
        Call<DataModel> call;

        // enqueue runs the call off the calling thread, so process() returns before any result
        // arrives and its caller cannot tell whether the save worked.
        LunchAPI lunchAPIService = RetrofitClient.getInstance(baseUrl).create(LunchAPI.class);
        call = lunchAPIService.iSaveFCMToken(ConstantVariables.getBase64RequestJson(reqStr));

        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                Log.d("iSavePOSFCMToken", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                // Any non-2xx status, such as 500, shows a toast with the code and stops here,
                // leaving preferences untouched.
                if (!response.isSuccessful()) {
                    int responseCode = response.code();
                    Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                    return;
                }

                String msg = "";
                // A 2xx status other than 200, such as 204, skips this block, so nothing is
                // stored.
                if (response.code() == 200) {
                    DataModel resStr = response.body();

                    if (resStr != null) {
                        Log.d("iSavePOSFCMToken", "#### -------> resStr: " + gson.toJson(resStr));
                        if (resStr.getMessage() != null) {
                            msg = resStr.getMessage();
                        }

                        // Only a service status of exactly "S" counts as success; a null status or
                        // any other value leaves the stored token and date as they were. apply()
                        // updates both keys in memory at once and writes them to disk in the
                        // background.
                        if(resStr.getServiceStatus() != null && resStr.getServiceStatus().equals("S")) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("aafespos", context.MODE_PRIVATE).edit();
                            editor.putString("fcmRefreshDate", ConstantVariables.getCurrentDateTimeLocalDevice());
                            editor.putString("fcmToken", tempFcmToken);
                            editor.apply();
                        }
                    }
                }

                if (!msg.isEmpty()) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("iSavePOSFCMToken", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.toString());
                // A call that was cancelled also arrives here, so the toast is shown only for
                // transport errors.
                if (!call.isCanceled()) {
                    Helper.showToast(context, "Check your network connection");
                }
            }
        });
    }
}
