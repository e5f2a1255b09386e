/*
 * Receives the running tick count each time the one-second heartbeat timer fires.
 */
package com.melrevex.googleads;

public interface HeardbeatCallabck {
    void heardBeat(int count);
}
