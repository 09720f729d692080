// Stand-in for the Pangle ad SDK's error code table (SDK core, not served): the image-load codes.
package com.bytedance.sdk.openadsdk.core;

public class ErrorCodes {
    public static String getMessage(int code) {
        switch (code) {
            case 201:
                return "image load failed";
            case 202:
                return "image is empty";
            default:
                return "error " + code;
        }
    }
}
