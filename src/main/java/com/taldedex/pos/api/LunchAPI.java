/*
 * Declares the order-service HTTP calls for Retrofit. Every method except checkUpdate POSTs a
 * caller-built OkHttp RequestBody and parses the reply as DataModel. checkUpdate GETs a JSON file
 * from a separate update host and parses it as CheckUpdateModel. Each annotation holds an absolute
 * URL, so Retrofit uses it instead of the base URL set on the Retrofit instance. Each method only
 * returns a Call, and nothing is sent until the caller runs execute or enqueue on it.
 */
package com.taldedex.pos.api;

import com.taldedex.pos.model.CheckUpdateModel;
import com.taldedex.pos.model.DataModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LunchAPI {

    /**
     * The caller builds the body, including its media type, because Retrofit sends a RequestBody
     * as it is.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iGetRestServices")
    Call<DataModel> iGetRestServices(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/RegisterPOSDevice")
    Call<DataModel> RegisterPOSDevice(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/GetNewToken")
    Call<DataModel> GetNewToken(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iPOSConfirmPOSStatus")
    Call<DataModel> iPOSConfirmPOSStatus(@Body RequestBody requestBody);

    /**
     * The Java method name drops the i prefix of the endpoint path. Callers search by method name,
     * so the path is what the server matches.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iGetItemList")
    Call<DataModel> GetItemList(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetOrderList")
    Call<DataModel> GetOrderList(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/GetMenuDetail")
    Call<DataModel> GetMenuDetail(@Body RequestBody requestBody);

    /**
     * Maps to iCancelOrder, even though the method name differs.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iCancelOrder")
    Call<DataModel> CancelOrderAPI(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSetOpenClose")
    Call<DataModel> iSetOpenClose(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSetServiceDelay")
    Call<DataModel> iSetServiceDelay(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetDriverOrderList")
    Call<DataModel> iGetDriverOrderList(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetDriverListByLocation")
    Call<DataModel> iGetDriverListByLocation(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetDriverList")
    Call<DataModel> iGetDriverList(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iAssignDriverToOrder")
    Call<DataModel> iAssignDriverToOrder(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iUnassignDriverFromOrder")
    Call<DataModel> iUnassignDriverFromOrder(@Body RequestBody requestBody);

    /**
     * Path casing is kept as the server expects: Locationdetails, with a lowercase d.
     */
    @POST("https://api.orderservice.example/OrderService.svc/GetLocationdetails")
    Call<DataModel> GetLocationDetails(@Body RequestBody requestBody);

    /**
     * Takes no body and uses a different host and response type from every other call here.
     */
    @GET("https://updates.orderservice.example/update_ipos.json")
    Call<CheckUpdateModel> checkUpdate();

    @POST("https://api.orderservice.example/OrderService.svc/iGetDeliveryDriverDetails")
    Call<DataModel> GetDeliveryDriverDetails(@Body RequestBody requestBody);

    /**
     * Posts to the same endpoint as iSaveItemOutOfStock below. The two differ only in method name.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iSaveItemOutOfStock")
    Call<DataModel> ItemOutOfStock(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveItemOutOfStock")
    Call<DataModel> iSaveItemOutOfStock(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveItemStatus")
    Call<DataModel> SaveItemStatus(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveRestaurantAlert")
    Call<DataModel> iSaveRestaurantAlert(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveItemAddOnOptionOutOfStock")
    Call<DataModel> iSaveItemAddOnOptionOutOfStock(@Body RequestBody requestBody);

    /**
     * Maps to iManageDelivery, even though the method name starts with Get.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iManageDelivery")
    Call<DataModel> GetManageDelivery(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSetDeliveryStatus")
    Call<DataModel> SetDeliveryStatus(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetCustomerDetailsByOrdId")
    Call<DataModel> GetCustomerDetailsByOrdId(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetAvgDeliveryTime")
    Call<DataModel> iGetAvgDeliveryTime(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetOrderReport")
    Call<DataModel> iGetOrderReport(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/DoLogin")
    Call<DataModel> DoLogin(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetOrderDetailBySearchCharacter")
    Call<DataModel> iGetOrderDetailBySearchCharacter(@Body RequestBody requestBody);

    /**
     * The method name leaves out POS, but the path is iSavePOSFCMToken.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iSavePOSFCMToken")
    Call<DataModel> iSaveFCMToken(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetLocationCalender")
    Call<DataModel> iGetLocationCalender(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetRestAlerts")
    Call<DataModel> iGetRestAlerts(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iPOSOrderReadySent")
    Call<DataModel> iPOSOrderReadySent(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iGetEmployeeData")
    Call<DataModel> iGetEmployeeData(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveEmployeeData")
    Call<DataModel> iSaveEmployeeData(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iDeleteEmployeeData")
    Call<DataModel> iDeleteEmployeeData(@Body RequestBody requestBody);

    @POST("https://api.orderservice.example/OrderService.svc/iSaveDeliveryDriver")
    Call<DataModel> iSaveDeliveryDriver(@Body RequestBody requestBody);

    /**
     * Maps to iSendNotification, even though the method name differs.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iSendNotification")
    Call<DataModel> SendNotificationsAPI(@Body RequestBody requestBody);

    /**
     * Same pattern as the others: a POST with a caller-built body, and the reply is parsed into
     * the shared DataModel type.
     */
    @POST("https://api.orderservice.example/OrderService.svc/iGetPOSLocationReport")
    Call<DataModel> GetPOSLocationReport(@Body RequestBody requestBody);
}
