/*
 * Pins down the Utils checks with boundary cases: ID-card checksum, birth date, length and letter
 * case; the 18th-birthday line for adulthood; the play hour from 20:00 up to but not including
 * 21:00; and names of Chinese characters only.
 */
package demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The rules that the real-name check and the play-time limit rest on. */
public class UtilsTest extends AppTestBase {

    @Test
    public void idCardNeedsItsChecksumAndARealBirthDate() {
        assertTrue(Utils.checkIDCard("110101199003071233"));
        assertTrue(Utils.checkIDCard("11010119900307002X"));
        // Differs from the first card only in its check digit, so the checksum alone rejects it;
        // the next cases reject a 30 February birth date, 17 characters and a lower-case x.
        assertFalse(Utils.checkIDCard("110101199003071234"));
        assertFalse(Utils.checkIDCard("110101199002301236"));
        assertFalse(Utils.checkIDCard("11010119900307123"));
        assertFalse(Utils.checkIDCard("11010119900307002x"));
    }

    @Test
    public void adulthoodStartsOnThe18thBirthday() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -18);
        assertTrue(Utils.checkAdult(birthday.getTime()));
        // One day later the 18th birthday is still tomorrow, so the person is not yet adult.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(Utils.checkAdult(birthday.getTime()));
    }

    @Test
    public void playTimeIsTheHourFrom20() throws InterruptedException {
        setLocalTime(20, 0);
        assertTrue(Utils.checkGameTime());
        setLocalTime(20, 59);
        assertTrue(Utils.checkGameTime());
        setLocalTime(21, 0);
        assertFalse(Utils.checkGameTime());
        setLocalTime(19, 59);
        assertFalse(Utils.checkGameTime());
    }

    @Test
    public void namesAreChineseCharactersOnly() {
        assertTrue(Utils.checkStrChese("张伟"));
        // A single space between the characters is enough to fail.
        assertFalse(Utils.checkStrChese("张 伟"));
        assertFalse(Utils.checkStrChese("Zhang"));
    }
}
