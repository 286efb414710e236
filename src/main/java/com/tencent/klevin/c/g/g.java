package com.tencent.klevin.c.g;

/**
 * The network monitor: the current network type, listeners told of a change, and a detail string.
 */
public interface g {

    h a();

    void a(a listener);

    String b();

    /**
     * Told the new network type when it changes.
     */
    interface a {
        void a(h type);
    }
}
