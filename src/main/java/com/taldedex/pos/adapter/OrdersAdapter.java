/*
 * Drives the dashboard order list: each row shows an order's number, source, service type,
 * customer, total, creation time, schedule, driver and a status badge, and offers confirm, ready,
 * driver and open-details actions. Rows use order_item, or order_item_big when the adapter was
 * built for landscape or tablet. Binding places each order in one of three states through
 * OrdersHelper and OrderConfirmTimerHelper: awaiting confirmation, awaiting ready, or settled with
 * the creation time shown. Actions call back into DashboardActivity with the order and its bound
 * position, and a row tap opens OrderDetailsActivity with the order as JSON. Rows are removed
 * either at once or after a slide-up fade.
 */
package com.taldedex.pos.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.OrderDetailsActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.OrderConfirmTimerHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.model.OrderListResponseModel;
import com.taldedex.pos.model.OrderModelFormatted;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * Main orders Adapter
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {
    /**
     * Public list shared with the caller; both remove methods mutate it directly.
     */
    public List<OrderModelFormatted> orders;
    Context context;
    boolean isTablet;
    boolean isLandscape;
    public String orderStatus;
    DashboardActivity activity;

    public OrdersAdapter(List<OrderModelFormatted> orders, Context context, boolean isTablet, boolean isLandscape, String
            orderStatus, DashboardActivity activity) {
        this.orders = orders;
        this.context = context;
        this.isTablet = isTablet;
        this.isLandscape = isLandscape;
        this.orderStatus = orderStatus;
        this.activity = activity;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The small layout is inflated first and replaced by the big one when either flag is set.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        if (isLandscape || isTablet)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_big, parent, false);
        return new OrderViewHolder(itemView);
    }

    public void removeItemWithSlideUp(int pos, RecyclerView parentRV) {
        // Returns null when the row is not laid out, for example scrolled off screen; then neither
        // the view nor the data is removed.
        RecyclerView.ViewHolder viewHolder = parentRV.findViewHolderForAdapterPosition(pos);
        if (viewHolder == null)
            return;  // Item is already gone

        final View view = viewHolder.itemView;
        // Slides the row up by its own height while fading it out over 250 ms; the data is removed
        // only in the end action, so the animation plays on a row that still exists.
        view.animate()
                .translationY(-view.getHeight())
                .alpha(0.0f)
                .setDuration(250)
                .withEndAction(() -> {
                    // After removal the range change makes the rows after pos rebind, so their
                    // click listeners capture their new positions.
                    orders.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, orders.size());

                    // Restores offset and opacity because the view is recycled for another order
                    // and would otherwise reappear invisible and shifted.
                    view.setTranslationY(0f);
                    view.setAlpha(1.0f);
                })
                .start();
    }

    public void removeItem(int pos) {
        // Out-of-range positions do nothing instead of throwing.
        if (pos >= 0 && pos < orders.size()) {
            orders.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, orders.size());
        }
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderModelFormatted pojo = orders.get(position);
        OrderListResponseModel.Order orderData = pojo.getOrderData();
        int status = orderData.getStatus();
        String orderDeliveryStatus = orderData.getOrderDeliveryStatus();
        // Null and empty both become "--", which later selects the order status badge instead of
        // the delivery status.
        if (orderDeliveryStatus == null)
            orderDeliveryStatus = "";
        if (orderDeliveryStatus.isEmpty())
            orderDeliveryStatus = "--";

        // Computed once per bind and captured by the click listeners below, so taps act on this
        // state until the row is rebound.
        boolean isOrderConfirmed = OrdersHelper.getIsOrderConfirmed(pojo);
        boolean isOrderReadySent = OrdersHelper.getIsOrderReadySent(pojo);
        boolean isValidToShowOrderReady = OrdersHelper.getIsValidToShowOrderReady(pojo, context);

        // Alternate row background colours
        if ((position % 2) != 0) {
            // Odd positions are light grey and even ones white, e.g. 0 white, 1 grey; since colour
            // follows position, the range notify after a removal repaints the stripes.
            holder.orderRowLayout.setBackgroundColor(
                    context.getResources().getColor(R.color.light_grey2)
            );
        } else {
            holder.orderRowLayout.setBackgroundColor(
                    context.getResources().getColor(R.color.white)
            );
        }
        String orderId = orderData.getOrderNumber();
        holder.orderId.setText(orderId);
        holder.orderFrom.setText(OrdersHelper.getOrderFrom(orderData.getOrderfrom()));
        holder.orderType.setText(orderData.getRestService());
        holder.name.setText(orderData.getFName());
        // Locale.US keeps a dot as decimal separator: a total of 7.5 shows as "$7.50".
        holder.orderAmount.setText("$" + String.format(Locale.US, "%.2f", orderData.getTotalAmt()));
        holder.created_on.setText(ConstantVariables.getFormattedDate2(orderData.getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd'T'HH:mm:ss"));


        String schedule = orderData.getDue();
        // A null due value becomes "-", which never matches the Future Order or Later Today checks
        // below.
        schedule = schedule == null ? "-" : schedule;

        holder.schedule.setText(schedule);
        String driver = orderData.getDriverName();
        // Null or empty driver names become "-", the marker checked in the delivery branch.
        driver = driver == null || driver.isEmpty() ? "-" : driver;
        // Visibility is reset on every bind because recycled holders keep the previous order's
        // state.
        holder.driver.setVisibility(VISIBLE);
        holder.driverIcon.setVisibility(GONE);
        // Service types containing "delivery" in any case, e.g. "Home Delivery", get driver
        // actions; with no driver name the text is hidden and the icon shown instead.
        if (pojo.getOrderData().getRestService().toLowerCase().contains("delivery")) {
            if (driver.equals("-")) {
                holder.driver.setVisibility(GONE);
                holder.driverIcon.setVisibility(View.VISIBLE);
            }

            holder.driver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Driver text and icon share one rule: an unconfirmed order gets a toast
                    // rather than a driver request.
                    if (!isOrderConfirmed) {
                        Helper.showToast(context, "Please confirm the order first!");
                        return;
                    }
                    activity.getDriverData(pojo, position);
                }
            });
            holder.driverIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isOrderConfirmed) {
                        Helper.showToast(context, "Please confirm the order first!");
                        return;
                    }
                    activity.getDriverData(pojo, position);
                }
            });
        } else {
            // Cleared so a recycled row does not keep a delivery order's handlers.
            holder.driver.setOnClickListener(null);
            holder.driverIcon.setOnClickListener(null);
        }

        holder.driver.setText(driver);

        try {
            // "--" means no delivery status, so the badge comes from the numeric status; otherwise
            // the delivery status text is shown with its own colours.
            if (orderDeliveryStatus.equals("--")) {
                holder.orderStatus.setBackgroundResource(OrdersHelper.getOrderStatusBackground(status));
                holder.orderStatus.setTextColor(OrdersHelper.getOrderStatusColor(status));
                holder.orderStatus.setText(OrdersHelper.getOrderStatusName(status));
            } else {
                holder.orderStatus.setBackgroundResource(OrdersHelper.getOrderDeliveryStatusBackground(orderDeliveryStatus));
                holder.orderStatus.setTextColor(OrdersHelper.getOrderDeliveryStatusColor(orderDeliveryStatus));
                holder.orderStatus.setText(orderDeliveryStatus);
            }

        } catch (Exception e) {
        }

        // Colour for the remaining-minutes text; the first two states below switch it to orange.
        int txtColor = R.color.light_black;
        // New order need confirmation
        if (!isOrderConfirmed && OrderConfirmTimerHelper.isValidStatusForConfirm(status)) {
            holder.created_on.setVisibility(GONE);
            holder.ready_tv.setVisibility(GONE);
            holder.is_confirm_tv.setVisibility(VISIBLE);
            holder.confirm_foreground.setVisibility(VISIBLE);
            startBlinkingAnimation(holder.confirm_foreground);
            txtColor = R.color.coloPrimaryOrangeDark;
            // New order needs to be marked ready
        } else if (!isOrderReadySent && OrderConfirmTimerHelper.isValidStatusForConfirm(status) && isValidToShowOrderReady) {
            holder.created_on.setVisibility(GONE);
            holder.ready_tv.setVisibility(VISIBLE);
            holder.is_confirm_tv.setVisibility(GONE);
            holder.confirm_foreground.setVisibility(GONE);
            txtColor = R.color.coloPrimaryOrangeDark;
            // Confirmed or ready
        } else {
            holder.created_on.setVisibility(VISIBLE);
            holder.ready_tv.setVisibility(GONE);
            holder.is_confirm_tv.setVisibility(GONE);
            holder.confirm_foreground.setVisibility(GONE);
        }
        // Set on every bind whatever the state; they only take effect while their views are
        // visible.
        holder.is_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.confirmOrder(pojo, position);
            }
        });
        holder.ready_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.orderReadyChangeStatus(pojo, position);
            }
        });
        holder.orderRowLayout.setOnClickListener(v1 -> {
            try {

                // The whole formatted order travels as JSON under "orderJson", and the request
                // code lets the dashboard receive the result; if context is not an Activity, the
                // cast fails, the exception is caught and the tap does nothing.
                String jsonOrder = new Gson().toJson(pojo);
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderJson", jsonOrder);
                ((Activity) context).startActivityForResult(intent, DashboardActivity.CODE_ORDERS_DETAILS);
            } catch (Exception e) {
            }
        });


        // Timer hidden and schedule text size restored on every bind; the restore uses pixels
        // because getTextSize reports pixels, whereas the shrink below uses 11 sp.
        holder.scheduleTime.setVisibility(GONE);
        holder.schedule.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.scheduleDefaultTextSize);
        // if status is Today Order in future
        if (
                schedule.equalsIgnoreCase("Future Order") || schedule.equalsIgnoreCase("Later Today")
        ) {
            // Only "Future Order" or "Later Today" schedules, in any case, reach the due-time
            // check; both helpers receive the due timestamp with two date patterns.
            String orderDueOn = pojo.getOrderData().getOrderDueOn();

            // When the helper puts the due time within showing range, remaining minutes appear in
            // txtColor, so they are orange while the order awaits confirmation or ready.
            boolean shouldShowTime = OrdersHelper.isInRangeFutureOrderShowTime(context, orderDueOn, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SS");
            if (shouldShowTime) {

                String remainingMinutes = OrdersHelper.getRemainingMinutes(context, orderDueOn, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SS");
                holder.scheduleTime.setVisibility(VISIBLE);
                holder.scheduleTime.setText(remainingMinutes);
                holder.scheduleTime.setTextColor(context.getResources().getColor(txtColor));
                holder.schedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }

        }
    }

    private void startBlinkingAnimation(View confirm_foreground) {
        // Alpha runs from 0.3 to 0 over 800 ms, reverses and repeats forever, so the overlay
        // pulses between faint and invisible.
        final AlphaAnimation anim = new AlphaAnimation(0.3f, 0);
        anim.setDuration(800); //You can manage the blinking time with this parameter
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        confirm_foreground.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderRowLayout;
        ImageView driverIcon;
        TextView orderId, orderFrom, orderStatus, orderType, name, orderAmount, created_on, is_confirm_tv, ready_tv, driver;
        RelativeLayout confirm_foreground;
        TextView scheduleTime, schedule;
        LinearLayout scheduleLayout;
        float scheduleDefaultTextSize;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
            driverIcon = itemView.findViewById(R.id.driverIcon);
            orderId = itemView.findViewById(R.id.order_id);
            orderFrom = itemView.findViewById(R.id.order_from);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderType = itemView.findViewById(R.id.order_type);
            name = itemView.findViewById(R.id.name);
            orderAmount = itemView.findViewById(R.id.order_amount);
            created_on = itemView.findViewById(R.id.created_on);
            is_confirm_tv = itemView.findViewById(R.id.is_confirm_tv);
            ready_tv = itemView.findViewById(R.id.ready_tv);
            confirm_foreground = itemView.findViewById(R.id.confirm_foreground);
            driver = itemView.findViewById(R.id.driver);
            scheduleTime = itemView.findViewById(R.id.scheduleTime);
            schedule = itemView.findViewById(R.id.schedule);
            // Captured once per holder so each bind can restore the layout's own size after an
            // earlier shrink.
            scheduleDefaultTextSize = schedule.getTextSize();
            scheduleLayout = itemView.findViewById(R.id.scheduleLayout);
            boolean isTablet = DeviceChecker.isTablet(orderRowLayout.getContext());
            boolean isLandscape = DeviceChecker.isLandscape(orderRowLayout.getContext());
        }
    }

}
