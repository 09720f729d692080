/*
 * Plain data holder: public mutable string fields, each null until whoever builds the message sets
 * it.
 */
package cn.jpush.android.api;

/** A custom (pass-through) message as JPush hands it to the app's message receiver. */
public class CustomMessage {
    public String messageId;
    public String appId;
    public String senderId;
    public String message;
    public String contentType;
    public String title;
    public String extra;
}
