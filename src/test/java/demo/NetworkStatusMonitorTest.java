/*
 * Checks the network monitor's reported type, its detail string and its change listeners, using
 * Robolectric shadows for connectivity, Wi-Fi and telephony. A change is simulated by swapping the
 * active network and sending the connectivity broadcast.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.tencent.klevin.c.g.NetworkStatusMonitor;
import com.tencent.klevin.c.g.g;
import com.tencent.klevin.c.g.h;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

public class NetworkStatusMonitorTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setOperator() {
        // A fixed operator name, code and country, so the detail string is predictable.
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkOperatorName("中国移动");
        telephony.setNetworkOperator("46000");
        telephony.setNetworkCountryIso("cn");
    }

    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private void change(NetworkInfo network) {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper so the monitor's broadcast receiver handles the change before the
        // test asserts.
        idle();
    }

    @Test
    public void reportsTheWifiNetworkWithItsSsid() {
        shadowOf(connectivity()).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        NetworkStatusMonitor monitor = new NetworkStatusMonitor(context);
        assertEquals(h.WIFI, monitor.a());
        // The detail string joins the type, SSID, operator code and country with underscores and
        // ends with '#': WIFI, home, 46000, cn.
        assertEquals("WIFI_home_46000_cn#", monitor.b());
    }

    @Test
    public void tellsEachListenerOnceOfAChangedTypeOnly() {
        shadowOf(connectivity()).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        NetworkStatusMonitor monitor = new NetworkStatusMonitor(context);
        List<h> told = new ArrayList<>();
        g.a listener = told::add;
        monitor.a(listener);
        // The same listener added twice is still told only once per change.
        monitor.a(listener);

        change(network(ConnectivityManager.TYPE_MOBILE));
        // Mobile to mobile is no change, so no listener is told; the mobile detail has the
        // operator name where Wi-Fi had the SSID.
        assertTrue(told.isEmpty());
        assertEquals("MOBILE_中国移动_46000_cn#", monitor.b());
        // No active network is reported as NO_NETWORK.
        change(null);
        assertEquals(List.of(h.NO_NETWORK), told);
        assertEquals(h.NO_NETWORK, monitor.a());
        change(network(ConnectivityManager.TYPE_WIFI));
        assertEquals(List.of(h.NO_NETWORK, h.WIFI), told);
    }
}
