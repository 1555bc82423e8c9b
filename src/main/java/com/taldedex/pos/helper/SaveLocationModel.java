/*
 * Parses a location JSON response, adjusts it and stores it in the "aafespos" preferences under
 * "locationModel", together with the first menu id under "menuId". updateLocation reads the
 * previously stored model to carry ready-in values forward when the response has no to-go service,
 * then passes the model to saveLocationDataToLocalConst. That method reorders services, rewrites
 * employee roles, stores the JSON and publishes the result in ConstantVariables.locationModelG.
 * Both methods use the static context, so an instance must be constructed before either is called.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.LocationModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SaveLocationModel {

    /**
     * The constructor overwrites this static context, so the most recently constructed instance
     * decides which context every method uses.
     */
    public static Context context;

    public static Gson gson = new Gson();

    public SaveLocationModel(Context context1) {
        context = context1;
    }


    /**
     * The response must be non-null; an empty string skips all parsing and returns null without
     * touching preferences.
     */
    public LocationModel updateLocation(String jsonResponse){
        SharedPreferences preferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String json = preferences.getString("locationModel", "");
        LocationModel objLocationModelPrevious  = null;
        // A stored value that cannot be parsed is treated as having no previous model, so nothing
        // is carried forward.
        if (!json.equals("") && json != null){
            try {
                objLocationModelPrevious = gson.fromJson(json, LocationModel.class);
            }catch (Exception e){
                objLocationModelPrevious = null;
            }
        }
        LocationModel ObjectLocationModel = null;
        if (!jsonResponse.equals("") && jsonResponse != null) {
            //region check if to go available in response
            boolean isTogoAvailable = false;
            // The to-go check compares each service name, lower-cased, with
            // ConstantVariables.to_go_name, and the loop stops at the first match.
            LocationModel locationModelTemp = gson.fromJson(jsonResponse, LocationModel.class);
            if (locationModelTemp.getServices() != null && !locationModelTemp.getServices().isEmpty()){
                for (int i = 0; i < locationModelTemp.getServices().size(); i++){
                    if (locationModelTemp.getServices().get(i).getName().toLowerCase().equals(ConstantVariables.to_go_name)){
                        isTogoAvailable = true;
                        break;
                    }
                }
            }
            //endregion

            LocationModel ObjectLocationModelTemp = gson.fromJson(jsonResponse, LocationModel.class);
            // The response is parsed separately each time, so edits to ObjectLocationModel do not
            // reach ObjectLocationModelTemp, which keeps the response exactly as received.
            ObjectLocationModel = gson.fromJson(jsonResponse, LocationModel.class);

            //region keep previous ready-in values for matching services
            if (!isTogoAvailable){
                // Carry-forward runs only when the response has no to-go service; any exception
                // here abandons the rest of the carry-forward but keeps the parsed model.
                try {
                    if (objLocationModelPrevious != null && objLocationModelPrevious.getServices() != null){
                        for (int i = 0; i < objLocationModelPrevious.getServices().size(); i++){
                            LocationModel.Services services = objLocationModelPrevious.getServices().get(i);
                            for (int j = 0; j < ObjectLocationModel.getServices().size(); j++){
                                LocationModel.Services oldService = ObjectLocationModel.getServices().get(j);
                                // Services are matched by id; for each stored service, only the
                                // first response service with the same id is considered.
                                if (oldService.getId() == services.getId()){
                                    try {
                                        // The stored readyIn and readyInMin replace the response
                                        // values only when compaireDateStr returns true for that
                                        // response service's temp min-delay date.
                                        if (ConstantVariables.compaireDateStr(oldService.getTempMinDelayDate())){
                                            ObjectLocationModel.getServices().get(j).setReadyIn(services.getReadyIn());
                                            ObjectLocationModel.getServices().get(j).setReadyInMin(services.getReadyInMin());
                                        }
                                    }catch (Exception e){}

                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
            //endregion

            try {
                // In the no-to-go case the menu id is read from the untouched copy of the
                // response, not from the model with restored values.
                LocationModel menuLocation = isTogoAvailable ? ObjectLocationModel : ObjectLocationModelTemp;
                // An empty or null menu list throws here, which skips both the save and the menuId
                // write, though the parsed model is still returned.
                int menuId = menuLocation.getMenus().get(0).getId();
                saveLocationDataToLocalConst(ObjectLocationModel, "SaveLocationModel");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("menuId", String.valueOf(menuId));
                editor.apply();
            } catch (Exception ignored) {}
        }
        return ObjectLocationModel;
    }


    public static void saveLocationDataToLocalConst(LocationModel locationModel, String sourceFrom) {
        SharedPreferences preferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        // The default type is always 5, so the service whose id is 5 is the one moved.
        int defaultServiceType = getCurrentDefaultServiceType();

        //region move the default service to the front
        ArrayList<LocationModel.Services> objServices = locationModel.getServices();
        // A null service list skips the reordering and is written back as null.
        if (locationModel.getServices() != null){
            for (int i = 0; i < locationModel.getServices().size(); i++){
                int id = locationModel.getServices().get(i).getId();
                if (defaultServiceType == id){
                    LocationModel.Services services = locationModel.getServices().get(i);
                    if (services.getName().toLowerCase().equals(ConstantVariables.dine_in_name)){
                        // Inserting at 0 shifts the original to index i + 1, which the next line
                        // removes; for [A, B, C] with i = 2 this gives [C, A, B, C] and then [C,
                        // A, B].
                        objServices.add(0, objServices.get(i));
                        objServices.remove(i+1);
                        break;
                    }
                    else if (services.getName().toLowerCase().equals(ConstantVariables.to_go_name)){
                        objServices.add(0, objServices.get(i));
                        objServices.remove(i+1);
                        break;
                    }
                    else if (services.getName().toLowerCase().equals("pickup")){
                        objServices.add(0, objServices.get(i));
                        objServices.remove(i+1);
                        break;
                    }
                    else if (services.getName().toLowerCase().equals("curbside")){
                        objServices.add(0, objServices.get(i));
                        objServices.remove(i+1);
                        break;
                    }
                    else if (services.getName().toLowerCase().equals("delivery")){
                        objServices.add(0, objServices.get(i));
                        objServices.remove(i+1);
                        break;
                    }
                    // An id match whose name is none of the five known names ends the loop without
                    // moving that service.
                    break;
                }
            }
        }
        locationModel.setServices(objServices);
        //endregion

        //region show manager in roles
        try {
            // Null employee data throws here and skips the whole role block, leaving roles
            // unchanged.
            List<LocationModel.GetEmployeeDataResponseModel.IPOSEmpRoles> lstRoles = locationModel.getiPOSEmployeeData().getiPOSEmpRoles();

            try {
                for (int i = 0; i < lstRoles.size(); i++) {
                    try {
                        // Only the first role with id "1" is renamed to "Manager".
                        if (lstRoles.get(i).getRoleId().equals("1")) {
                            locationModel.getiPOSEmployeeData().getiPOSEmpRoles().get(i).setRoleName("Manager");
                            break;
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception ignored) {
            }

            try {
                for (int i = 0; i < lstRoles.size(); i++) {
                    try {
                        if (lstRoles.get(i).getRoleId().equals("2")) {
                            // Only the first role with id "2" is removed, and the loop stops
                            // there.
                            locationModel.getiPOSEmployeeData().getiPOSEmpRoles().remove(i);
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored) {
            }

            // A Cashier role with id "4" is appended only when no role with that id exists, so
            // repeated saves do not add duplicates.
            boolean isAnyCashier = false;
            for (int i = 0; i < lstRoles.size(); i++) {
                try {
                    if (lstRoles.get(i).getRoleId().equals("4")) {
                        isAnyCashier = true;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }

            try {
                if (!isAnyCashier) {
                    LocationModel.GetEmployeeDataResponseModel.IPOSEmpRoles iposEmpRoles = new LocationModel.GetEmployeeDataResponseModel.IPOSEmpRoles("4", "Cashier");
                    locationModel.getiPOSEmployeeData().getiPOSEmpRoles().add(iposEmpRoles);
                }
            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }
        //endregion

        //region map employees with role 2 to role 1
        try {
            List<LocationModel.GetEmployeeDataResponseModel.IPOSemployees> objEmployees = locationModel.getiPOSEmployeeData().getiPOSemployees();
            try {
                for (int i = 0; i < objEmployees.size(); i++) {
                    try {
                        // Every employee with role "2" is moved to role "1", matching the removal
                        // of role "2" from the role list above.
                        if (objEmployees.get(i).getRoleId().equals("2")) {
                            locationModel.getiPOSEmployeeData().getiPOSemployees().get(i).setRoleId("1");
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        //endregion

        String strJson = gson.toJson(locationModel);
        // apply() writes asynchronously; the in-memory global on the next line is set at once and
        // can be read before the write reaches disk.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("locationModel", strJson);
        editor.apply();
        // Other code reads the adjusted model from this global, the same object that was just
        // serialized.
        ConstantVariables.locationModelG = locationModel;
    }




    /**
     * The default is fixed at 5 whatever is stored or configured.
     */
    public static int getCurrentDefaultServiceType() {
        return 5;
    }

}
