/*
 * Two empty hooks; calling either has no effect.
 */
package com.Quavotia.IPc.loveedge;

/**
 * Called from the back handlers, which finish their screens themselves; nothing more is asked.
 */
public class ExitHelper {

    public static void handleExit() {
    }

    public static void onBack() {
    }
}
