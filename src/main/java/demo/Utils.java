package demo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Checks for the real-name form and the minors' play time, and the GET that asks the game backend.
 */
public class Utils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CHARS = "10X98765432";

    public static boolean checkStrChese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * An 18-character mainland ID number: 17 digits with a real birth date in characters 7-14,
     * then the ISO 7064 MOD 11-2 check character.
     */
    public static boolean checkIDCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_CHARS.charAt(sum % 11) != id.charAt(17)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(id.substring(6, 14));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True from the 18th birthday on.
     */
    public static boolean checkAdult(Date birthday) {
        Calendar adultDay = Calendar.getInstance();
        adultDay.setTime(birthday);
        adultDay.add(Calendar.YEAR, 18);
        return !adultDay.after(Calendar.getInstance());
    }

    /**
     * Minors may play from 20:00 to before 21:00.
     */
    public static boolean checkGameTime() {
        return getHour(new Date()) == 20;
    }

    public static int getHour(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return field(date, Calendar.MINUTE);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Returns the body as text, or an empty string when the request fails.
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
