package com.taldedex.pos.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.taldedex.pos.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class ClosedDayDecorator implements DayViewDecorator {

    private final Context context;
    public final HashSet<CalendarDay> closedDays = new HashSet<>();
    private int targetYear;

    public ClosedDayDecorator(Context context) {
        this.context = context;
    }

    /**
     * Updates the list of closed days to be decorated.
     * @param dates The collection of CalendarDay objects to mark as closed.
     * @param year The year for which these closed days are relevant.
     */
    public void updateClosedDays(Collection<CalendarDay> dates, int year) {
        closedDays.clear();
        closedDays.addAll(dates);
        targetYear = year;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only decorate days for the specified year and if they are in the closedDays set
        return day.getYear() == targetYear && closedDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Apply the background drawable for a closed day
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_closed_day));

        // Apply the color for the date number text span
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")));
    }
}
