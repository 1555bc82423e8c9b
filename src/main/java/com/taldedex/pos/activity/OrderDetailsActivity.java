package com.taldedex.pos.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.adapter.DeliveryStatusAdapter;
import com.taldedex.pos.adapter.DriverOrdersAdapter;
import com.taldedex.pos.adapter.ErrorMsgListRecyclerAdapter;
import com.taldedex.pos.adapter.OrderDetailItemListAdapter;
import com.taldedex.pos.adapter.SelectDriverAdapter;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.helper.DialogUtils;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.PermissionUtil;
import com.taldedex.pos.listeners.DialogTouchListener;
import com.taldedex.pos.model.AssignDriverRequestModel;
import com.taldedex.pos.model.CancelOrderRequestModel;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.DeliveryDriverRequestModel;
import com.taldedex.pos.model.DeliveryDriverResponseModel;
import com.taldedex.pos.model.DriverListModel;
import com.taldedex.pos.model.DriverOrdersModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.taldedex.pos.model.PlaceOrderResponseModel;
import com.taldedex.pos.model.SendNotificationRequestModel;
import com.taldedex.pos.services.InternetConnectionCheckerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one order's details; nearly every handler dereferences the order field, so they
 * assume onCreate managed to parse an order from the intent.
 */
public class OrderDetailsActivity extends AppBaseActivity {
    /**
     * Together with isTablet, read only in onCreate; while both keep their initial false, the
     * created-on and name rows are switched to vertical stacking.
     */
    boolean isLandscape = false;
    boolean isTablet = false;
    Button btnCancel, btnOk;
    TextView tvOrderId,
            tvServiceType, tvCreatedOn, tvCustomerName, tvPhoneNumber,
            tvDueOn, itemName, itemPrice, tv_coupons, tv_conv_charge, tv_payment_disc,
            tv_tax, tv_tip, paymentTypeTotalText, tv_service_charge, tvDeliveryStatus,
            subtotal, payment_discount, tax, tip, coupon_amount, convenience_charge, total_service_charge, total_tv, tvDriverName, itemQuantity, order_special_instruction;
    /**
     * Order parsed from the "orderJson" extra; stays null when the intent has no extras, and is
     * updated in place by setDriverID after a driver is assigned.
     */
    OrderModelFormatted order;
    Gson gson = new Gson();
    OrderDetailItemListAdapter itemListAdapter;
    RecyclerView itemListRv;
    /**
     * These dialog views, like the ones on the next few field lines, are assigned only inside
     * getDriverData, so the network callbacks that write to them need that dialog to have been
     * built first.
     */
    TextView driverName, noDriversFoundLayout, errorText, currentStatus, showTripOrdersBtn;
    LinearLayout contactLayout, driverLayout, tabAssignDriverBtn, tabCurrentBtn;
    TextView connectionStatusIndicator;
    Context context;
    RelativeLayout assignDriverLyt, deliveryStatusLayout, tripOrdersLyt;
    NestedScrollView currentStatusLyt;
    ImageView closeBtn, driverImg, backButton;
    Button assignDriverBtn;
    TextView unAssignDriver;
    RecyclerView driver_list_recyclerview, tripOrders_recyclerview;
    /**
     * Single progress dialog shared by print, cancel, notify, assign and trip-order requests; each
     * new request replaces the reference, and each callback dismisses whatever dialog the field
     * holds when it runs.
     */
    ProgressDialog progressDialog;
    SelectDriverAdapter selectDriverAdapter;
    DriverOrdersAdapter driverOrdersAdapter;
    DeliveryStatusAdapter deliveryStatusAdapter;
    RecyclerView deliveryStatusRecyclerView;
    /**
     * One warning dialog, created in onCreate and reused by showInternetDialog, so a later "gone"
     * broadcast can test isShowing instead of stacking another copy.
     */
    Dialog internetConnectionDialog;
    NoInternetVoiceHelper noInternetVoiceHelper;
    /**
     * Lets register and unregister be called repeatedly without double-registering the receiver or
     * unregistering one that is not registered.
     */
    private boolean mServiceBroadcastReceiverRegistered = false;
    /**
     * True between onResume and onPause; the voice alert and the warning dialog are only started
     * or stopped while it is true.
     */
    private boolean mIsForeground = false;
    /**
     * Reacts to the integer "action" extra sent by the connectivity service; any other value,
     * including the -1 default for a missing extra, matches no case and changes nothing.
     */
    private final BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The indicator is found only near the end of onCreate, so when onCreate returned
            // early on an empty order JSON it stays null and this guard turns every broadcast into
            // a no-op instead of a crash.
            if (connectionStatusIndicator == null) return;
            int action = intent.getIntExtra("action", -1);
            Bundle extras = intent.getExtras();

            switch (action) {
                // internet available
                case ConstantVariables.MSG_ON_INTERNET_AVAIL:
                    try {
                        // Dismissing the warning and stopping the voice are wrapped together so a
                        // failure in either still lets the badge switch to "Online" below.
                        if (internetConnectionDialog.isShowing()) {
                            internetConnectionDialog.dismiss();
                        }
                        if (mIsForeground) {
                            if (InternetConnectionCheckerService.isShowWarning) {
                                noInternetVoiceHelper.stopVoice();
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    connectionStatusIndicator.setText("Online");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_online));
                    break;
                // no internet connection
                case ConstantVariables.MSG_ON_INTERNET_GONE:
                    try {
                        // The warning depends on the service's static isShowWarning flag; once a
                        // button in the warning dialog clears it, later connection losses show
                        // neither dialog nor voice unless something sets the flag again.
                        if (InternetConnectionCheckerService.isShowWarning) {
                            if (mIsForeground)
                                showInternetDialog(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsForeground) {
                        if (InternetConnectionCheckerService.isShowWarning) {
                            noInternetVoiceHelper.playVoice();
                        }
                    }
                    // The badge text and background are updated even while in the background skips
                    // the dialog and voice, so the badge is right when the screen returns.
                    connectionStatusIndicator.setText("Offline");
                    connectionStatusIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_offline));
                    break;
            }
        }
    };
    /**
     * Set from the current-status reply in getCurrentStatusOfDelivery and read by the
     * assign-driver tab, which refuses to open the driver list while it is true.
     */
    boolean isDriverAlreadyAssigned = false;
    /**
     * Text of the newest delivery event from the last status reply, or empty when that reply had
     * no events.
     */
    public String deliveryStatus = "";
    /**
     * Event list from the last status reply, shown in the status recycler; null until a status
     * call succeeds.
     */
    public ArrayList<DeliveryDriverResponseModel.Events> eventsArrayList = null;

    /**
     * Inflates the layout and looks up views, parses the order, sets up buttons, fills the order
     * rows, builds the item list, then starts the connectivity service; the badge lookup and the
     * service start come last, so an early return skips them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_order_details);
        context = OrderDetailsActivity.this;
        LinearLayout layoutCreatedOn = findViewById(R.id.layout_CreatedOn);
        LinearLayout layoutName = findViewById(R.id.layout_Name);
        itemName = findViewById(R.id.item_name);
        itemPrice = findViewById(R.id.item_price);
        paymentTypeTotalText = findViewById(R.id.paymentTypeTotalText);
        deliveryStatusLayout = findViewById(R.id.delivery_status_layout);
        tvDeliveryStatus = findViewById(R.id.delivery_status);
        driverImg = findViewById(R.id.driver_img);
        backButton = findViewById(R.id.back_button);
        tvOrderId = findViewById(R.id.tvOrderId);
        tvDriverName = findViewById(R.id.driver_name);
        tvServiceType = findViewById(R.id.service_type);
        tvCreatedOn = findViewById(R.id.created_on_order);
        tvCustomerName = findViewById(R.id.customer_name);
        tvPhoneNumber = findViewById(R.id.phone_number);
        tvDueOn = findViewById(R.id.due_on);
        itemListRv = findViewById(R.id.item_order_detail_rv);
        contactLayout = findViewById(R.id.contact_layout);
        order_special_instruction = findViewById(R.id.order_special_instruction);
        tv_coupons = findViewById(R.id.tv_coupons);
        tv_conv_charge = findViewById(R.id.tv_conv_charge);
        tv_payment_disc = findViewById(R.id.tv_payment_disc);
        tv_tax = findViewById(R.id.tv_tax);
        tv_tip = findViewById(R.id.tv_tip);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        subtotal = findViewById(R.id.subtotal);
        payment_discount = findViewById(R.id.payment_discount);
        tax = findViewById(R.id.tax);
        convenience_charge = findViewById(R.id.convenience_charge);
        tip = findViewById(R.id.tip);
        total_service_charge = findViewById(R.id.total_service_charge);
        total_tv = findViewById(R.id.total_tv);
        coupon_amount = findViewById(R.id.coupon_amt);
        driverLayout = findViewById(R.id.driver_layout);
        // With no extras the order stays null, the binding block below is skipped, and item
        // adapter creation fails inside its try; an empty "orderJson" string instead returns from
        // onCreate before any listener, adapter or service is set up.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String orderJson = extras.getString("orderJson", "");
            if (orderJson.isEmpty()) return;
            order = gson.fromJson(orderJson, OrderModelFormatted.class);
        }

        // Phone-style layout: stacks the created-on and name rows vertically instead of keeping
        // each label beside its value.
        if (!isTablet && !isLandscape) {
            layoutCreatedOn.setOrientation(LinearLayout.VERTICAL);
            layoutName.setOrientation(LinearLayout.VERTICAL);
        }

        LinearLayout printBtn = findViewById(R.id.printBtn);
        Button btnCancelOrder = findViewById(R.id.btnCancel);
        Button btnEmailOrder = findViewById(R.id.btnSendEmail);

        // Contact and driver rows open dialogs; the driver row only shows a fixed message dialog,
        // so the driver dialog built by getDriverData is not reached from this row.
        contactLayout.setOnClickListener(view -> contactDialog());
        driverLayout.setOnClickListener(view -> {
            DialogUtils.showCustomDialog(this, "Working in Progress");
        });

        // Printing needs at least one printer saved in the local database; otherwise a toast asks
        // for one. When a printer exists, the timed progress dialog is shown and the order data is
        // handed to OrdersHelper for printing.
        printBtn.setOnClickListener(v -> {
            AppDataBase appDataBase = AppDataBase.getInstance(context);
            if (appDataBase.printerDBDao().getAll().isEmpty()) {
                Helper.showToast(context, "Please Assign Printer");
            } else {
                showPrinterConnectionDialog();
                OrdersHelper.sendForPrint(order.orderData, false);
            }
        });

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> finish());


        btnCancelOrder.setOnClickListener(v -> {
            cancelOrderDialog();

        });

        // Status 3 is the value the driver dialog reports as a cancelled order; the email button
        // is hidden here and again below, where INVISIBLE replaces this GONE, so its space stays
        // reserved.
        if (order != null && order.getOrderData().getStatus() == 3) {
            btnEmailOrder.setVisibility(View.GONE);

        }

        btnEmailOrder.setOnClickListener(view -> emailDialog());
        if (order != null) {
            if (order.getOrderData().getStatus() == 3) {
                btnCancelOrder.setVisibility(View.INVISIBLE);
                btnEmailOrder.setVisibility(View.INVISIBLE);
            }
            order.getOrderData().getRestService().toLowerCase().contains("delivery");

            if (order.getOrderData() != null) {

                // Special instructions appear only when present and non-empty, framed by
                // asterisks, for example "No onions" becomes "*** No onions ***".
                if (order.getOrderData().getSpecialInstructions() != null && !Objects.equals(order.getOrderData().getSpecialInstructions(), "")) {
                    order_special_instruction.setText("*** " + order.getOrderData().getSpecialInstructions() + " ***");
                    order_special_instruction.setVisibility(View.VISIBLE);
                }

                // Each money row is the location currency prefix followed by Helper's formatted
                // number; the subtotal row is always filled, while the optional rows below are
                // made visible only when their condition holds.
                String valpretaxamt = Helper.getFormattedDouble(order.getOrderData().getPreTaxAmt());
                subtotal.setText(ConstantVariables.LOCATION_CURRENCY + valpretaxamt);

                // A discount is shown whenever a non-empty discount type exists; its amount is a
                // string parsed with Double.parseDouble, so it must hold a number in that case.
                // Deductions are wrapped in parentheses, so 2.5 shows as "(" + currency +
                // formatted 2.5 + ")".
                if (!"".equals(order.getOrderData().getDiscount1Type()) && order.getOrderData().getDiscount1Type() != null) {
                    {
                        double discount1Amt = Double.parseDouble(order.getOrderData().getDiscount1Amt());
                        String valdiscamt = Helper.getFormattedDouble(discount1Amt);
                        tv_payment_disc.setVisibility(View.VISIBLE);
                        payment_discount.setVisibility(View.VISIBLE);
                        payment_discount.setText("(" + ConstantVariables.LOCATION_CURRENCY + valdiscamt + ")");
                    }
                }

                // Tax, tip and coupon rows appear only for positive amounts, while the convenience
                // fee row below appears for any non-zero value, negative included.
                if (order.getOrderData().getTaxAmt() > 0) {
                    String valtaxamt = Helper.getFormattedDouble(order.getOrderData().getTaxAmt());
                    tv_tax.setVisibility(View.VISIBLE);
                    tax.setVisibility(View.VISIBLE);
                    tax.setText(ConstantVariables.LOCATION_CURRENCY + valtaxamt);

                }
                if (order.getOrderData().getRestSrvcFee() != 0) {
                    String restSrcValue = Helper.getFormattedDouble(order.getOrderData().getRestSrvcFee());
                    tv_conv_charge.setVisibility(View.VISIBLE);
                    convenience_charge.setVisibility(View.VISIBLE);
                    convenience_charge.setText(ConstantVariables.LOCATION_CURRENCY + restSrcValue);
                }
                if (order.getOrderData().getTipAmt() > 0) {
                    String valtipamt = Helper.getFormattedDouble(order.getOrderData().getTipAmt());
                    tv_tip.setVisibility(View.VISIBLE);

                    tip.setVisibility(View.VISIBLE);
                    tip.setText(ConstantVariables.LOCATION_CURRENCY + valtipamt);
                }
                if (order.getOrderData().getCouponAmt() > 0) {

                    String valcpnamt = Helper.getFormattedDouble(order.getOrderData().getCouponAmt());
                    tv_coupons.setVisibility(View.VISIBLE);
                    coupon_amount.setVisibility(View.VISIBLE);
                    coupon_amount.setText("(" + ConstantVariables.LOCATION_CURRENCY + valcpnamt + ")");
                }

                // The service charge arrives as a string and is shown whenever it is non-empty, so
                // it must parse as a number.
                if (order.getOrderData().getRestServiceCharge() != null && !Objects.equals(order.getOrderData().getRestServiceCharge(), "")) {
                    double serviceCharge = Double.parseDouble(order.getOrderData().getRestServiceCharge());
                    String valcharge = Helper.getFormattedDouble(serviceCharge);
                    tv_service_charge.setVisibility(View.VISIBLE);
                    total_service_charge.setVisibility(View.VISIBLE);
                    total_service_charge.setText(ConstantVariables.LOCATION_CURRENCY + valcharge);
                }
                // Label for the total row chosen by a case-insensitive match on payment type:
                // "CC", "Card" or "Credit Card" give "(CC) Total", "$$" or "Cash" give "(Cash)
                // Total", "STAR" or "mylt" give "(Mltry STAR)" Total; a null or unmatched type
                // keeps the "(Cash) Total" default.
                String rTotalAmt = "(Cash)" + " Total";
                if (order.getOrderData().getPaymentType() != null) {
                    try {
                        if (order.getOrderData().getPaymentType().equalsIgnoreCase("CC") || order.getOrderData().getPaymentType().equalsIgnoreCase("Card") || order.getOrderData().getPaymentType().equalsIgnoreCase("Credit Card")) {
                            rTotalAmt = "(CC)" + " Total";
                        } else if (order.getOrderData().getPaymentType().equalsIgnoreCase("$$") || order.getOrderData().getPaymentType().equalsIgnoreCase("Cash")) {
                            rTotalAmt = "(Cash)" + " Total";
                        } else if (order.getOrderData().getPaymentType().equalsIgnoreCase("STAR") || order.getOrderData().getPaymentType().equalsIgnoreCase("mylt")) {
                            rTotalAmt = "(Mltry STAR)" + " Total";
                        }
                    } catch (Exception e) {

                    }
                }
                paymentTypeTotalText.setText(rTotalAmt);
                String valtotamt = Helper.getFormattedDouble(order.getOrderData().getTotalAmt());
                total_tv.setText(ConstantVariables.LOCATION_CURRENCY + valtotamt);

                tvOrderId.setText("Order #" + order.getOrderData().getOrderNumber());
                tvServiceType.setText(order.getOrderData().getRestService());
                // Created-on is parsed with a pattern that includes fractional seconds, while
                // due-on below uses a pattern without them, so each field is expected in its own
                // format.
                tvCreatedOn.setText(ConstantVariables.getFormattedDate(order.getOrderData().getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss.SS"));
                // Customer name falls back from first name to last name to empty; when both exist
                // only the first name is shown.
                if (order.getOrderData().getFName() != null) {
                    tvCustomerName.setText(order.getOrderData().getFName());
                } else if (order.getOrderData().getFName() == null && order.getOrderData().getLName() != null) {
                    tvCustomerName.setText(order.getOrderData().getLName());
                } else {
                    tvCustomerName.setText("");
                }
                if (order.getOrderData().getTelephone() != null) {
                    tvPhoneNumber.setText(order.getOrderData().getTelephone());
                }
                if (order.getOrderData().getOrderDueOn() != null) {
                    tvDueOn.setText(ConstantVariables.getFormattedDate(order.getOrderData().getOrderDueOn(), "yyyy-MM-dd'T'HH:mm:ss"));
                }
            }
        }

        // Item list with dividers; a failure here, such as a null order, is logged and leaves the
        // list empty instead of stopping the screen from opening.
        try {
            itemListAdapter = new OrderDetailItemListAdapter(order.getItems(), context, OrderDetailsActivity.this);
            itemListRv.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
            itemListRv.setAdapter(itemListAdapter);
            DividerItemDecoration dividerItem = new DividerItemDecoration(itemListRv.getContext(), DividerItemDecoration.VERTICAL);
            itemListRv.addItemDecoration(dividerItem);
        } catch (Exception e) {
            Log.d("Error occurred in order detail item recycler", "" + e);
        }


        // Connectivity setup runs only when onCreate got this far; the badge reference is what
        // later lets the broadcast receiver act.
        connectionStatusIndicator = findViewById(R.id.checkStatus);
        internetConnectionDialog = new Dialog(context);
        noInternetVoiceHelper = new NoInternetVoiceHelper();

        // Both branches start the service; the else branch wraps the start in a try so that a
        // refused start is swallowed and the screen stays open.
        if (PermissionUtil.checkAndRequestForegroundServiceDataSyncPermission(this, this)) {
            startInternetConnectionCheckerService();
        } else {
            try {
                startInternetConnectionCheckerService();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds and shows the no-internet warning. It returns at once if the dialog is already
     * visible, so repeated "gone" broadcasts never stack copies. The dialog cannot be cancelled
     * with back or an outside tap; the cancel button is hidden, so OK is the only way out, and it
     * also clears the service's warning flag.
     */
    public void showInternetDialog(boolean isConnected) {
        try {
            if (internetConnectionDialog.isShowing())
                return;


            // The content and window are set up again on each call because the same Dialog
            // instance is reused for every warning.
            internetConnectionDialog.setContentView(R.layout.dialog_error_messages);
            Window window = internetConnectionDialog.getWindow();

            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            internetConnectionDialog.setCancelable(false);
            internetConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recyclerViewErrors = internetConnectionDialog.findViewById(R.id.recyclerViewErrors);
            MaterialButton okBtn = internetConnectionDialog.findViewById(R.id.okBtn);
            MaterialButton cancelBtn = internetConnectionDialog.findViewById(R.id.cancelBtn);

            TextView header_title = internetConnectionDialog.findViewById(R.id.header_title);

            header_title.setText("Warning\u203c\ufe0f");
            okBtn.setText("UNDERSTOOD");

            cancelBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(view -> {
                internetConnectionDialog.dismiss();
                InternetConnectionCheckerService.isShowWarning = false;
            });
            // The message list holds one fixed entry and is copied into the list passed to the
            // error adapter, shown in a one-column vertical grid.
            ArrayList<PlaceOrderResponseModel.ErrorInfo> error_msgs = new ArrayList<>();
            error_msgs.add(new PlaceOrderResponseModel.ErrorInfo("No Internet Connection"));
            okBtn.setOnClickListener(view -> {
                internetConnectionDialog.dismiss();
                if (mIsForeground)
                    noInternetVoiceHelper.stopVoice();
                InternetConnectionCheckerService.isShowWarning = false;
            });

            ArrayList<PlaceOrderResponseModel.ErrorInfo> orderErrorInfo = new ArrayList<>();
            orderErrorInfo.addAll(error_msgs);

            ErrorMsgListRecyclerAdapter errorAdapterWarn = new ErrorMsgListRecyclerAdapter(orderErrorInfo, context, true);
            recyclerViewErrors.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            recyclerViewErrors.setItemAnimator(new DefaultItemAnimator());
            recyclerViewErrors.setAdapter(errorAdapterWarn);
            // System bars are hidden on the dialog's own decor view before it is shown, so opening
            // the dialog does not bring them back.
            hideSystemUI(internetConnectionDialog.getWindow().getDecorView());
            internetConnectionDialog.show();
            DialogTouchListener.attach(internetConnectionDialog, OrderDetailsActivity.this);

        } catch (Exception e) {
        }
    }

    /**
     * Starts the connectivity checker as a foreground service through ContextCompat, which uses
     * the foreground start on Android versions that require it.
     */
    private void startInternetConnectionCheckerService() {
        Intent internetCheckIntent = new Intent(OrderDetailsActivity.this, InternetConnectionCheckerService.class);
        ContextCompat.startForegroundService(OrderDetailsActivity.this, internetCheckIntent);
    }

    /**
     * Registers for the in-process broadcast action used by the connectivity service; synchronized
     * with the flag check, so overlapping calls register at most once.
     */
    private synchronized void registerServiceBroadcast() {
        try {
            if (mServiceBroadcastReceiverRegistered) return;
            IntentFilter intentFilter = new IntentFilter(".aafesposbroadcast");
            LocalBroadcastManager.getInstance(this).registerReceiver(serviceBroadcastReceiver, intentFilter);
            mServiceBroadcastReceiverRegistered = true;
        } catch (Exception e) {
            Log.e("Open close activity", "Error registering broadcast receiver", e);
        }
    }

    /**
     * Unregisters through the context field; if it is null the unregister call is skipped, but the
     * flag is still cleared.
     */
    private synchronized void unregisterServiceBroadcast() {
        try {
            if (!mServiceBroadcastReceiverRegistered) return;
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceBroadcastReceiver);
            }
            mServiceBroadcastReceiverRegistered = false;
        } catch (Exception e) {
            Log.e("DashboardActivity", "Error unregistering broadcast receiver", e);
        }
    }

    /**
     * Marks the screen as foreground and starts receiving connectivity broadcasts; changes made
     * while paused are not replayed, so the badge may show the old state until the next broadcast
     * arrives.
     */
    @Override
    protected void onResume() {

        super.onResume();
        mIsForeground = true;
        registerServiceBroadcast();

    }

    /**
     * Stops voice and dialog handling by clearing the foreground flag and drops the receiver until
     * the next resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
        unregisterServiceBroadcast();
    }

    /**
     * Opens a new customer profile dialog each time, showing the order's first name, email and
     * telephone with a transparent window background.
     */
    public void contactDialog() {
        final Dialog dialog = new Dialog(OrderDetailsActivity.this);
        dialog.setContentView(R.layout.dialog_customer_profile);
        ImageView goBack = dialog.findViewById(R.id.dialogClose);
        TextView customerNameTxt = dialog.findViewById(R.id.dg_cust_name);
        customerNameTxt.setText(order.getOrderData().getFName());
        TextView customerMailIdTxt = dialog.findViewById(R.id.mail_id);
        customerMailIdTxt.setText(order.getOrderData().getEmail());
        TextView customerPhoneTxt = dialog.findViewById(R.id.dg_phone_number);
        customerPhoneTxt.setText(order.getOrderData().getTelephone());
        goBack.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Confirmation dialog for cancelling the order. Confirm sends the cancel request; on status
     * "S" it closes both dialogs, returns RESULT_OK to the caller and finishes. Any other status
     * shows the server message and keeps the dialog open; an HTTP error shows the response code; a
     * network failure only removes the progress dialog.
     */
    public void cancelOrderDialog() {
        final Dialog dialog = new Dialog(OrderDetailsActivity.this);
        dialog.setContentView(R.layout.dialog_cancel_order);

        TextView cancelOrderTxt = dialog.findViewById(R.id.order_id_cancel_order);
        cancelOrderTxt.setText("Order#: (" + order.getOrderData().getOrderNumber() + ")");


        Button noBtn = dialog.findViewById(R.id.btnNo);
        Button confirmBtn = dialog.findViewById(R.id.btnConfirm);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView goBack = dialog.findViewById(R.id.dialogClose);
        goBack.setOnClickListener(v -> {
            dialog.dismiss();
        });

        confirmBtn.setOnClickListener(v -> {
            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
            String restLocationId = sharedPreferences.getString("restLocationId", "");
            String token = sharedPreferences.getString("token", "");
            String KioskId = Helper.getDeviceId(context);
            // Location id defaults to 0 when the preference is missing or not an integer, for
            // example "" or "12a".
            int restLocId = 0;
            try {
                restLocId = Integer.parseInt(restLocationId);
            } catch (Exception ignored) {
            }
            ;

            String rawDataString = "";
            String workKey = "YOUR_WORK_KEY";
            String ordIdForHist = "cancel";

            int orderId = order.getOrderData().getOrderId();
            String orderIdString = String.valueOf(orderId);

            // Request carries location id, device id, an empty raw-data string, false, and the
            // order id with the fixed "cancel" history tag.
            CancelOrderRequestModel cancelOrderReqstModel = new CancelOrderRequestModel(workKey, new CancelOrderRequestModel.Data(restLocId, KioskId, rawDataString, false, new CancelOrderRequestModel.Data.iPOSData(orderIdString, ordIdForHist)));
            String cancelOrderReqstString = gson.toJson(cancelOrderReqstModel);
            Log.d("cancel order reqst payload", "" + cancelOrderReqstString);
            try {
                progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
                // The Base64-encoded JSON request is the whole argument of the cancel endpoint,
                // and the reply is handled on Retrofit's callback thread.
                RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).CancelOrderAPI(ConstantVariables.getBase64RequestJson(cancelOrderReqstString)).enqueue(new Callback<DataModel>() {
                    @Override
                    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                        Log.d("CancelOrderAPI", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                        try {


                            if (!response.isSuccessful()) {
                                int responseCode = response.code();
                                Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                            } else {
                                String resStr = "";
                                String serviceStatus = "";
                                String message = "";
                                if (response.code() == 200) {
                                    DataModel mRes = response.body();
                                    if (mRes != null) {
                                        resStr = gson.toJson(mRes);
                                        Log.d("CancelOrderAPI", "#### -------> resStr: " + resStr);
                                        if (mRes.getMessage() != null) {
                                            message = mRes.getMessage();
                                        } else {
                                            message = "";
                                        }


                                        if (mRes.getServiceStatus() != null) {
                                            serviceStatus = mRes.getServiceStatus();
                                            if (serviceStatus.equals("S")) {
                                                try {
                                                    progressDialog.dismiss();
                                                } catch (Exception ignore) {
                                                }
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception d) {
                                                }
                                                // The caller learns of the cancellation only through
                                                // this result code; finish() then closes the screen,
                                                // and the return skips the shared dismissal below.
                                                setResult(RESULT_OK, new Intent());
                                                finish();
                                                return;
                                            } else {
                                                Helper.showToast(context, "" + message);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Reached on every outcome except a successful cancel, including a non-"S"
                        // status and a thrown exception, so the progress dialog is always removed.
                        try {
                            progressDialog.dismiss();
                        } catch (Exception ignore) {
                        }

                    }

                    @Override
                    public void onFailure(Call<DataModel> call, Throwable t) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception ignore) {
                        }
                    }
                });

            } catch (Exception ex) {
                Log.d("cancel order exception", "" + ex);
            }

        });
        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * Dialog with two colored tiles; the orange one sends notification flag 1 and the green one
     * flag 4 through sendNotificationToEmp. The dialog stays open after sending and closes only
     * through its cancel or close controls.
     */
    public void emailDialog() {
        final Dialog dialog = new Dialog(OrderDetailsActivity.this);
        dialog.setContentView(R.layout.dialog_email_order_detail);
        ImageView goBack = dialog.findViewById(R.id.dialogClose);
        LinearLayout order_delay_layout = dialog.findViewById(R.id.order_delay_layout);
        LinearLayout mail_order_ready_layout = dialog.findViewById(R.id.mail_order_ready_layout);

        Button cancelBtnOfDialog = dialog.findViewById(R.id.cancelBtnMailDialog);
        cancelBtnOfDialog.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        GradientDrawable orderDelayBg = new GradientDrawable();
        orderDelayBg.setColor(Color.parseColor("#EB6200"));
        // GradientDrawable takes eight values, an x and y radius for each of the four corners, so
        // this gives every corner a radius of 10 pixels.
        orderDelayBg.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        order_delay_layout.setBackground(orderDelayBg);


        GradientDrawable mailOrderReady = new GradientDrawable();
        mailOrderReady.setColor(Color.parseColor("#44B678"));
        mailOrderReady.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        mail_order_ready_layout.setBackground(mailOrderReady);

        order_delay_layout.setOnClickListener(view -> {
            sendNotificationToEmp(1);
        });

        mail_order_ready_layout.setOnClickListener(view -> {
            sendNotificationToEmp(4);
        });
        goBack.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


    // TC_FLAG: 1 - order delay, 4 - order ready
    public void sendNotificationToEmp(int TC_FLAG) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String KioskId = Helper.getDeviceId(context);
        int restLocId = 0;
        try {
            restLocId = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }

        String workKey = "YOUR_WORK_KEY";
        // Fixed value sent with every notification request, alongside the caller's flag.
        String TC_NOTIFY_PHN_NO = "10";
        String orderId = String.valueOf(order.getOrderData().getOrderId());

        SendNotificationRequestModel sendNotificationreqstModel = new SendNotificationRequestModel(workKey, new SendNotificationRequestModel.Data(restLocId, KioskId, orderId, TC_NOTIFY_PHN_NO, TC_FLAG));
        String sendNotificationreqstString = gson.toJson(sendNotificationreqstModel);

        try {
            progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
            RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).SendNotificationsAPI(ConstantVariables.getBase64RequestJson(sendNotificationreqstString)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    Log.d("sendMail", "#### ------->" + call.request().url() + " - responseCODE: " + response.code());
                    try {


                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else {
                            String resStr = "";
                            String jsonStr = "";
                            String serviceStatus = "";
                            String message = "";
                            if (response.code() == 200) {
                                DataModel mRes = response.body();
                                if (mRes != null) {
                                    resStr = gson.toJson(mRes);
                                    Log.d("sendMail", "#### -------> resStr: " + resStr);
                                    if (mRes.getMessage() != null) {
                                        message = mRes.getMessage();
                                    } else {
                                        message = "";
                                    }


                                    if (mRes.getServiceStatus() != null) {
                                        serviceStatus = mRes.getServiceStatus();
                                        if (serviceStatus.equals("S")) {
                                            jsonStr = ConstantVariables.getStringFromEncodedBase64String(mRes.getData());
                                            if (!jsonStr.isEmpty()) {
                                                Log.d("sendMail", "#### -------> jsonResp: " + jsonStr);
                                            }
                                            Helper.showGreenToast(context, message);
                                        } else {
                                            Helper.showToast(context, "" + message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignore) {
                    }
                }
            });
        } catch (Exception ex) {
            Log.d("driver detail exception", "" + ex);
        }
    }

    /**
     * Shows a non-cancelable "Sending for print" dialog, then after a fixed 3000 ms swaps it for a
     * "Sent for print!" message; the timing comes from this Handler, not from any signal from the
     * print call.
     */
    public void showPrinterConnectionDialog() {
        progressDialog = ProgressDialog.show(context, "Sending for print....", "Please wait", true, false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                progressDialog.dismiss();
            } catch (Exception ignore) {
            }

            DialogUtils.showCustomDialog(OrderDetailsActivity.this, "Sent for print!");
        }, 3000);
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    public void getDriverData() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delivery_driver_details);
        btnOk = dialog.findViewById(R.id.btn_ok);
        unAssignDriver = dialog.findViewById(R.id.unAssignDriver);
        showTripOrdersBtn = dialog.findViewById(R.id.showTripOrdersBtn);
        btnCancel = dialog.findViewById(R.id.btn_cancel);
        driverName = dialog.findViewById(R.id.driver_name_dialog);
        errorText = dialog.findViewById(R.id.errorText);
        noDriversFoundLayout = dialog.findViewById(R.id.noDriversFoundLayout);
        currentStatus = dialog.findViewById(R.id.delivery_current_status);
        deliveryStatusRecyclerView = dialog.findViewById(R.id.delivery_event_recyclerview);
        tripOrders_recyclerview = dialog.findViewById(R.id.tripOrders_recyclerview);
        tripOrdersLyt = dialog.findViewById(R.id.tripOrdersLyt);
        driver_list_recyclerview = dialog.findViewById(R.id.driver_list_recyclerview);
        closeBtn = dialog.findViewById(R.id.dialogClose);
        tabCurrentBtn = dialog.findViewById(R.id.tabCurrentBtn);
        tabAssignDriverBtn = dialog.findViewById(R.id.tabAssignDriverBtn);
        assignDriverLyt = dialog.findViewById(R.id.assignDriverLyt);
        currentStatusLyt = dialog.findViewById(R.id.currentStatusLyt);
        assignDriverBtn = dialog.findViewById(R.id.assignDriverBtn);
        errorText.setText("");

        // Switching to trip orders hides the other panels and this button itself, leaves the
        // current-status tab highlighted, and loads the orders of the assigned driver.
        showTripOrdersBtn.setOnClickListener(view -> {
            currentStatusLyt.setVisibility(View.GONE);
            assignDriverLyt.setVisibility(View.GONE);
            unAssignDriver.setVisibility(View.GONE);
            showTripOrdersBtn.setVisibility(View.GONE);
            tripOrdersLyt.setVisibility(View.VISIBLE);
            tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
            getDriverOrderList();
        });

        unAssignDriver.setOnClickListener(view -> errorText.setText(""));

        // Assigning needs a driver picked in the adapter built by the last getDriverList reply;
        // without one only a toast is shown.
        assignDriverBtn.setOnClickListener(v -> {
            errorText.setText("");
            if (selectDriverAdapter != null && selectDriverAdapter.selectedDriver != null) {
                assignDriverToOrder(selectDriverAdapter.selectedDriver);
            } else {
                Helper.showToast(context, "Please select Driver");
            }
        });

        tabCurrentBtn.setOnClickListener(view -> {
            currentStatusLyt.setVisibility(View.VISIBLE);
            assignDriverLyt.setVisibility(View.GONE);
            tripOrdersLyt.setVisibility(View.GONE);
            tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
            tabAssignDriverBtn.setBackground(null);
            getCurrentStatusOfDelivery();
        });

        // The assign tab opens only for an order that is not status 3 and not yet marked as
        // assigned by the last status reply; otherwise it shows a toast and keeps the current
        // panel.
        tabAssignDriverBtn.setOnClickListener(view -> {
            if (order.getOrderData().getStatus() == 3) {
                Helper.showToast(context, "Order is cancelled");
                return;
            }
            if (isDriverAlreadyAssigned) {
                Helper.showToast(context, "Driver Already Assigned");
                return;
            }
            errorText.setText("");
            currentStatusLyt.setVisibility(View.GONE);
            tripOrdersLyt.setVisibility(View.GONE);
            assignDriverLyt.setVisibility(View.VISIBLE);
            tabAssignDriverBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
            tabCurrentBtn.setBackground(null);
            getDriverList();
        });

        btnOk.setOnClickListener(v -> dialog.dismiss());
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        closeBtn.setOnClickListener(view -> dialog.dismiss());
        // The initial panel state is set after show(); these views belong to the dialog's content,
        // which already exists, so the order relative to show() does not matter here.
        dialog.show();
        currentStatusLyt.setVisibility(View.VISIBLE);
        assignDriverLyt.setVisibility(View.GONE);
        showTripOrdersBtn.setVisibility(View.GONE);
        tripOrdersLyt.setVisibility(View.GONE);
        unAssignDriver.setVisibility(View.GONE);
        tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
        tabAssignDriverBtn.setBackground(null);
        getCurrentStatusOfDelivery();
    }

    /**
     * Loads drivers who can take this order. Only a successful reply with a non-empty list shows
     * the recycler and returns early; every other outcome, including an HTTP error (which also
     * shows a toast) or a thrown exception, falls through to the "no drivers" view. Each
     * successful load replaces the adapter, dropping any earlier selection.
     */
    private void getDriverList() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String token = sharedPreferences.getString("token", "");
        String KioskId = Helper.getDeviceId(context);
        int restLocId = 0;
        try {
            restLocId = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }


        String workKey = "YOUR_WORK_KEY";

        int orderId = order.getOrderData().getOrderId();
        String orderIdString = String.valueOf(orderId);

        DeliveryDriverRequestModel deliveryDriverListReqstModel = new DeliveryDriverRequestModel(workKey, new DeliveryDriverRequestModel.Data(restLocId, KioskId, orderIdString));
        String driverReqstString = gson.toJson(deliveryDriverListReqstModel);

        try {
            RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).iGetDriverList(ConstantVariables.getBase64RequestJson(driverReqstString)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());
                    try {
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else {
                            String resStr = "";
                            String jsonStr = "";
                            String serviceStatus;
                            String message = "";
                            if (response.code() == 200) {
                                DataModel mRes = response.body();
                                if (mRes != null) {
                                    resStr = gson.toJson(mRes);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (mRes.getMessage() != null) {
                                        message = mRes.getMessage();
                                    }

                                    if (mRes.getServiceStatus() != null) {
                                        serviceStatus = mRes.getServiceStatus();
                                        if (serviceStatus.equals("S")) {
                                            jsonStr = ConstantVariables.getStringFromEncodedBase64String(mRes.getData());
                                            if (!jsonStr.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonStr);
                                                DriverListModel driverListResponse = gson.fromJson(jsonStr, DriverListModel.class);
                                                if (driverListResponse != null) {
                                                    ArrayList<DriverListModel.DriverListData> driverList = driverListResponse.getDriverList();
                                                    // A null list throws here, is caught below, and ends
                                                    // in the "no drivers" view like an empty list.
                                                    if (!driverList.isEmpty()) {
                                                        selectDriverAdapter = new SelectDriverAdapter(driverList, context);
                                                        driver_list_recyclerview.setAdapter(selectDriverAdapter);
                                                        driver_list_recyclerview.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                                                        driver_list_recyclerview.setVisibility(View.VISIBLE);
                                                        noDriversFoundLayout.setVisibility(View.GONE);
                                                        return;
                                                    }
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    driver_list_recyclerview.setVisibility(View.GONE);
                    noDriversFoundLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    driver_list_recyclerview.setVisibility(View.GONE);
                    noDriversFoundLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            Log.d("driver detail exception", "" + ex);
        }
    }

    /**
     * Assigns the selected driver to this order. On status "S" it records the driver id on the
     * order, switches back to the status panel and reloads the status, which then sets
     * isDriverAlreadyAssigned and may reveal the trip-orders button. Any other result shows the
     * server message both as a toast and in the dialog's error text.
     */
    private void assignDriverToOrder(DriverListModel.DriverListData selectedDriver) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String token = sharedPreferences.getString("token", "");
        String KioskId = Helper.getDeviceId(context);
        int restLocId = 0;
        try {
            restLocId = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }


        String workKey = "YOUR_WORK_KEY";

        int orderId = order.getOrderData().getOrderId();
        String orderIdString = String.valueOf(orderId);
        // The driver id is sent as a decimal string, for example 42 becomes "42".
        String driverIdString = String.valueOf(selectedDriver.getDriverId());

        AssignDriverRequestModel assignDriverToOrderReqstModel = new AssignDriverRequestModel(workKey, new AssignDriverRequestModel.Data(restLocId, KioskId, orderIdString, driverIdString));
        String assignDriverToOrderReqstString = gson.toJson(assignDriverToOrderReqstModel);
        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {
            RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).iAssignDriverToOrder(ConstantVariables.getBase64RequestJson(assignDriverToOrderReqstString)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else {
                            String resStr = "";
                            String serviceStatus;
                            String message = "";
                            if (response.code() == 200) {
                                DataModel mRes = response.body();
                                if (mRes != null) {
                                    resStr = gson.toJson(mRes);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (mRes.getMessage() != null) {
                                        message = mRes.getMessage();
                                    }

                                    if (mRes.getServiceStatus() != null) {
                                        serviceStatus = mRes.getServiceStatus();
                                        if (serviceStatus.equals("S")) {
                                            setDriverID(selectedDriver.getDriverId());
                                            Helper.showGreenToast(context, message);
                                            currentStatusLyt.setVisibility(View.VISIBLE);
                                            assignDriverLyt.setVisibility(View.GONE);
                                            tabCurrentBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_category_items));
                                            tabAssignDriverBtn.setBackground(null);
                                            getCurrentStatusOfDelivery();
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached for non-200 success codes, a null body or a non-"S" status;
                            // message stays empty unless the server sent one.
                            Helper.showToast(context, message);
                            errorText.setText(message);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());

                }
            });
        } catch (Exception ex) {
            Log.d("driver detail exception", "" + ex);
        }
    }

    /**
     * Stores the id as a string, for example 42 becomes "42", which getDriverOrderList later
     * reads; a failure while setting it is swallowed.
     */
    private void setDriverID(int driverID) {
        try {
            order.getOrderData().setDriverId("" + driverID);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the delivery status and fills the status panel: the event list, newest event text,
     * driver name, current status line, the assigned flag and the trip-orders button. A non-"S"
     * status or an unparseable reply leaves the panel as it was without a toast; only a network
     * failure shows its message.
     */
    private void getCurrentStatusOfDelivery() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String token = sharedPreferences.getString("token", "");
        String KioskId = Helper.getDeviceId(context);
        int restLocId = 0;
        try {
            restLocId = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }


        String workKey = "YOUR_WORK_KEY";

        int orderId = order.getOrderData().getOrderId();
        String orderIdString = String.valueOf(orderId);

        DeliveryDriverRequestModel deliveryDriverDetailReqstModel = new DeliveryDriverRequestModel(workKey, new DeliveryDriverRequestModel.Data(restLocId, KioskId, orderIdString));
        String driverReqstString = gson.toJson(deliveryDriverDetailReqstModel);

        try {
            RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).GetDeliveryDriverDetails(ConstantVariables.getBase64RequestJson(driverReqstString)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("GetDeliveryDriverDetails", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    try {
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else {
                            String resStr = "";
                            String jsonStr = "";
                            String serviceStatus;
                            String message = "";
                            if (response.code() == 200) {
                                DataModel mRes = response.body();
                                if (mRes != null) {
                                    resStr = gson.toJson(mRes);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (mRes.getMessage() != null) {
                                        message = mRes.getMessage();
                                    }

                                    if (mRes.getServiceStatus() != null) {
                                        serviceStatus = mRes.getServiceStatus();
                                        if (serviceStatus.equals("S")) {
                                            jsonStr = ConstantVariables.getStringFromEncodedBase64String(mRes.getData());
                                            if (!jsonStr.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonStr);
                                                DeliveryDriverResponseModel deliveryDriverResponseModel = gson.fromJson(jsonStr, DeliveryDriverResponseModel.class);
                                                if (deliveryDriverResponseModel != null) {
                                                    eventsArrayList = deliveryDriverResponseModel.getEvents();
                                                    if (eventsArrayList != null) {

                                                        // The newest event is taken as the last element; an
                                                        // empty list gives null instead of an index error.
                                                        DeliveryDriverResponseModel.Events lastEvent = eventsArrayList.isEmpty() ? null : eventsArrayList.get(eventsArrayList.size() - 1);

                                                        deliveryStatusAdapter = new DeliveryStatusAdapter(eventsArrayList, context);
                                                        deliveryStatusRecyclerView.setAdapter(deliveryStatusAdapter);
                                                        deliveryStatusRecyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));

                                                        // True for every empty list and for any non-empty
                                                        // list whose last element is not null, so the fields
                                                        // below are refreshed in nearly every case.
                                                        if (lastEvent != null || eventsArrayList.isEmpty()) {
                                                            Log.d("Last event: ", "" + lastEvent);
                                                            deliveryStatus = lastEvent != null ? lastEvent.getMsgText() : "";
                                                            Log.d("delivery status: ", deliveryStatus);
                                                            String driverNameString = deliveryDriverResponseModel.getDriverName() != null ? deliveryDriverResponseModel.getDriverName() : "";

                                                            // When the reply has no driver name, the name stored
                                                            // on the order is used, and an empty name is shown
                                                            // when neither has one.
                                                            if (driverNameString.isEmpty() && order.getOrderData().getDriverName() != null) {
                                                                driverNameString = order.getOrderData().getDriverName();
                                                            }

                                                            driverName.setText(driverNameString);

                                                            if (deliveryDriverResponseModel.getCurrentStatus() != null) {
                                                                String currentStatusString = deliveryDriverResponseModel.getCurrentStatus();
                                                                Log.d("delivery cur st", currentStatusString);
                                                                currentStatus.setText(currentStatusString);

                                                                // Any status line not containing "order is not
                                                                // assigned", compared in lower case, marks the order
                                                                // as assigned; the trip button also needs a stored
                                                                // driver id that is neither empty nor "0".
                                                                if (!currentStatusString.toLowerCase().contains("order is not assigned")) {
                                                                    isDriverAlreadyAssigned = true;
                                                                    if (order.getOrderData().getDriverId() != null && !order.getOrderData().getDriverId().isEmpty() && !order.getOrderData().getDriverId().equals("0")) {
                                                                        showTripOrdersBtn.setVisibility(View.VISIBLE);
                                                                    }
                                                                } else {
                                                                    isDriverAlreadyAssigned = false;
                                                                }
                                                            }
                                                        }


                                                    }
                                                    return;
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    Helper.showToast(context, t.getMessage());
                }
            });
        } catch (Exception ex) {
            Log.d("driver detail exception", "" + ex);
        }
    }

    /**
     * Lists the other orders on the assigned driver's trip. It makes no request and shows no
     * progress when the stored driver id is null, empty, "0" or "0.0". On success the list is
     * handed to a new DriverOrdersAdapter; otherwise the server message, possibly empty, is shown
     * as a toast.
     */
    private void getDriverOrderList() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", 0);
        String restLocationId = sharedPreferences.getString("restLocationId", "");
        String token = sharedPreferences.getString("token", "");
        String KioskId = Helper.getDeviceId(context);
        int restLocId = 0;

        try {
            restLocId = Integer.parseInt(restLocationId);
        } catch (Exception ignored) {
        }


        String workKey = "YOUR_WORK_KEY";

        int orderId = order.getOrderData().getOrderId();
        String orderIdString = String.valueOf(orderId);

        String driverId = order.getOrderData().getDriverId();

        if (driverId == null) {
            driverId = "";
        }

        if (driverId.isEmpty() || driverId.equals("0") || driverId.equals("0.0")) {
            return;
        }
        // Convert to integer if possible (prevents decimal values)
        try {
            // Drops a decimal part so the request gets an integer id, for example "42.0" becomes
            // 42.0 and then "42"; a value that does not parse, such as "ab", is sent unchanged.
            double parsedDriverId = Double.parseDouble(driverId);
            driverId = String.valueOf((int) parsedDriverId);  // Ensuring integer format
        } catch (Exception ignored) {
        }

        String driverIdString = driverId;

        // Reuses the assign-driver request shape, with order id and driver id, as the body for the
        // trip-order list.
        AssignDriverRequestModel DriverOrderListReqstModel = new AssignDriverRequestModel(workKey, new AssignDriverRequestModel.Data(restLocId, KioskId, orderIdString, driverIdString));
        String driverOrderListReqstString = gson.toJson(DriverOrderListReqstModel);

        progressDialog = ProgressDialog.show(context, "Loading....", "Please wait", true, false);
        try {

            Log.d("iGetDriverOrderList", "#### iGetDriverOrderList CALL");
            RetrofitClient.getInstance("https://api.example/").create(LunchAPI.class).iGetDriverOrderList(ConstantVariables.getBase64RequestJson(driverOrderListReqstString)).enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                    Log.d("iGetDriverOrderList", "#### ------->" + call.request().url().toString() + " - responseCODE: " + response.code());

                    progressDialog.dismiss();
                    try {
                        if (!response.isSuccessful()) {
                            int responseCode = response.code();
                            Helper.showToast(context, "Error Please Try Again.. responseCode: " + responseCode);
                        } else {
                            String resStr = "";
                            String jsonStr = "";
                            String serviceStatus;
                            String message = "";
                            if (response.code() == 200) {
                                DataModel mRes = response.body();
                                if (mRes != null) {
                                    resStr = gson.toJson(mRes);
                                    Log.d("DeliveryDriverDetails", "#### -------> resStr: " + resStr);
                                    if (mRes.getMessage() != null) {
                                        message = mRes.getMessage();
                                    }

                                    if (mRes.getServiceStatus() != null) {
                                        serviceStatus = mRes.getServiceStatus();
                                        if (serviceStatus.equals("S")) {
                                            jsonStr = ConstantVariables.getStringFromEncodedBase64String(mRes.getData());
                                            if (!jsonStr.isEmpty()) {
                                                Log.d("DeliveryDriverDetails", "#### -------> jsonResp: " + jsonStr);
                                                try {
                                                    DriverOrdersModel driverOrdersResponse = gson.fromJson(jsonStr, DriverOrdersModel.class);
                                                    if (driverOrdersResponse != null) {
                                                        ArrayList<DriverOrdersModel.DriverOrder> driverOrders = driverOrdersResponse.getDriverOrderList();
                                                        driverOrdersAdapter = new DriverOrdersAdapter(driverOrders, context);
                                                        tripOrders_recyclerview.setAdapter(driverOrdersAdapter);
                                                        tripOrders_recyclerview.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                                                        // Returning here skips the toast below; a parse
                                                        // failure in the try falls through to the toast
                                                        // instead.
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }


                                            }

                                        }
                                    }
                                }
                            }
                            Helper.showToast(context, message);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Helper.showToast(context, t.getMessage());

                }
            });
        } catch (Exception ex) {
            Log.d("driver detail exception", "" + ex);
        }
    }


    /**
     * Requests sticky immersive full screen on the given decor view, hiding the status and
     * navigation bars and laying content out behind them, with swipes revealing the bars only
     * temporarily.
     */
    private void hideSystemUI(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
