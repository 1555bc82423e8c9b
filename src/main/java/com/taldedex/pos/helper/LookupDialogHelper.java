/*
 * Shows a modal order-lookup dialog, sends the entered filters to the order search endpoint, and
 * swaps the form for a list of matching orders. showDialog binds the views into fields and wires
 * the buttons; Go calls lookUp, which posts a Base64-wrapped JSON request and, on success, decodes
 * a twice-encoded order list, groups items and add-ons under their orders and hands the result to
 * orderDetails. Both date labels share one Calendar, so picking either date moves where the other
 * picker opens. The view fields are only set once showDialog has run.
 */
package com.taldedex.pos.helper;

import okhttp3.RequestBody;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.LookUpOrderDetailsAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.LocationModel;
import com.taldedex.pos.model.LookUpRequestModel;
import com.taldedex.pos.model.OrderListResponseModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookupDialogHelper {
    Context context;
TextView fromDateText,toDateText;
    /**
     * Blocking spinner shown during a lookup; a new one is created by each lookUp and dismissed
     * from both the response and failure callbacks.
     */
    public ProgressDialog progressDialog;
    public RecyclerView lookUpOrdersRecyclerView;
    public LookUpOrderDetailsAdapter lookUpOrdersAdapter;
    public Gson gson = new Gson();
    /**
     * Shared by both date pickers and both labels: choosing a from-date also sets the date the
     * to-picker opens on, and the reverse.
     */
    public final Calendar calendar = Calendar.getInstance();
    ArrayList<LocationModel.Services> locationModelServices;
    Button closeButton,goButton,btn_back;
    ImageView btn_cross;
    EditText orderNumber,customerName;
    LinearLayout ly_back, ly_btn, ly_lookup, ly_order_details;
    /**
     * Filled in showDialog and used only there to size the dialog; both are null until the first
     * call.
     */
    public Boolean isTablet,isLandscape;

    public LookupDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds and shows a new dialog on every call and rebinds every view field to it, so the
     * fields always point at the latest dialog. The date labels start at the shared Calendar's
     * value, which is today until a picker changes it.
     */
    public void showDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_lookup_dialog);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        isTablet = DeviceChecker.isTablet(context);
        isLandscape = DeviceChecker.isLandscape(context);

        if (window != null) {
            // On a 1080-pixel-wide screen this gives 756 pixels in landscape and 972 in portrait;
            // the height is set separately on the root view below.
            double widthPercentage = isLandscape ? 0.7 : 0.9; // 70% for landscape, 90% for portrait
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthPercentage);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        closeButton = dialog.findViewById(R.id.btn_close);
        goButton = dialog.findViewById(R.id.btn_go);
         btn_cross=dialog.findViewById(R.id.btn_cross);
         btn_back=dialog.findViewById(R.id.btn_back);

        CheckBox cb_duration = dialog.findViewById(R.id.cb_duration);
        fromDateText = dialog.findViewById(R.id.tv_from_date);
        toDateText = dialog.findViewById(R.id.tv_to_date);

         orderNumber=dialog.findViewById(R.id.et_order_number);
         customerName=dialog.findViewById(R.id.et_customer_name);
        Spinner spinner=dialog.findViewById(R.id.spinner);

        ly_lookup=dialog.findViewById(R.id.ly_lookup);
        ly_order_details=dialog.findViewById(R.id.ly_order_details);
        ly_btn=dialog.findViewById(R.id.ly_btn);
        ly_back=dialog.findViewById(R.id.ly_back);
        lookUpOrdersRecyclerView = dialog.findViewById(R.id.ordersRecyclerView);
        lookUpOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        RelativeLayout main=dialog.findViewById(R.id.main);
        // Derive the dialog height from the screen height
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Tablets get half the screen height in portrait and height/1.2 in landscape; phones get
        // height/1.3 in both orientations. For a 1920-pixel-tall screen that is 960, 1600 and 1476
        // pixels, the casts truncating the fractions.
        int desiredHeight=0;
        if(isTablet){
            if(!isLandscape){
               desiredHeight=maxHeight/2;}
            else
            {
                desiredHeight= (int) (maxHeight/1.2);
            }
        }
        else{
            if(isLandscape){

                desiredHeight= (int) (maxHeight/1.3);
            }
            else
            {
                desiredHeight= (int) (maxHeight/1.3);
            }
        }

        // FrameLayout params are used because the root view sits inside the dialog's content
        // frame; the height is fixed while the width wraps content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, desiredHeight);
        main.setLayoutParams(layoutParams);

// Create an ArrayAdapter with your data and a default spinner layout
        String[] myArray = {"", "All Services", "Pickup", "Delivery", "Curbside"};
        // The first entry is empty and is selected by default, so unless the user picks a service
        // the lookup sends an empty service name.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, myArray);
        spinner.setPopupBackgroundResource(android.R.color.white);
        // Set the layout resource to create the drop down views.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The date labels are made invisible rather than gone, so the layout keeps its shape; Go
        // only reads them while this box is checked.
        cb_duration.setOnClickListener(view -> {
            if (cb_duration.isChecked()) {

                fromDateText.setVisibility(View.VISIBLE);
                toDateText.setVisibility(View.VISIBLE);
            } else {

                fromDateText.setVisibility(View.INVISIBLE);
                toDateText.setVisibility(View.INVISIBLE);
            }
        });

        // Both close controls only dismiss; nothing needs resetting because the next showDialog
        // builds a fresh dialog and rebinds the fields.
        btn_cross.setOnClickListener(view -> dialog.dismiss());
        closeButton.setOnClickListener(view -> dialog.dismiss());



        // Returns from the results list to the search form; the adapter and its results stay
        // attached until the next successful lookup replaces them.
        btn_back.setOnClickListener(view -> { ly_lookup.setVisibility(View.VISIBLE);
            ly_btn.setVisibility(View.VISIBLE);
            lookUpOrdersRecyclerView.setVisibility(View.GONE);
            ly_back.setVisibility(View.GONE);});


        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerFrom();
            }
        });
        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerTo();
            }
        });


        // Empty strings stand for unused filters: the dates stay blank unless the duration box is
        // checked, and the text fields are trimmed before sending.
        goButton.setOnClickListener(view -> {
            String fromDate = "";
            String touDate = "";
            if (cb_duration.isChecked()) {
                fromDate = fromDateText.getText().toString();
                touDate=toDateText.getText().toString();
            }

            String orderNumber_ = orderNumber.getText().toString().trim();
            String customerName_ = customerName.getText().toString().trim();
            // getSelectedItem is not null here because the adapter always has entries and the
            // first one starts selected.
            String serviceName = spinner.getSelectedItem().toString();
            Log.d("showDialog", "##showDialog: " + orderNumber_ + " " + customerName_ + " " + fromDate +" "+ touDate+ " "+ serviceName);

            lookUp(orderNumber_,customerName_, fromDate, touDate, serviceName);
        });

        // Fills both labels from the shared Calendar so they show a date even if the user never
        // opens a picker.
        updateDateTextFrom();
        updateDateTextTo();
        dialog.show();
    }

    /**
     * Sends one search request and reports the outcome: a toast when the request fails, the status
     * is not "S", or no order list model can be decoded; otherwise the grouped orders go to
     * orderDetails. The progress dialog is not cancelable, so input is blocked until one of the
     * callbacks dismisses it.
     */
    private void lookUp( String orderNumber, String customerName,String fromDate, String toDate, String serviceName) {
        progressDialog = ProgressDialog.show(context, "Loading....",
                "Please wait", true, false);
        // Applied to the progress dialog's own window so showing it does not bring the system bars
        // back.
        hideSystemUI(progressDialog.getWindow().getDecorView());

        // Retrieve Restaurant ID from SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        // A missing or non-numeric stored location id falls back to 0 and the request is still
        // sent with it.
        int intRestLocationId_ = 0; // Default value if parsing fails

        try {
            intRestLocationId_ = Integer.parseInt(restLocationId);
        } catch (NumberFormatException e) {
            Log.e("Error", "###Invalid number format: restLocationId");
        }

        // Each request carries the location id, this device's id and every filter, including the
        // empty ones.
        LookUpRequestModel.Data data = new LookUpRequestModel.Data(intRestLocationId_, Helper.getDeviceId(context), fromDate, toDate, orderNumber, customerName, serviceName);
        LookUpRequestModel model = new LookUpRequestModel("YOUR_API_KEY", data);

        // The model is serialized with Gson and then passed through getBase64RequestJson to build
        // the request body.
        String payLoad = gson.toJson(model);
        Log.d("lookup payload", payLoad);

        LunchAPI service = RetrofitClient.getInstance("https://api.orders.example/").create(LunchAPI.class);
        RequestBody base64RequestJson = ConstantVariables.getBase64RequestJson(payLoad);
        Call<DataModel> call = service.iGetOrderDetailBySearchCharacter(base64RequestJson);
        // enqueue runs the call off the main thread; Retrofit on Android delivers these callbacks
        // on the main thread, which the view updates below rely on.
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                String str_response_error;
                Log.d("Lookup", "#### -------> LookUp" + call.request().url().toString() + " - responseCODE: " + response.code());
                // Dismissed first and inside a try, so a failure here cannot stop the response
                // from being handled.
                try {
                    progressDialog.dismiss();
                } catch (Exception E) {

                }

                // A non-2xx status only shows its numeric code; the body is not read.
                if (!response.isSuccessful()) {
                    str_response_error = "";
                    int responseCode = response.code();
                    str_response_error += "Error Please Try Again.. responseCode: " + responseCode;
                    Helper.showToast(context, str_response_error);
                } else {
                    String str_message = "";
                    boolean createSuccess = false;

                    // Other 2xx codes such as 204 skip parsing and end in the generic error toast
                    // below.
                    if (response.code() == 200) {
                        DataModel dataModel = response.body();

                        if (dataModel != null) {
                            Log.d("LookUp", "#### -------> resStr: LookUp " + gson.toJson(dataModel));
                            if (dataModel.getMessage() != null)
                                str_message = dataModel.getMessage();

                            // Only service status "S" counts as success; any other status shows
                            // the server's message, or the generic text when it has none.
                            if (dataModel.getServiceStatus() != null && dataModel.getServiceStatus().equals("S")) {
                                String encodedString = dataModel.getData();
                                Log.d("LookUp", "#### -------> resStr: LookUp decoded string ");
                                String jsonStr = ConstantVariables.getStringFromEncodedBase64String(encodedString);
                                // An empty decode result skips parsing, leaves createSuccess false
                                // and so ends in the toast.
                                if (!jsonStr.isEmpty()) {
                                    DataModel dataModel_pos = new DataModel();

                                    OrderListResponseModel orderListResponseModel = null;
                                    try {
                                        // The payload is wrapped twice: a DataModel whose data holds the encoded order list
                                        dataModel_pos = gson.fromJson(jsonStr, DataModel.class);
                                        String decodedBase64String = ConstantVariables.getStringFromEncodedBase64String(dataModel_pos.getData());
                                        orderListResponseModel = gson.fromJson(decodedBase64String, OrderListResponseModel.class);

                                        try {
                                            Log.d("TAG", "##onResponse:1 " + orderListResponseModel);
                                            Log.d("TAG", "##onResponse:2 " + orderListResponseModel.getOrder());

                                            // A decoded model without an order array still counts
                                            // as success below, so neither a toast nor the results
                                            // list appears.
                                            if (orderListResponseModel.getOrder() != null) {
                                                Log.d("TAG", "##onResponse:3 ");
                                                ArrayList<OrderListResponseModel.Order> listOrder = new ArrayList<>();
                                                ArrayList<OrderListResponseModel.OrderItem> listOrderItem = new ArrayList<>();
                                                ArrayList<OrderListResponseModel.OrderItemAddOn> listOrderItemAddOns = new ArrayList<>();
                                                ArrayList<OrderListResponseModel.OrderItemAddOnDetails> listOrderItemAddOnDetails = new ArrayList<>();

                                                // Each missing section stays an empty list, so the
                                                // grouping loops below can run without null checks.
                                                try {
                                                    if (orderListResponseModel.getOrder() != null)
                                                        listOrder = orderListResponseModel.getOrder();
                                                    if (orderListResponseModel.getOrderItem() != null)
                                                        listOrderItem = orderListResponseModel.getOrderItem();
                                                    if (orderListResponseModel.getOrderItemAddOn() != null)
                                                        listOrderItemAddOns = orderListResponseModel.getOrderItemAddOn();
                                                    if (orderListResponseModel.getOrderItemAddOnDetails() != null)
                                                        listOrderItemAddOnDetails = orderListResponseModel.getOrderItemAddOnDetails();
                                                } catch (Exception e) {
                                                }

                                                //OrderModelFormatted
                                                ArrayList<OrderModelFormatted> orderModelFormatteds = new ArrayList<>();
                                                // Groups by scanning every item for every order, so
                                                // work grows as orders times items. An order with no
                                                // matching items is still listed, with an empty item
                                                // list. For example, orders 7 and 9 with items
                                                // tagged 7, 7 and 9 give two entries holding two
                                                // items and one item.
                                                for (int j = 0; j < listOrder.size(); j++) {
                                                    ArrayList<OrderModelFormatted.OrderItems> orderItems = new ArrayList<>();
                                                    OrderListResponseModel.Order order = listOrder.get(j);
                                                    int orderId = order.getOrderId();
                                                    for (int i = 0; i < listOrderItem.size(); i++) {
                                                        OrderListResponseModel.OrderItem orderItem = listOrderItem.get(i);
                                                        int orderItemOrderId = orderItem.getOrderId();
                                                        int getOrderItemId = orderItem.getOrderItemId();
                                                        if (orderItem.getOrderId() == orderId) {

                                                            // Add-ons are matched through OrdersHelper by both
                                                            // the order id and the order item id, so items of
                                                            // other orders with the same item id are not mixed
                                                            // in.
                                                            ArrayList<OrderModelFormatted.OrderItems.ItemAddOn> itemAddOns = OrdersHelper.getItemAddOns(listOrderItemAddOns, orderItemOrderId, getOrderItemId, listOrderItemAddOnDetails);
                                                            orderItems.add(new OrderModelFormatted.OrderItems(orderItem, itemAddOns));
                                                        }
                                                    }

                                                    orderModelFormatteds.add(new OrderModelFormatted(order, orderItems));
                                                }

                                                // Runs inside the main-thread callback and switches
                                                // the dialog from the form to the results list.
                                                orderDetails(orderModelFormatteds);


                                            }

                                        } catch (Exception e) {
                                            // A failure while grouping or showing clears the
                                            // model, so the generic error toast is shown instead
                                            // of a result.
                                            Log.e("LookUp", "#### -------> error showing orders: " + e);
                                            orderListResponseModel = null;
                                            str_message = "";
                                        }
                                    } catch (Exception e) {
                                        // A decode or parse failure also ends in the generic
                                        // toast; any server message read earlier is discarded.
                                        str_message = "";
                                    }
                                    if (orderListResponseModel != null) {
                                        Log.d("LookUp", "#### ------->Success");
                                        createSuccess = true;
                                    }


                                }


                            }
                        }


                    }

                    // Reached for every successful HTTP status; only a decoded order list model
                    // suppresses the toast.
                    if (str_message.isEmpty()) str_message = "Something went wrong";
                    if (!createSuccess) {
                        Helper.showToast(context, str_message);
                    }

                }

            }

            // Transport failures such as no connection or a timeout show a network toast unless
            // the call was cancelled, and then close the progress dialog.
            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("RegisterPOSDevice", "#### $$$$ ---------> " + call.request().url() + " EXCEPTION: " + t.toString());
                if (!call.isCanceled())
                    Helper.showToast(context, "Check your network connection.");
                try {
                    progressDialog.dismiss();
                } catch (Exception E) {
                }
            }
        });
    }

    /**
     * Hides the search form and buttons, shows the list and back button, and installs a new
     * adapter on each call. It is public, so any caller must be on the main thread and must run it
     * after showDialog has bound the views.
     */
    public void orderDetails(ArrayList<OrderModelFormatted> orderModelArrayList) {
        ly_lookup.setVisibility(View.GONE);
        ly_btn.setVisibility(View.GONE); // Hide elements to show order details
        lookUpOrdersRecyclerView.setVisibility(View.VISIBLE);
        ly_back.setVisibility(View.VISIBLE);

        lookUpOrdersAdapter = new LookUpOrderDetailsAdapter(orderModelArrayList, context);
        lookUpOrdersRecyclerView.setAdapter(lookUpOrdersAdapter);
    }

    /**
     * Opens on the shared Calendar's date; the chosen date overwrites that Calendar, so the
     * to-picker opens on it next time while the to-label keeps its old text.
     */
    private void showDatePickerFrom() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth) -> {
            calendar.set(year1, monthOfYear, dayOfMonth);
            updateDateTextFrom();

        }, year, month, day);

        datePickerDialog.show();
    }



    /**
     * Same as the from-picker, but writes only the to-label; the from-label keeps its text while
     * the shared Calendar moves.
     */
    private void showDatePickerTo() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth) -> {
            calendar.set(year1, monthOfYear, dayOfMonth);
            updateDateTextTo();

        }, year, month, day);

        datePickerDialog.show();
    }



    /**
     * Formats as yyyy-MM-dd, the text sent as fromDate or toDate when the duration box is checked.
     */
    private void updateDateTextFrom() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fromDateText.setText(sdf.format(calendar.getTime()));
    }

    private void updateDateTextTo() {
        toDateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime()));
    }

    /**
     * Immersive sticky mode: the status and navigation bars stay hidden and only reappear briefly
     * after an edge swipe.
     */
    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN      // Hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
