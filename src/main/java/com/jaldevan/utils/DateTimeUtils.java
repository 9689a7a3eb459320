package com.jaldevan.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time pickers that hand the picked value back through SetDateTime, and the date
 * conversions between the server's form (yyyy-MM-dd) and the screens' forms.
 */
public class DateTimeUtils {

    /** The date form the server sends and expects. */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

    public interface SetDateTime {
        void setDate(String date);

        void setTime(String time);
    }

    private final Context context;
    private final SetDateTime setDateTime;

    public DateTimeUtils(Context context, SetDateTime setDateTime) {
        this.context = context;
        this.setDateTime = setDateTime;
    }

    public DateTimeUtils(Context context, Activity activity, SetDateTime setDateTime) {
        this(context, setDateTime);
    }

    /**
     * A date picker showing currentDate; with minDate (same format) no earlier day can be picked.
     * The picked day comes back formatted with format.
     */
    public void openDatePicker(String format, String minDate, String currentDate) {
        Calendar calendar = Calendar.getInstance();
        Date current = getDateFromString(format, currentDate);
        if (current != null) {
            calendar.setTime(current);
        }
        DatePickerDialog dialog = datePicker(format, calendar);
        Date min = minDate == null ? null : getDateFromString(format, minDate);
        if (min != null) {
            dialog.getDatePicker().setMinDate(min.getTime());
        }
        dialog.show();
    }

    /** A date picker from today. */
    public void getDate(String format) {
        datePicker(format, Calendar.getInstance()).show();
    }

    /** A date-of-birth picker: no day after today can be picked. */
    public void setDateOfBirthDate(String format) {
        DatePickerDialog dialog = datePicker(format, Calendar.getInstance());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** A time picker from now; the time comes back as "hh:mm a". */
    public void getTime(String format) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            setDateTime.setTime(getFormattedDate(picked.getTime(), "hh:mm a"));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    private DatePickerDialog datePicker(String format, Calendar shown) {
        return new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            setDateTime.setDate(getFormattedDate(picked.getTime(), format));
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
    }

    public static String getCurrentDate(String format) {
        return getFormattedDate(new Date(), format);
    }

    /** Parses text in the given format (null: the server's); null when it does not parse. */
    public static Date getDateFromString(String format, String date) {
        try {
            return new SimpleDateFormat(format == null ? SERVER_DATE_FORMAT : format, Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date getDateFromStringNew(String format, String date) {
        return getDateFromString(format, date);
    }

    /** The date in the given format, or "" for no date. */
    public static String getFormattedDate(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public static String getFormattedDatetime(String format, long millis) {
        return getFormattedDate(new Date(millis), format);
    }

    /** "dd-MM-yyyy" to the server's "yyyy-MM-dd"; text that is no such date comes back as it is. */
    public static String getDatabaseDateFormat(String date) {
        Date parsed = getDateFromString("dd-MM-yyyy", date);
        return parsed == null ? date : getFormattedDate(parsed, SERVER_DATE_FORMAT);
    }

    /** A server date ("yyyy-MM-dd") as shown on screen ("dd-MM-yyyy"). */
    public static String formatDateFromDateString(String date) throws ParseException {
        return getFormattedDate(new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(date), "dd-MM-yyyy");
    }
}
