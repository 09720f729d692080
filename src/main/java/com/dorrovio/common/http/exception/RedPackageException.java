/*
 * Behaves like MsgIOException: the constructor itself shows the toast, so creating an instance
 * displays the message even if it is never thrown.
 */
package com.dorrovio.common.http.exception;

import android.text.TextUtils;

import app.core.impl.util.ToastUtils;

import java.io.IOException;

/**
 * 携带消息的异常，消息非空时弹出提示
 */
public class RedPackageException extends IOException {
    public static final long serialVersionUID = -5261386515037039440L;

    public RedPackageException(String msg) {
        super(msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.ToastHelper.show( msg);
        }

    }
}
