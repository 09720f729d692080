package com.dorrovio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 响应数据对象
 */
public class DataBean<T> {
    @SerializedName(value = "code", alternate = {"errorcode"})
    public int errorcode;

    @SerializedName(value = "message", alternate = {"msg"})
    public String message;

    public T data;

    /** The data of a successful answer; a failed one (non-zero code) throws with its message. */
    public T result() {
        if (!isSuccess()) {
            throw new IllegalStateException(message);
        }
        return data;
    }

    public boolean isSuccess() {
        return errorcode == 0;
    }

    public boolean needToast() {
        return 1 == errorcode;
    }

    public boolean needLogin() {
        return 2 == errorcode;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
