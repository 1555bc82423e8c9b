/*
 * Checks a remote endpoint for a newer app version and, when the server version differs from
 * ConstantVariables.CurrentVersion, records the update URL and version in ConstantVariables and
 * broadcasts MSG_ON_VERSION_CHECK. The request runs asynchronously through Retrofit, so results
 * arrive later in the callback; until then the flags keep the reset values set at the start.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.CheckUpdateModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateCheckerHelper {

    public static void checkUpdateAvailable(Context context){
        // The flags are reset before the request, so readers see "no update" until a response sets
        // them again.
        ConstantVariables.isNewVersionAvailable = false;
        ConstantVariables.newAppVersionUrl = "";

        Retrofit retrofit = RetrofitClient.getInstance("https://updates.example/");
        LunchAPI api = retrofit.create(LunchAPI.class);
        Call<CheckUpdateModel> call = api.checkUpdate();

        // enqueue runs the call off the calling thread and reports back in one of the two
        // callbacks.
        call.enqueue(new Callback<CheckUpdateModel>() {
            @Override
            public void onResponse(Call<CheckUpdateModel> call, Response<CheckUpdateModel> response) {
                Log.d("checkKioskUpdate", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                // Non-2xx responses end the check with the flags still reset.
                if (!response.isSuccessful()) {
                    response.code();
                    return;
                }
                if(response.code() == 200) {
                    CheckUpdateModel updateModel = response.body();
                    if (updateModel != null){
                        // Both the URL and the version must be present; if either is missing,
                        // nothing is recorded.
                        if (updateModel.getUrlTaldedexPos() != null && updateModel.getVersionTaldedexPos() != null){
                            String getVersionServer = updateModel.getVersionTaldedexPos();
                            String getAPKKey = updateModel.getUrlTaldedexPos();
                            // Stripping 'v' and 'V' turns "v1.5" into "1.5" so it can be parsed as
                            // a number.
                            getVersionServer=getVersionServer.replaceAll("", "").replaceAll("v","").replaceAll("V","");
                            if(!getVersionServer.isEmpty()){
                                try {
                                    // Versions are compared as doubles, so "1.10" and "1.1" count
                                    // as equal, and a value such as "1.2.3" fails to parse and is
                                    // skipped by the catch.
                                    double versionServer = Double.parseDouble(getVersionServer);
                                    double versionCurrent = Double.parseDouble(ConstantVariables.CurrentVersion);
                                    // Any difference sets the flag, so a server version lower than
                                    // the current one is also reported as new.
                                    if (versionServer != versionCurrent) {
                                        ConstantVariables.isNewVersionAvailable = true;
                                        ConstantVariables.newAppVersionUrl = getAPKKey;
                                        ConstantVariables.newAppVersion = getVersionServer;
                                        // Dots become underscores, so "1.5" is stored as "1_5".
                                        ConstantVariables.newAppVersion = ConstantVariables.newAppVersion.replaceAll("\\.", "_");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("action", ConstantVariables.MSG_ON_VERSION_CHECK);
                                        // The broadcast lets listeners react once the update
                                        // fields are set.
                                        ConstantVariables.broadcastMessage(bundle, context);
                                    }
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed request is only logged, and the flags keep their reset values.
                Log.d("checkKioskUpdate", "#### $$$$ ---------> " + call.request().url() +  " EXCEPTION: " + t.toString());
                call.isCanceled();
            }
        });
    }
}
