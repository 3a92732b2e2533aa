package cn.tan.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Stands in for cn.tan.lib's network helpers.
 */
public class NetUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The first IPv4 address of this device that is not a loopback one, or "". */
    public static String getPhoneIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The serving GSM cell as "lac,cid", or "" when it is not known or not allowed. */
    public static String getMobilCellLocation(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = manager.getCellLocation();
            if (location instanceof GsmCellLocation) {
                GsmCellLocation cell = (GsmCellLocation) location;
                return cell.getLac() + "," + cell.getCid();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return "";
    }
}
