package com.tencent.klevin.c.g;

/**
 * The network types that the monitor reports.
 */
public enum h {
    UNKNOWN,
    NO_NETWORK,
    WIFI,
    MOBILE
}
