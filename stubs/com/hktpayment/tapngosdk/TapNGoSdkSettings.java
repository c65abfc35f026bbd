/*
 * Stand-in for the HKT Tap & Go SDK, which can't be had: replaces the SDK's TapNGoSdkSettings,
 * of which the app only logs the version and the sandbox flag at start. It reaches no payment
 * gateway.
 */
package com.hktpayment.tapngosdk;

public final class TapNGoSdkSettings {

    private TapNGoSdkSettings() {
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static boolean isSandboxModeEnabled() {
        return true;
    }
}
