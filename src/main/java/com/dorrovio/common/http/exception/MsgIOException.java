/*
 * The toast is shown by the constructor, so creating an instance displays the message even before
 * it is thrown. The text is also kept for getMessage.
 */
package com.dorrovio.common.http.exception;

import android.text.TextUtils;

import app.core.impl.util.ToastUtils;

import java.io.IOException;

/**
 * 携带消息的异常，消息非空时弹出提示
 */
public class MsgIOException extends IOException {
    public static final long serialVersionUID = 3524899899212600737L;

    public MsgIOException(String msg) {
        super(msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.ToastHelper.show( msg);
        }

    }
}
