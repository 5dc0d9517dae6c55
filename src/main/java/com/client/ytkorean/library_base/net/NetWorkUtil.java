/*
 * Reports the address of the device's own interface, not the public address that servers see.
 */
package com.client.ytkorean.library_base.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the device's network.
 */
public class NetWorkUtil {

    /** The device's first IPv4 address that is not a loopback one, or "0.0.0.0" when it has none. */
    public static String getIpAddress() {
        try {
            // Returns the first match in the order the system lists the interfaces, so on a device
            // with both Wi-Fi and mobile data either may come first. getNetworkInterfaces may
            // return null, which Collections.list turns into a NullPointerException that is caught
            // below.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "0.0.0.0";
    }
}
