/*
 * Marker IOException with no message or serialVersionUID; only its type carries meaning.
 */
package com.dorrovio.common.http.exception;

import java.io.IOException;

public class NoInternetException extends IOException {
}
