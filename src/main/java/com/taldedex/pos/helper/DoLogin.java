/*
 * Logs a point-of-sale user in against the remote service and reports the resulting customer id
 * through LoginCallback. process reads the stored token and POS credentials from shared
 * preferences, builds a DoLoginRequestModel, serialises it with Gson and sends it through
 * ConstantVariables.getBase64RequestJson as an asynchronous Retrofit call. A successful reply is
 * decoded, parsed into DoLoginResponseDataModel, and its id is saved under "custId" before
 * onSuccess runs. HTTP errors and network failures call process again with a higher attempt
 * counter until the counter passes 3, chaining each new callback onto the previous one.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DoLoginRequestModel;
import com.taldedex.pos.model.DoLoginResponseDataModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the Context used for preferences, device id and toasts, plus one Gson instance shared
 * by request building and response parsing.
 */
public class DoLogin {

    Context context;
    Gson gson = new Gson();

    public interface LoginCallback {
        void onSuccess(int custId);
        void onFailure(String error);
    }

    public DoLogin(Context context) {
        this.context = context;
    }

    /**
     * The i argument counts attempts: a failure retries while i is 3 or less and gives up once i
     * is above 3, so a first call with i = 0 makes at most five requests (i = 0..4). Every retry
     * wraps the caller's callback, so after any retry the caller only ever receives "Failed" as
     * the error text. The text of the final attempt's failure is discarded along the way.
     */
    public void process(final int i, LoginCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String mobUrl = sharedPreferences.getString("mobUrl", "");
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String restAppCode = sharedPreferences.getString("AppCode", "");
        String mobUrlId = sharedPreferences.getString("mobUrl_Id", "");
        String pOSUserName = sharedPreferences.getString("pOSUserName", "");
        String pOSUserPassword = sharedPreferences.getString("pOSUserPassword", "");
        // All values default to an empty string when the key has never been stored, so the request
        // is still sent with blank credentials or token.
        String token = sharedPreferences.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        try {
            Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }

        DoLoginRequestModel.DoLoginRequestData data = new DoLoginRequestModel.DoLoginRequestData(pOSUserName, pOSUserPassword);
        DoLoginRequestModel doLoginRequestModel = new DoLoginRequestModel(token, data);
        // The request JSON nests the credentials inside a data object next to the token, and it is
        // encoded by ConstantVariables before the call is made.
        String requestStr = gson.toJson(doLoginRequestModel);

        LunchAPI LunchAPI = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);
        LunchAPI.DoLogin(ConstantVariables.getBase64RequestJson(requestStr))
                .enqueue(new Callback<DataModel>() {

                    @Override
                    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                        Log.d("DoLogin", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                        // A non-2xx reply takes this branch; the early return keeps it from also
                        // reaching the generic "Something went wrong" failure at the end.
                        if (!response.isSuccessful()) {
                            if (i > 3) {
                                callback.onFailure("Error Please Try Again.. responseCode: " + response.code());
                            } else {
                                DoLogin.this.process(i + 1, new LoginCallback() {
                                    @Override
                                    public void onSuccess(int customerId) {
                                        callback.onSuccess(customerId);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        callback.onFailure("Failed");
                                    }
                                });
                            }
                            return;
                        } else {
                            // Only a plain 200 with a non-null body, service status "S" and
                            // non-empty decoded data can succeed. Any other combination, including
                            // a 2xx code other than 200, falls through to the single failure call
                            // below.
                            if (response.code() == 200) {
                                DataModel dataModel = response.body();
                                if (dataModel != null) {
                                    if (dataModel.getServiceStatus() != null) {
                                        if (dataModel.getServiceStatus().equals("S")) {
                                            String jsonResp = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                            if (!jsonResp.isEmpty()) {
                                                DoLoginResponseDataModel LoginDataModel = null;
                                                try {
                                                    // A malformed payload leaves LoginDataModel null
                                                    // instead of throwing, which routes it to the
                                                    // failure call.
                                                    LoginDataModel = gson.fromJson(jsonResp, DoLoginResponseDataModel.class);
                                                } catch (Exception ignored) {
                                                }

                                                if (LoginDataModel != null) {
                                                    try {
                                                        int id = LoginDataModel.getId();

                                                        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
                                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                                        // The id is persisted before the callback so that
                                                        // code reacting to onSuccess can already read
                                                        // "custId" from preferences; apply writes
                                                        // asynchronously.
                                                        editor.putInt("custId", id);
                                                        editor.apply();

                                                        callback.onSuccess(id);

                                                        // An exception anywhere in this try block, including
                                                        // one thrown by the caller's onSuccess, skips this
                                                        // return and drops through to onFailure("Something
                                                        // went wrong").
                                                        return;
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        callback.onFailure("Something went wrong");
                    }

                    @Override
                    public void onFailure(Call<DataModel> call, Throwable t) {
                        Log.d("DoLogin", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.toString());

                        // Transport failures use the same limit as HTTP errors. The toast is
                        // suppressed when the call was cancelled, but the failure callback still
                        // fires either way.
                        if (i > 3) {
                            if (!call.isCanceled()) {
                                Helper.showToast(context, "Check your network connection");
                            }
                            callback.onFailure("Check your network connection");
                        } else {
                            DoLogin.this.process(i + 1, new LoginCallback() {
                                @Override
                                public void onSuccess(int customerId) {
                                    callback.onSuccess(customerId);
                                }

                                @Override
                                public void onFailure(String error) {
                                    callback.onFailure("Failed");
                                }
                            });
                        }
                        t.printStackTrace();
                    }

                });
    }

}
