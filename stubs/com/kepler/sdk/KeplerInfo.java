// Stand-in for the JD Kepler SDK's build info (part of the SDK core, not served).
package com.kepler.sdk;

public class KeplerInfo {
    public static String getKeplerVersion() {
        return "2.2.4";
    }
}
