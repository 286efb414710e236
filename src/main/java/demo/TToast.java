/*
 * Shows a short message as a toast, preferring the caller's thread and falling back to the main
 * looper when that call throws. A toast instance is kept statically so that a call with a null
 * context can reuse the last one.
 */
package demo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    /**
     * This field is replaced on every call with a non-null context, and cleared only by reset.
     */
    private static Toast sToast;

    public static void show(Context context, String mgs) {
        show(context, mgs, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String mgs, int duration) {
        try {
            showNow(context, mgs, duration);
        } catch (Exception e) {
            // Throwing usually means the caller's thread has no Looper; the toast is then handed to
            // the main looper, and the calling thread goes on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This retry runs on the main thread. An exception thrown here is not caught
                    // by the surrounding try.
                    showNow(context, mgs, duration);
                }
            });
        }
    }

    private static void showNow(Context context, String mgs, int duration) {
        Toast t = getToast(context);
        if (t != null) {
            t.setDuration(duration);
            // String.valueOf turns a null message into the text "null" rather than throwing.
            t.setText(String.valueOf(mgs));
            t.show();
        } else {
            Log.i("TToast", "toast msg: " + mgs);
        }
    }

    /**
     * A non-null context builds a fresh toast from its application context. A null context reuses
     * the last toast, or gets null if there is none or reset was called, and showNow then only
     * logs the message.
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast;
        }
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    /**
     * After reset, calls with a null context just log until a call with a real context builds a
     * new toast.
     */
    public static void reset() {
        sToast = null;
    }
}
