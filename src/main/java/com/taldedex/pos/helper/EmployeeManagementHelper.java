/*
 * Keeps the employee and role lists in ConstantVariables in sync with the server and answers role
 * lookups against them. getAllEmployeeData sends the location id and device id, decodes the reply
 * and passes the parsed EmployeeListModel to onDataLoaded. Every failure path passes null instead,
 * so the shared lists are always replaced (possibly with empty ones). A broadcast with action 8
 * then tells listeners to refresh. The role helpers read ConstantVariables.iPOSEmpRoles, so their
 * answers depend on the most recent load. The static context must be assigned before
 * getAllEmployeeData or onDataLoaded runs.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.EmployeeListModel;
import com.taldedex.pos.model.EmployeeListReqModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeManagementHelper {

    /**
     * Static and shared by every caller; it is used for preferences, device id, toasts and the
     * broadcast, so it must be set before any network load.
     */
    public static Context context;

    /**
     * Linear search returning the first role whose id matches; an unknown id, a null list or a
     * null id inside the list all yield an empty string, because any exception is swallowed.
     */
    public static String getRoleName(String roleId) {
        String rName = "";
        try {
            for (int i = 0; i < ConstantVariables.iPOSEmpRoles.size(); i++) {
                if (ConstantVariables.iPOSEmpRoles.get(i).getRoleId().equals(roleId)) {
                    return ConstantVariables.iPOSEmpRoles.get(i).getRoleName();
                }
            }
        } catch (Exception ex) {
        }
        return rName;
    }

    /**
     * Returns the index in the same order used by getAllRoles, so it can preselect an entry in a
     * list built from those names. An unknown id returns 0, which cannot be told apart from a
     * match on the first role.
     */
    public static int getRoleIdPosition(String roleId) {
        int pos = 0;

        try {
            for (int i = 0; i < ConstantVariables.iPOSEmpRoles.size(); i++) {
                if (ConstantVariables.iPOSEmpRoles.get(i).getRoleId().equals(roleId)) {
                    return i;
                }
            }
        } catch (Exception ex) {
        }
        return pos;
    }

    /**
     * Reverse lookup by exact, case-sensitive role name; it returns the first match, so duplicate
     * names always resolve to the earliest role.
     */
    public static String getRoleId(String roleName) {
        String rId = "";
        try {
            for (int i = 0; i < ConstantVariables.iPOSEmpRoles.size(); i++) {
                if (ConstantVariables.iPOSEmpRoles.get(i).getRoleName().equals(roleName)) {
                    return ConstantVariables.iPOSEmpRoles.get(i).getRoleId();
                }
            }
        } catch (Exception ex) {
        }
        return rId;
    }

    /**
     * If an exception stops the loop partway, the names gathered so far are returned rather than
     * an empty list.
     */
    public static ArrayList<String> getAllRoles() {
        ArrayList<String> roleName = new ArrayList<>();
        try {
            for (int i = 0; i < ConstantVariables.iPOSEmpRoles.size(); i++) {
                roleName.add(ConstantVariables.iPOSEmpRoles.get(i).getRoleName());
            }

        } catch (Exception ex) {
        }
        return roleName;
    }

    public static void getAllEmployeeData() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String token = sharedPreferences.getString("token", "");
        String deviceId = Helper.getDeviceId(context);

        // A missing or non-numeric stored location id is sent as 0 rather than aborting the
        // request.
        int locationIdValue = 0;
        try {
            locationIdValue = Integer.parseInt(restLocationId); // Convert to int
        } catch (Exception ignored) {
        }

        // Create Data object
        EmployeeListReqModel.Data data = new EmployeeListReqModel.Data(locationIdValue, deviceId);
        EmployeeListReqModel requestModel = new EmployeeListReqModel("YOUR_EMPLOYEE_API_TOKEN", data);

        String json = gson.toJson(requestModel);

        try {
            LunchAPI apiService =
                    RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class);


            Call<DataModel> call = apiService.iGetEmployeeData(ConstantVariables.getBase64RequestJson(json));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("v", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    try {
                        // An HTTP error only shows a toast here; control then continues to the
                        // onDataLoaded(null) call below, which clears the lists.
                        if (!response.isSuccessful()) {
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + response.code());
                        } else if (response.code() == 200) {
                            DataModel dataModel = response.body();
                            if (dataModel != null) {
                                Log.d("CancelOrderAPI", "#### -------> resStr: " + gson.toJson(dataModel));
                                String msg = "";
                                if (dataModel.getMessage() != null) {
                                    msg = dataModel.getMessage();
                                }
                                if (dataModel.getServiceStatus() != null) {
                                    String jsonResp = "";
                                    // Status "S" with non-empty decoded data is the only path that
                                    // loads real data and returns early. A different status shows
                                    // the server message, or an empty toast when the message is
                                    // null.
                                    if (dataModel.getServiceStatus().equals("S")) {
                                        jsonResp = ConstantVariables.getStringFromEncodedBase64String(dataModel.getData());
                                        if (!jsonResp.isEmpty()) {
                                            Log.d("GetOrderList", "#### -------> jsonResp: " + jsonResp);
                                            dataModel = new DataModel();
                                            // A parse exception here is caught by the surrounding
                                            // try, which leads to the lists being reset to empty.
                                            EmployeeListModel listModel = gson.fromJson(jsonResp, EmployeeListModel.class);
                                            onDataLoaded(listModel);
                                            return;
                                        }
                                    } else {
                                        Helper.showToast(context, msg);
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                    }
                    // no usable data: reset to empty lists
                    onDataLoaded(null);
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {

                    // A cancelled call and a network failure show different toasts, and both reset
                    // the lists through onDataLoaded(null).
                    if (!call.isCanceled()) {
                        Helper.showToast(context, "Check your network connection");
                    } else {
                        Helper.showToast(context, "Something went, Please try again.");
                    }
                    onDataLoaded(null);
                }
            });
        } catch (Exception e) {
            Log.d("cancel order exception", "" + e);
            onDataLoaded(null);
        }
    }

    /**
     * Null input, or a model whose lists are null, stores fresh empty lists rather than leaving
     * the previous data in place. The action-8 broadcast is sent even when the list update throws,
     * so a screen waiting on it always gets a signal.
     */
    public static void onDataLoaded(EmployeeListModel listModel) {
        try {
            ArrayList employeeData = new ArrayList<>();
            ArrayList empRoles = new ArrayList<>();

            if (listModel != null) {
                if (listModel.getiPOSemployees() != null) {
                    employeeData = listModel.getiPOSemployees();
                }
                if (listModel.getiPOSEmpRoles() != null) {
                    empRoles = listModel.getiPOSEmpRoles();
                }
            }

            ConstantVariables.iPOSemployees = employeeData;
            ConstantVariables.iPOSEmpRoles = empRoles;
        } catch (Exception ex) {
        }

        Bundle broadcastBundle = new Bundle();
        broadcastBundle.putInt("action", ConstantVariables.MSG_ON_EMPLOYEE_FETCHED);
        ConstantVariables.broadcastMessage(broadcastBundle, context);
    }

}
