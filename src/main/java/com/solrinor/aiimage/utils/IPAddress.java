/*
 * Reads this device's own interface addresses through NetworkInterface and returns the first
 * usable address of the requested family, in enumeration order; no network request is made.
 */
package com.solrinor.aiimage.utils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机网卡地址（不请求外部服务）
 */
public class IPAddress {

    /**
     * type 1: IPv4，其他: IPv6。跳过回环和链路本地地址，没有时返回 ""
     */
    public static String GetNetIp(int type) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback and link-local addresses are skipped because they only reach this
                    // device or its local link.
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) continue;
                    // type 1 matches Inet4Address; any other value, such as 0 or 6, matches
                    // Inet6Address.
                    if (type == 1 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
