/*
 * Keeps the dashboard's order lists. A loop on the main-looper Handler fetches iGetOrderList and
 * iGetAvgDeliveryTime every LOOP_INTERVAL ms (resetLoopTimer fetches at once and restarts it), joins
 * orders with their items, add-ons and add-on details, applies the status and service filters and
 * broadcasts action 2 (fetch started), 1 (list refreshed), 3 (fetch ended) and 9 (SOS data
 * refreshed). A new order that waits for confirmation starts the siren. The time ticker re-sends
 * action 1 every minute while future orders are listed, because their rows follow the clock. Also
 * holds the status helpers the order rows use and queues receipts (OrdToImgURL + OrderId) for print.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taldedex.pos.R;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.PrinterDBModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.OrderListResponseModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.taldedex.pos.model.OrderRequestModel;
import com.taldedex.pos.model.SosResModel;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.printing.PrinterHelperModel;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state is static and shared by every screen. contextm must be set before any fetch, broadcast
 * or print, because getRequestModel, broadcastAction and sendForPrint all read it.
 */
public class OrdersHelper {

    public static Context contextm;
    /**
     * Default status filter; resetOrderFilter restores this value and "All Services".
     */
    public static String orderStatus = "In Progress";
    public static String restService = "All Services";
    /**
     * The filtered list. applyFilters assigns a new list each time, so anyone holding an old
     * reference keeps the old contents.
     */
    public static ArrayList<OrderModelFormatted> allOrderFormattedList = new ArrayList<>();
    /**
     * The last fetched orders before filtering; its ids also decide which orders count as new on
     * the next load.
     */
    public static ArrayList<OrderModelFormatted> allOrderListWithoutFilter = new ArrayList<>();
    /**
     * Replaced only when a response carries delivery statuses; otherwise the previous list stays.
     */
    public static ArrayList<OrderListResponseModel.OrderDeliveryStatusModel> orderFilterList = new ArrayList<>();
    // seconds until the next fetch, counted down by EverySecBroadcastHelper
    public static int CURRENT_SEC = 60;

    public static final int LOOP_INTERVAL = 60000; // 1 minute
    public static final int TIME_TICK_INTERVAL = 60000; // 1 minute
    // a future order gets its countdown and the Ready button this many minutes before it is due
    public static final int FUTURE_ORDER_SHOW_TIME_MIN = 60;

    /**
     * Both loops are posted on the main looper, and Retrofit delivers its Android callbacks there
     * too, so the static lists are changed on one thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final Runnable orderFetchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reset at each fetch; with LOOP_INTERVAL at 60000 ms, the 60-second countdown ends
            // when the next fetch fires.
            CURRENT_SEC = 60;
            getOrderList();
            getAvgDeliveryTime();
            // The runnable re-posts itself after every run; stopLoopTimer breaks the chain by
            // removing the pending post.
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    private static final Runnable timeTickRunnable = new Runnable() {
        @Override
        public void run() {
            // One broadcast per tick, however many future orders are listed, and none if there are
            // no future orders.
            for (int i = 0; i < allOrderFormattedList.size(); i++) {
                if (isFutureOrder(allOrderFormattedList.get(i))) {
                    broadcastAction(ConstantVariables.MSG_ON_ORDER_LIST_REFRESHED);
                    break;
                }
            }
            handler.postDelayed(this, TIME_TICK_INTERVAL);
        }
    };

    public static void resetLoopTimer() {
        // Removing first keeps a single fetch chain, even when resetLoopTimer is called
        // repeatedly.
        stopLoopTimer();
        handler.post(orderFetchRunnable);
    }

    public static void stopLoopTimer() {
        handler.removeCallbacks(orderFetchRunnable);
    }

    public static void startTimeTicker() {
        // The first tick comes a full interval later, not at once. Removing first keeps the ticker
        // from doubling.
        handler.removeCallbacks(timeTickRunnable);
        handler.postDelayed(timeTickRunnable, TIME_TICK_INTERVAL);
    }

    public static void stopTimeTicker() {
        handler.removeCallbacks(timeTickRunnable);
    }

    private static void broadcastAction(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        ConstantVariables.broadcastMessage(bundle, contextm);
    }

    private static OrderRequestModel getRequestModel() {
        // A missing or non-numeric restLocationId, such as "", fails the parse and sends 0.
        SharedPreferences prefs = contextm.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = prefs.getString("restLocationId", "");
        String deviceId = Helper.getDeviceId(contextm);

        int restLocationIdConv = 0;
        try {
            restLocationIdConv = Integer.parseInt(restLocationId);
        } catch (Exception e) {
        }
        return new OrderRequestModel("YOUR_API_APP_ID", new OrderRequestModel.OrderRequestData(restLocationIdConv, deviceId));
    }

    public static void getOrderList() {
        try {
            Gson gson = new Gson();
            String reqJson = gson.toJson(getRequestModel());

            // Start is broadcast before the call is queued; every queued call then sends the end
            // broadcast exactly once, from onResponse or from onFailure.
            broadcastAction(ConstantVariables.MSG_ON_ORDER_LIST_API_CALL_START);
            // The request model is turned into Gson JSON, then wrapped by getBase64RequestJson
            // together with the method name.
            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).GetOrderList(ConstantVariables.getBase64RequestJson(reqJson, "iGetOrderList"));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetOrderList", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        // A non-2xx code shows a toast. A 2xx code other than 200, such as 204,
                        // neither shows a toast nor updates the lists.
                        if (!response.isSuccessful()) {
                            Helper.showToast(contextm, "Error Please Try Again.. responseCode: " + response.code());
                        } else if (response.code() == 200) {
                            DataModel resModel = response.body();
                            if (resModel != null && resModel.getServiceStatus() != null) {
                                // Only service status "S" is treated as success; its data is
                                // Base64-decoded JSON, and an empty decoded string leaves the
                                // lists as they were.
                                if (resModel.getServiceStatus().equals("S")) {
                                    String jsonResp = ConstantVariables.getStringFromEncodedBase64String(resModel.getData());
                                    if (!jsonResp.isEmpty()) {
                                        OrderListResponseModel orderListResponseModel = gson.fromJson(jsonResp, OrderListResponseModel.class);
                                        onOrdersLoaded(orderListResponseModel);
                                    }
                                } else {
                                    Helper.showToast(contextm, resModel.getMessage() != null ? resModel.getMessage() : "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d("GetOrderList", "#### -------> exception: " + e);
                    }
                    // Sent after success, error toast or a caught exception alike, so listeners
                    // always see the fetch end.
                    broadcastAction(ConstantVariables.MSG_ON_ORDER_LIST_API_CALL_END);
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    // no toast: the connection checker warns when the internet is gone
                    Log.d("GetOrderList", "#### -------> failure: " + t);
                    broadcastAction(ConstantVariables.MSG_ON_ORDER_LIST_API_CALL_END);
                }
            });
        } catch (Exception e) {
            Log.d("GetOrderList", "#### -------> exception: " + e);
        }
    }

    /**
     * Joins the response into OrderModelFormatted items, replaces the lists, refreshes the filtered
     * list and rings for an order that is new since the last fetch and still waits for confirmation.
     */
    public static void onOrdersLoaded(OrderListResponseModel model) {
        // Missing sections count as empty, so an order whose items are absent is still listed,
        // with no items.
        ArrayList<OrderListResponseModel.Order> listOrder = model.getOrder() != null ? model.getOrder() : new ArrayList<>();
        ArrayList<OrderListResponseModel.OrderItem> listOrderItem = model.getOrderItem() != null ? model.getOrderItem() : new ArrayList<>();
        ArrayList<OrderListResponseModel.OrderItemAddOn> listOrderItemAddOns = model.getOrderItemAddOn() != null ? model.getOrderItemAddOn() : new ArrayList<>();
        ArrayList<OrderListResponseModel.OrderItemAddOnDetails> listOrderItemAddOnDetails = model.getOrderItemAddOnDetails() != null ? model.getOrderItemAddOnDetails() : new ArrayList<>();

        // On the first load this set is empty, so every unconfirmed order with a confirmable
        // status rings the siren.
        HashSet<Integer> knownOrderIds = new HashSet<>();
        for (int i = 0; i < allOrderListWithoutFilter.size(); i++) {
            knownOrderIds.add(allOrderListWithoutFilter.get(i).getOrderData().getOrderId());
        }

        boolean isNewOrderToConfirm = false;
        ArrayList<OrderModelFormatted> orders = new ArrayList<>();
        for (int j = 0; j < listOrder.size(); j++) {
            OrderListResponseModel.Order order = listOrder.get(j);
            ArrayList<OrderModelFormatted.OrderItems> orderItems = new ArrayList<>();
            // Every item is scanned for every order, so the work grows as orders times items.
            for (int i = 0; i < listOrderItem.size(); i++) {
                OrderListResponseModel.OrderItem orderItem = listOrderItem.get(i);
                if (orderItem.getOrderId() == order.getOrderId()) {
                    orderItems.add(new OrderModelFormatted.OrderItems(orderItem, getItemAddOns(listOrderItemAddOns, orderItem.getOrderId(), orderItem.getOrderItemId(), listOrderItemAddOnDetails)));
                }
            }
            OrderModelFormatted formatted = new OrderModelFormatted(order, orderItems);
            orders.add(formatted);

            // An order rings only when all three hold: its id is absent from the previous list,
            // ConfirmPOSStatus is not 2, and OrderConfirmTimerHelper accepts its status.
            if (!knownOrderIds.contains(order.getOrderId()) && !getIsOrderConfirmed(formatted) && OrderConfirmTimerHelper.isValidStatusForConfirm(order.getStatus())) {
                isNewOrderToConfirm = true;
            }
        }

        // Must be replaced before applyFilters, which reads this list.
        allOrderListWithoutFilter = orders;
        if (model.getOrderDeliveryStatus() != null) {
            orderFilterList = model.getOrderDeliveryStatus();
        }
        applyFilters(true);

        // Only one path runs per load: the siren when a new order waits, otherwise
        // OrderConfirmTimerHelper.checkData(true).
        if (isNewOrderToConfirm) {
            SoundHelper.playVoice();
        } else {
            OrderConfirmTimerHelper.checkData(true);
        }
    }

    /**
     * Unlike getOrderList, this call sends no start or end broadcast and shows no toasts; any
     * non-200 answer is ignored.
     */
    public static void getAvgDeliveryTime() {
        try {
            Gson gson = new Gson();
            String reqJson = gson.toJson(getRequestModel());

            Call<DataModel> call = RetrofitClient.getInstance("https://orders-api.example/").create(LunchAPI.class).iGetAvgDeliveryTime(ConstantVariables.getBase64RequestJson(reqJson, "iGetAvgDeliveryTime"));
            call.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("iGetAvgDeliveryTime", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (response.code() == 200) {
                            DataModel resModel = response.body();
                            if (resModel != null && "S".equals(resModel.getServiceStatus())) {
                                String jsonResp = ConstantVariables.getStringFromEncodedBase64String(resModel.getData());
                                if (!jsonResp.isEmpty()) {
                                    // The parsed SosResModel is stored in
                                    // ConstantVariables.sosResModel before action 9 goes out, so
                                    // listeners can read it at once.
                                    ConstantVariables.sosResModel = gson.fromJson(jsonResp, SosResModel.class);
                                    broadcastAction(ConstantVariables.MSG_ON_SOS_REFRESHED);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d("iGetAvgDeliveryTime", "#### -------> exception: " + e);
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    Log.d("iGetAvgDeliveryTime", "#### -------> failure: " + t);
                }
            });
        } catch (Exception e) {
            Log.d("iGetAvgDeliveryTime", "#### -------> exception: " + e);
        }
    }

    /**
     * Fills allOrderFormattedList from allOrderListWithoutFilter with the orders of the chosen
     * delivery status ("All Orders" = any) and service ("All Services" = any). An order that still
     * waits for confirmation is listed under every status, so it can be confirmed. isBroadcast sends
     * action 1 so the dashboard redraws.
     */
    public static void applyFilters(boolean isBroadcast) {
        ArrayList<OrderModelFormatted> filtered = new ArrayList<>();
        for (int i = 0; i < allOrderListWithoutFilter.size(); i++) {
            OrderModelFormatted order = allOrderListWithoutFilter.get(i);
            OrderListResponseModel.Order orderData = order.getOrderData();

            // All comparisons ignore case. Example: with filter "Completed", an unconfirmed order
            // whose delivery status is "In Progress" is still listed when its status is
            // confirmable.
            boolean isStatusMatch = orderStatus.equalsIgnoreCase("All Orders")
                    || orderStatus.equalsIgnoreCase(orderData.getOrderDeliveryStatus())
                    || (!getIsOrderConfirmed(order) && OrderConfirmTimerHelper.isValidStatusForConfirm(orderData.getStatus()));
            boolean isServiceMatch = restService.equalsIgnoreCase("All Services")
                    || restService.equalsIgnoreCase(orderData.getRestService());

            if (isStatusMatch && isServiceMatch) {
                filtered.add(order);
            }
        }
        // A new list object replaces the old one rather than being filled in place.
        allOrderFormattedList = filtered;

        if (isBroadcast) {
            broadcastAction(ConstantVariables.MSG_ON_ORDER_LIST_REFRESHED);
        }
    }

    public static void resetOrderFilter() {
        // Restores both default filters and broadcasts, so the dashboard redraws at once.
        orderStatus = "In Progress";
        restService = "All Services";
        applyFilters(true);
    }

    /**
     * Queues the order's receipt image (OrdToImgURL from config.json followed by the OrderId) on
     * every assigned printer.
     */
    public static void sendForPrint(OrderListResponseModel.Order order, boolean isFromNotification) {
        try {
            SharedPreferences prefs = contextm.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
            // The prefix and the order id are simply joined: prefix "P" with OrderId 1234 gives
            // "P1234". An empty preference leaves just the id.
            String url = prefs.getString("OrdToImgURL", "") + order.getOrderId();

            // One queue entry per saved printer; with no saved printers nothing is queued and
            // nothing is reported.
            ArrayList<PrinterDBModel> printers = new ArrayList<>(AppDataBase.getInstance(contextm).printerDBDao().getAll());
            for (int i = 0; i < printers.size(); i++) {
                PrinterHelper.addToPrintingQueue(new PrinterHelperModel(url, order.getOrderNumber(), false, isFromNotification, printers.get(i)));
            }
        } catch (Exception e) {
            Log.d("sendForPrint", "#### -------> exception: " + e);
        }
    }

    /**
     * A null or empty source shows as "-".
     */
    public static String getOrderFrom(String orderFrom) {
        if (orderFrom == null || orderFrom.isEmpty()) {
            return "-";
        }
        return orderFrom;
    }

    /**
     * Only codes 1, 2 and 3 have names; any other code gives "--".
     */
    public static String getOrderStatusName(int status) {
        switch (status) {
            case 1:
                return "Pending";
            case 2:
                return "Paid";
            case 3:
                return "Cancelled";
            default:
                return "--";
        }
    }

    /**
     * Returns white for every status.
     */
    public static int getOrderStatusColor(int status) {
        return Color.WHITE;
    }

    /**
     * Uses the same codes as getOrderStatusName; an unknown code gets the normal button
     * background.
     */
    public static int getOrderStatusBackground(int status) {
        switch (status) {
            case 1:
                return R.drawable.bg_pending_button;
            case 2:
                return R.drawable.bg_paid_button;
            case 3:
                return R.drawable.bg_cancelled_button;
            default:
                return R.drawable.bg_normal_button;
        }
    }

    /**
     * Returns white for every delivery status.
     */
    public static int getOrderDeliveryStatusColor(String deliveryStatus) {
        return Color.WHITE;
    }

    public static int getOrderDeliveryStatusBackground(String deliveryStatus) {
        // Lowercased with Locale.US, so "Dispatched" and "DISPATCHED" match the same case; an
        // unlisted value gets the normal background.
        switch (deliveryStatus.toLowerCase(Locale.US)) {
            case "in progress":
                return R.drawable.bg_pending_button;
            case "driver not assigned":
                return R.drawable.bg_status_red;
            case "trip not started":
                return R.drawable.bg_open_button;
            case "dispatched":
                return R.drawable.bg_status_green;
            case "completed":
                return R.drawable.bg_paid_button;
            case "cancelled":
                return R.drawable.bg_cancelled_button;
            default:
                return R.drawable.bg_normal_button;
        }
    }

    // 2 = confirmed at the POS
    public static boolean getIsOrderConfirmed(OrderModelFormatted order) {
        return order.getOrderData().getConfirmPOSStatus() == 2;
    }

    public static boolean getIsOrderReadySent(OrderModelFormatted order) {
        return order.getOrderData().getIsOrderReadySent();
    }

    /**
     * An ASAP order can be marked ready at once; a future order ("Future Order", "Later Today")
     * from FUTURE_ORDER_SHOW_TIME_MIN minutes before it is due.
     */
    public static boolean getIsValidToShowOrderReady(OrderModelFormatted order, Context context) {
        if (!isFutureOrder(order)) {
            return true;
        }
        // If the due time cannot be read in either format, the result is false, so a future order
        // with an unreadable due time never shows the Ready button.
        return isInRangeFutureOrderShowTime(context, order.getOrderData().getOrderDueOn(), ConstantVariables.TIMESTAMP_FORMAT, ConstantVariables.TIMESTAMP_FORMAT_SS);
    }

    private static boolean isFutureOrder(OrderModelFormatted order) {
        // A null due value counts as not future; the two labels are matched ignoring case.
        String due = order.getOrderData().getDue();
        return due != null && (due.equalsIgnoreCase("Future Order") || due.equalsIgnoreCase("Later Today"));
    }

    // minutes from the location's current time until dateStr (read with format1, else format2)
    private static long getMinutesUntil(Context context, String dateStr, String format1, String format2) throws ParseException {
        Date date;
        try {
            // format1 is tried first. If format2 also fails, the ParseException reaches the
            // callers, which return false or "".
            date = new SimpleDateFormat(format1, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            date = new SimpleDateFormat(format2, Locale.US).parse(dateStr);
        }
        // "Now" comes from the location's calendar, not the device clock.
        long now = ConstantVariables.getLocationCalender(context).getTimeInMillis();
        // Integer division truncates toward zero: a due time 89.5 minutes ahead gives 89, and one
        // 30 minutes past gives -30.
        return (date.getTime() - now) / 60000;
    }

    public static boolean isInRangeFutureOrderShowTime(Context context, String dueOn, String format1, String format2) {
        try {
            // A result of 60 or less is in range, including negative values, so an overdue future
            // order stays in range.
            return getMinutesUntil(context, dueOn, format1, format2) <= FUTURE_ORDER_SHOW_TIME_MIN;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getRemainingMinutes(Context context, String dueOn, String format1, String format2) {
        try {
            // Overdue orders are clamped to 0, which shows "0 min".
            return formatDuration((int) Math.max(0, getMinutesUntil(context, dueOn, format1, format2)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The add-ons of one order item, each with its chosen options: add-ons are matched on
     * OrderItemId, details on OrderItemId and MenuItemAddOnId.
     */
    public static ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> getItemAddOns(ArrayList<OrderListResponseModel.OrderItemAddOn> addOns, int orderId, int orderItemId, ArrayList<OrderListResponseModel.OrderItemAddOnDetails> addOnDetails) {
        ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> itemAddOns = new ArrayList<>();
        // Add-ons are matched on item id alone. An add-on with no matching details still appears,
        // with an empty list.
        for (int i = 0; i < addOns.size(); i++) {
            OrderListResponseModel.OrderItemAddOn addOn = addOns.get(i);
            if (addOn.getOrderItemId() != orderItemId) continue;

            ArrayList<OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails> details = new ArrayList<>();
            for (int j = 0; j < addOnDetails.size(); j++) {
                OrderListResponseModel.OrderItemAddOnDetails detail = addOnDetails.get(j);
                if (detail.getOrderItemId() == orderItemId && detail.getMenuItemAddOnId() == addOn.getMenuItemAddOnId()) {
                    details.add(new OrderModelFormatted.OrderItems.ItemAddOn.ItemAddOnDetails(detail));
                }
            }
            itemAddOns.add(new OrderModelFormatted.OrderItems.ItemAddOn(addOn, details));
        }
        return itemAddOns;
    }

    public static boolean isSOSDataAvail(SosResModel sosResModel) {
        // True only when the SOS data exists, its AverageTime list is non-empty, and its first
        // entry is non-null.
        return sosResModel != null && sosResModel.getAverageTime() != null && !sosResModel.getAverageTime().isEmpty() && sosResModel.getAverageTime().get(0) != null;
    }

    // minutes as "25 min" or "1 hr 5 min"
    public static String formatDuration(int minutes) {
        // Examples: 45 gives "45 min", 60 gives "1 hr", 125 gives "2 hr 5 min".
        if (minutes < 60) {
            return minutes + " min";
        }
        int hours = minutes / 60;
        int mins = minutes % 60;
        return hours + " hr" + (mins > 0 ? " " + mins + " min" : "");
    }

    public static String formatDuration(String minutes) {
        // Trims, parses as a double and rounds half up: " 12.5 " becomes 13, giving "13 min".
        // Non-numeric text throws NumberFormatException.
        return formatDuration((int) Math.round(Double.parseDouble(minutes.trim())));
    }
}
