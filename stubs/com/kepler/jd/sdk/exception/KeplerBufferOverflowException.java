// Stand-in for JD Kepler's parameter overflow exception (not served).
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
