/*
 * Marker IOException with no message or behaviour; only its type carries meaning.
 */
package com.dorrovio.common.http.exception;

import java.io.IOException;

public class InvalidException extends IOException {
    public static final long serialVersionUID = -2085866773093110189L;
}
