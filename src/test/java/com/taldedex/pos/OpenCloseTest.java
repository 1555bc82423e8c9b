/*
 * Open / Close from the dashboard's drawer. Today and tomorrow are closed and opened with
 * their buttons (iSetOpenClose, sent at once); the calendar (iGetLocationCalender) marks the closed days
 * and lists them; tapping dates closes or reopens them locally until Update sends the mask; the screen
 * shows the server's state when it is opened again. The seed closes today+5 and today+12.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.taldedex.pos.activity.OpenCloseActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class OpenCloseTest extends OrdersTestBase {

    private static final DateTimeFormatter LISTED = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    @Test
    public void todayTomorrowAndCalendarDatesCloseAndReopen() throws Exception {
        LocalDate today = LocalDate.now();
        openDashboard();
        openScreen();
        assertEquals("Restaurant is Open Today.", app.text("restStatus"));
        assertEquals("Tap to - Close Today", app.text("tv_today"));
        assertEquals("Tap to - Close Tomorrow", app.text("tv_tomorrow"));
        List<LocalDate> seeded = new ArrayList<>();
        for (int d : new int[]{5, 12}) if (today.plusDays(d).getYear() == today.getYear()) seeded.add(today.plusDays(d));
        assertEquals(listed(seeded), column("closedDatesRecyclerView", "title"));
        for (LocalDate d : seeded) assertTrue(d + " is marked closed", marked(d));
        assertFalse(marked(today));

        // today's button closes today at the server at once; the screen reloads the server's calendar
        app.click("layout_today_button");
        settle();
        assertEquals("Restaurant is Close Today.", app.text("restStatus"));
        assertEquals("Tap to - Open Today", app.text("tv_today"));
        assertEquals('0', serverMask().charAt(today.getDayOfYear() - 1));
        assertTrue(marked(today));
        // tomorrow's button: the day after today in the mask
        app.click("layout_tomorrow");
        settle();
        assertEquals("Tap to - Open Tomorrow", app.text("tv_tomorrow"));
        assertEquals('0', serverMask().charAt(today.getDayOfYear()));

        // calendar taps change the shown calendar only; Update sends them: today reopens, another day closes
        LocalDate other = today.plusDays(2).getYear() == today.getYear() ? today.plusDays(2) : today.minusDays(2);
        String before = serverMask();
        tapDay(today);
        tapDay(other);
        assertFalse(marked(today));
        assertTrue(marked(other));
        assertEquals("nothing is sent before Update", before, serverMask());
        app.click("updateDatesBtn");
        settle();
        assertEquals("Calendar Updated", lastToast());
        String mask = serverMask();
        assertEquals('1', mask.charAt(today.getDayOfYear() - 1));
        assertEquals('0', mask.charAt(other.getDayOfYear() - 1));
        assertEquals("Restaurant is Open Today.", app.text("restStatus"));

        // opened again, the screen shows what the server holds
        app.back();
        openScreen();
        assertEquals("Tap to - Close Today", app.text("tv_today"));
        assertEquals("Tap to - Open Tomorrow", app.text("tv_tomorrow"));
        List<LocalDate> closedDays = new ArrayList<>();
        for (LocalDate d = today.withDayOfYear(1); d.getYear() == today.getYear(); d = d.plusDays(1)) {
            if (mask.charAt(d.getDayOfYear() - 1) == '0') closedDays.add(d);
        }
        assertEquals(listed(closedDays), column("closedDatesRecyclerView", "title"));
        assertFalse(marked(today));
        assertTrue(marked(other));

        // a closed date's card in the list reopens it locally (Update sends it)
        app.row("closedDatesRecyclerView", closedDays.indexOf(other), "card");
        assertFalse(column("closedDatesRecyclerView", "title").contains(other.format(LISTED)));
        assertFalse(marked(other));
        app.click("updateDatesBtn");
        settle();
        assertEquals('1', serverMask().charAt(other.getDayOfYear() - 1));
    }

    /** Drawer → Open / Close, and waits until the calendar is loaded. */
    private void openScreen() {
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.click("drawer_card_openclose");
        settle();
        assertEquals(OpenCloseActivity.class, app.activity().getClass());
    }

    /** Waits until the progress dialog of a call is gone. */
    private void settle() {
        app.waitSeconds(0.3);
        for (int i = 0; i < 200 && app.dialog() != null; i++) app.waitSeconds(0.1);
        app.waitSeconds(0.2);
    }

    private static List<String> listed(List<LocalDate> days) {
        List<String> out = new ArrayList<>();
        for (LocalDate d : days) out.add(d.format(LISTED));
        return out;
    }

    /** The calendar's cell for this date (in the month shown or one beside it). */
    private View dayView(LocalDate date) {
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        List<View> all = new ArrayList<>();
        collect(app.view("calendarView"), all);
        for (View v : all) {
            if (v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE
                    && day.equals(ReflectionHelpers.callInstanceMethod(v, "getDate"))) return v;
        }
        throw new AssertionError("the calendar shows no cell for " + date);
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Whether the calendar draws this date as closed (the closed-day decorator's red number). */
    private boolean marked(LocalDate date) {
        CharSequence text = ((TextView) dayView(date)).getText();
        if (!(text instanceof Spanned)) return false;
        for (ForegroundColorSpan s : ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (s.getForegroundColor() == Color.parseColor("#B71C1C")) return true;
        }
        return false;
    }

    /** Taps the date's cell in the calendar. */
    private void tapDay(LocalDate date) {
        dayView(date).performClick();
        app.waitSeconds(0.2);
    }

    /** The year mask the server holds (iGetLocationCalender). */
    private static String serverMask() throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        return JsonParser.parseString(rpc("iGetLocationCalender", d)).getAsJsonObject().get("ThisYearMask").getAsString();
    }
}
