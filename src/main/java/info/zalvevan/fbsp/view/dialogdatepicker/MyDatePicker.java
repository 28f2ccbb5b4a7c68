package info.zalvevan.fbsp.view.dialogdatepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker for the birthday. It opens at once on the given date ("yyyy年MM月dd日    HH:mm",
 * today when it cannot be read) and hands the chosen day to the handler as "yyyy年MM月dd日".
 * A day after today is refused with "1".
 */
public class MyDatePicker {

    private static final String DAY = "yyyy年MM月dd日";

    private final ResultHandler mHandler;

    /** Gets the chosen day, or "1" for a day in the future. */
    public interface ResultHandler {
        void handle(String time);
    }

    public MyDatePicker(Activity activity, ResultHandler handler, String initDate) {
        mHandler = handler;
        Calendar start = Calendar.getInstance();
        if (initDate != null && initDate.length() >= DAY.length()) {
            try {
                start.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(initDate.substring(0, DAY.length())));
            } catch (ParseException ignored) {
                // keeps today
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                mHandler.handle(result(chosen, Calendar.getInstance()));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    static String result(Calendar chosen, Calendar now) {
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (chosen.after(today)) {
            return "1";
        }
        return new SimpleDateFormat(DAY, Locale.CHINA).format(chosen.getTime());
    }
}
