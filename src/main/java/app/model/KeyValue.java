package app.model;

import app.core.StringDecoder;

public class KeyValue
{
    public static String TAG = StringDecoder.decode("");
    public String key;
    public Object value;


    public KeyValue(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return this.key;
    }

    public Object getValue()
    {
        return this.value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
