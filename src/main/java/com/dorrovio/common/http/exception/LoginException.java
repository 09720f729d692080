/*
 * Constructing this exception, thrown or not, first calls clearLogin on AppConfig.instance and
 * then navigates through Router to a host and path produced by StringDecoder.
 */
package com.dorrovio.common.http.exception;

import com.xiaojinzi.component.impl.Router;

import app.core.StringDecoder;
import app.core.impl.util.AppConfig;

import java.io.IOException;

public class LoginException extends IOException {
    public static final long serialVersionUID = 7654734343343586284L;

    public LoginException() {
        AppConfig.instance.clearLogin();
        Router.with().host(StringDecoder.decode("FAcKHw==")).path(StringDecoder.decode("DRsIBB0=")).navigate();
    }
}
