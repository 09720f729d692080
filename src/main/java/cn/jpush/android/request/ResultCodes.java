/*
 * Each code is 3000 plus the failure type, so type 2 maps to 3002.
 */
package cn.jpush.android.request;

/** The SDK's result codes for a vendor channel's failure types 1, 2 and 5. */
public class ResultCodes {

    public static final int ERROR_FOR_TYPE_ONE = 3001;
    public static final int ERROR_FOR_TYPE_TWO = 3002;
    public static final int ERROR_FOR_TYPE_FIVE = 3005;
}
