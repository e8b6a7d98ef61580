/*
 * Turns each UnityPlayer log line into its second space-separated word, the method name, so tests
 * can compare the game's calls in order.
 */
package com.zenvenor.toponsdk;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the game received: the methods that the UnityPlayer stand-in logged, in order. */
final class UnityMessages {
    static List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            methods.add(item.msg.split(" ")[1]);
        }
        return methods;
    }
}
