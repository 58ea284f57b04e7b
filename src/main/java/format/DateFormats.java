package format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The one date-and-time format that saved times are written and read in. */
public abstract class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static final long parseTime(String text) throws ParseException {
        synchronized (dateFormat) {
            return dateFormat.parse(text).getTime();
        }
    }
}
