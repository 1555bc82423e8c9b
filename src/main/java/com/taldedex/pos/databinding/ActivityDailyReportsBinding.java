/*
 * Turns the activity_daily_reports layout into one object holding typed, final references to its
 * report button, two calendars, order-type spinner, container layouts and report text views.
 * Callers can get an instance in two ways. Either inflate overload inflates the layout and hands
 * the root to bind, or a caller passes an already inflated view to bind directly. bind looks up
 * every required child by id in a fixed order and stops at the first absent one with an exception
 * naming it, so an instance is only built when all views exist. The private constructor just
 * stores what bind found, and getRoot exposes the top LinearLayout.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

/**
 * Holds no state beyond the view references, all fixed when bind creates the instance; reading a
 * field never triggers a lookup.
 */
public final class ActivityDailyReportsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned exactly once, from a view bind has already checked for null, so
   * code holding the binding can use them without null checks.
   */
  @NonNull
  public final Button buttonGetReport;

  /**
   * From and to dates live in two separate CalendarView instances; nothing in this class relates
   * or validates their selected dates.
   */
  @NonNull
  public final CalendarView calendarFromDate;

  @NonNull
  public final CalendarView calendarToDate;

  @NonNull
  public final LinearLayout dailyReportButtons;

  @NonNull
  public final LinearLayout dailyReportDateSelectors;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout dailyReportLayout;

  @NonNull
  public final LinearLayout dailyReportTopLayout;

  @NonNull
  public final LinearLayout fromDateDailyReport;

  @NonNull
  public final TextView onlineCreditCard;

  @NonNull
  public final TextView onlineCreditCardAmount;

  @NonNull
  public final LinearLayout orderTypeSpinnerLayout;

  /**
   * Only the Spinner view itself is bound; nothing in this class sets an adapter or a selection
   * listener on it.
   */
  @NonNull
  public final Spinner spinnerOrderType;

  @NonNull
  public final LinearLayout toDateDailyReport;

  /**
   * Text views from here on mostly come in pairs, a base name and a matching name ending in
   * Amount; this class only locates them and never sets their text.
   */
  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCouponsAmount;

  @NonNull
  public final TextView tvCreditCardOnline;

  @NonNull
  public final TextView tvCreditCardOnlineAmount;

  @NonNull
  public final TextView tvCreditCardPos;

  @NonNull
  public final TextView tvCreditCardPosAmount;

  @NonNull
  public final TextView tvFromDateDailyReport;

  @NonNull
  public final TextView tvOnlineCash;

  @NonNull
  public final TextView tvOnlineCashAmount;

  @NonNull
  public final TextView tvOnlineSales;

  @NonNull
  public final TextView tvOnlineSalesAmount;

  @NonNull
  public final TextView tvPosSales;

  @NonNull
  public final TextView tvPosSalesAmount;

  @NonNull
  public final TextView tvToDateDailyReport;

  @NonNull
  public final TextView tvTotalOnlineOrderingSales;

  @NonNull
  public final TextView tvTotalOnlineOrderingSalesAmount;

  @NonNull
  public final TextView tvTotalOrders;

  @NonNull
  public final TextView tvTotalOrdersAmount;

  @NonNull
  public final TextView tvTotalPosSales;

  @NonNull
  public final TextView tvTotalPosSalesAmount;

  /**
   * Only bind calls this, passing views in the same positional order as these parameters; since
   * most are TextViews, swapping two arguments would still compile but wire a field to the wrong
   * view.
   */
  private ActivityDailyReportsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonGetReport,
      @NonNull CalendarView calendarFromDate, @NonNull CalendarView calendarToDate,
      @NonNull LinearLayout dailyReportButtons, @NonNull LinearLayout dailyReportDateSelectors,
      @NonNull LinearLayout dailyReportLayout, @NonNull LinearLayout dailyReportTopLayout,
      @NonNull LinearLayout fromDateDailyReport, @NonNull TextView onlineCreditCard,
      @NonNull TextView onlineCreditCardAmount, @NonNull LinearLayout orderTypeSpinnerLayout,
      @NonNull Spinner spinnerOrderType, @NonNull LinearLayout toDateDailyReport,
      @NonNull TextView tvCash, @NonNull TextView tvCashAmount, @NonNull TextView tvCoupons,
      @NonNull TextView tvCouponsAmount, @NonNull TextView tvCreditCardOnline,
      @NonNull TextView tvCreditCardOnlineAmount, @NonNull TextView tvCreditCardPos,
      @NonNull TextView tvCreditCardPosAmount, @NonNull TextView tvFromDateDailyReport,
      @NonNull TextView tvOnlineCash, @NonNull TextView tvOnlineCashAmount,
      @NonNull TextView tvOnlineSales, @NonNull TextView tvOnlineSalesAmount,
      @NonNull TextView tvPosSales, @NonNull TextView tvPosSalesAmount,
      @NonNull TextView tvToDateDailyReport, @NonNull TextView tvTotalOnlineOrderingSales,
      @NonNull TextView tvTotalOnlineOrderingSalesAmount, @NonNull TextView tvTotalOrders,
      @NonNull TextView tvTotalOrdersAmount, @NonNull TextView tvTotalPosSales,
      @NonNull TextView tvTotalPosSalesAmount) {
    // Plain assignments with no checks: non-null values are guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.buttonGetReport = buttonGetReport;
    this.calendarFromDate = calendarFromDate;
    this.calendarToDate = calendarToDate;
    this.dailyReportButtons = dailyReportButtons;
    this.dailyReportDateSelectors = dailyReportDateSelectors;
    this.dailyReportLayout = dailyReportLayout;
    this.dailyReportTopLayout = dailyReportTopLayout;
    this.fromDateDailyReport = fromDateDailyReport;
    this.onlineCreditCard = onlineCreditCard;
    this.onlineCreditCardAmount = onlineCreditCardAmount;
    this.orderTypeSpinnerLayout = orderTypeSpinnerLayout;
    this.spinnerOrderType = spinnerOrderType;
    this.toDateDailyReport = toDateDailyReport;
    this.tvCash = tvCash;
    this.tvCashAmount = tvCashAmount;
    this.tvCoupons = tvCoupons;
    this.tvCouponsAmount = tvCouponsAmount;
    this.tvCreditCardOnline = tvCreditCardOnline;
    this.tvCreditCardOnlineAmount = tvCreditCardOnlineAmount;
    this.tvCreditCardPos = tvCreditCardPos;
    this.tvCreditCardPosAmount = tvCreditCardPosAmount;
    this.tvFromDateDailyReport = tvFromDateDailyReport;
    this.tvOnlineCash = tvOnlineCash;
    this.tvOnlineCashAmount = tvOnlineCashAmount;
    this.tvOnlineSales = tvOnlineSales;
    this.tvOnlineSalesAmount = tvOnlineSalesAmount;
    this.tvPosSales = tvPosSales;
    this.tvPosSalesAmount = tvPosSalesAmount;
    this.tvToDateDailyReport = tvToDateDailyReport;
    this.tvTotalOnlineOrderingSales = tvTotalOnlineOrderingSales;
    this.tvTotalOnlineOrderingSalesAmount = tvTotalOnlineOrderingSalesAmount;
    this.tvTotalOrders = tvTotalOrders;
    this.tvTotalOrdersAmount = tvTotalOrdersAmount;
    this.tvTotalPosSales = tvTotalPosSales;
    this.tvTotalPosSalesAmount = tvTotalPosSalesAmount;
  }

  /**
   * Satisfies ViewBinding, so generic code can take the top view without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes have no parent to build
   * LayoutParams from; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static ActivityDailyReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so it can produce LayoutParams, then attaches by hand if asked; with
   * attachToParent true and a null parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityDailyReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the inflated view when asked to attach, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_daily_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces, so a missing view surfaces here as bind's exception, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries the expected ids. For example, if tv_coupons were absent,
   * the checks from button_get_report through tv_cash_amount would pass, id would equal
   * R.id.tv_coupons at the break, and the exception message would end with that view's resource
   * name.
   */
  @NonNull
  public static ActivityDailyReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labelled block stands in for a chain of nested ifs: break missingId skips the return and
    // falls through to the throw after the block, so reaching the return means every check passed.
    missingId: {
      // Checks run in this fixed order, which decides the reported id when several views are
      // missing; findChildViewById searches the root's descendants, not the root itself.
      id = R.id.button_get_report;
      Button buttonGetReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetReport == null) {
        break missingId;
      }

      id = R.id.calendar_from_date;
      CalendarView calendarFromDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarFromDate == null) {
        break missingId;
      }

      id = R.id.calendar_to_date;
      CalendarView calendarToDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarToDate == null) {
        break missingId;
      }

      id = R.id.daily_report_buttons;
      LinearLayout dailyReportButtons = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportButtons == null) {
        break missingId;
      }

      id = R.id.daily_report_date_selectors;
      LinearLayout dailyReportDateSelectors = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportDateSelectors == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById would not match the root's own id;
      // this cast runs after the first five checks, so a root of the wrong type only fails once
      // those views are found.
      LinearLayout dailyReportLayout = (LinearLayout) rootView;

      id = R.id.dailyReportTopLayout;
      LinearLayout dailyReportTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportTopLayout == null) {
        break missingId;
      }

      id = R.id.from_date_daily_report;
      LinearLayout fromDateDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (fromDateDailyReport == null) {
        break missingId;
      }

      id = R.id.online_credit_card;
      TextView onlineCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (onlineCreditCard == null) {
        break missingId;
      }

      id = R.id.online_credit_card_amount;
      TextView onlineCreditCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCreditCardAmount == null) {
        break missingId;
      }

      id = R.id.order_type_spinner_layout;
      LinearLayout orderTypeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_order_type;
      Spinner spinnerOrderType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderType == null) {
        break missingId;
      }

      id = R.id.to_date_daily_report;
      LinearLayout toDateDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (toDateDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_amount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_coupons_amount;
      TextView tvCouponsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_online;
      TextView tvCreditCardOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardOnline == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_online_amount;
      TextView tvCreditCardOnlineAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardOnlineAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_pos;
      TextView tvCreditCardPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardPos == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_pos_amount;
      TextView tvCreditCardPosAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardPosAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_date_daily_report;
      TextView tvFromDateDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_online_cash;
      TextView tvOnlineCash = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCash == null) {
        break missingId;
      }

      id = R.id.tv_online_cash_amount;
      TextView tvOnlineCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCashAmount == null) {
        break missingId;
      }

      id = R.id.tv_online_sales;
      TextView tvOnlineSales = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSales == null) {
        break missingId;
      }

      id = R.id.tv_online_sales_amount;
      TextView tvOnlineSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSalesAmount == null) {
        break missingId;
      }

      id = R.id.tv_pos_sales;
      TextView tvPosSales = ViewBindings.findChildViewById(rootView, id);
      if (tvPosSales == null) {
        break missingId;
      }

      id = R.id.tv_pos_sales_amount;
      TextView tvPosSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPosSalesAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_date_daily_report;
      TextView tvToDateDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_total_online_ordering_sales;
      TextView tvTotalOnlineOrderingSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOnlineOrderingSales == null) {
        break missingId;
      }

      id = R.id.tv_total_online_ordering_sales_amount;
      TextView tvTotalOnlineOrderingSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOnlineOrderingSalesAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_orders;
      TextView tvTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrders == null) {
        break missingId;
      }

      id = R.id.tv_total_orders_amount;
      TextView tvTotalOrdersAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrdersAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_pos_sales;
      TextView tvTotalPosSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPosSales == null) {
        break missingId;
      }

      id = R.id.tv_total_pos_sales_amount;
      TextView tvTotalPosSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPosSalesAmount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root is cast again to fill
      // rootView, which therefore holds the same object as dailyReportLayout.
      return new ActivityDailyReportsBinding((LinearLayout) rootView, buttonGetReport,
          calendarFromDate, calendarToDate, dailyReportButtons, dailyReportDateSelectors,
          dailyReportLayout, dailyReportTopLayout, fromDateDailyReport, onlineCreditCard,
          onlineCreditCardAmount, orderTypeSpinnerLayout, spinnerOrderType, toDateDailyReport,
          tvCash, tvCashAmount, tvCoupons, tvCouponsAmount, tvCreditCardOnline,
          tvCreditCardOnlineAmount, tvCreditCardPos, tvCreditCardPosAmount, tvFromDateDailyReport,
          tvOnlineCash, tvOnlineCashAmount, tvOnlineSales, tvOnlineSalesAmount, tvPosSales,
          tvPosSalesAmount, tvToDateDailyReport, tvTotalOnlineOrderingSales,
          tvTotalOnlineOrderingSalesAmount, tvTotalOrders, tvTotalOrdersAmount, tvTotalPosSales,
          tvTotalPosSalesAmount);
    }
    // Reached only through a break, with id set to the failing lookup; getResourceName turns the
    // number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a layout missing a view is caught once, rather than later at
    // each use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
