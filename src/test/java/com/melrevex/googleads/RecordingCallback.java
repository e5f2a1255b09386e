/*
 * Turns each report into one string in calls. An error becomes the word error with its text
 * dropped, an event becomes its enum name, and a close becomes close true or close false.
 */
package com.melrevex.googleads;

import java.util.ArrayList;
import java.util.List;

/** Records what an ad wrapper reports, in order. */
public class RecordingCallback implements PJYAdCallback {
    public final List<String> calls = new ArrayList<>();

    @Override
    public void onError(String error) {
        calls.add("error");
    }

    @Override
    public void onEvent(PJYADEvet event) {
        calls.add(event.name());
    }

    @Override
    public void onClose(boolean isShown) {
        calls.add("close " + isShown);
    }
}
