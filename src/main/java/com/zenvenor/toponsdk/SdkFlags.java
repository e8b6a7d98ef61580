/*
 * Holds one process-wide mutable flag that stays false until some code sets it.
 */
package com.zenvenor.toponsdk;

public class SdkFlags {
    public static boolean enabled = false;
}
