/*
 * Loads a class by a decoded name through the app's class loader and calls its two-String method,
 * whose name is also decoded, passing the Class object as the receiver. It returns the method's
 * String result. An IllegalArgumentException is rethrown; any other failure returns the default
 * argument.
 */
package cn.jiguang.verifysdk.util3;

import android.content.Context;

import app.core.StringDecoder;

import java.lang.reflect.Method;

public class ReflectInvoker
{

    public static String invokeRemote(Context applicationContext, String key, String defaulteDvicevalue)
            throws IllegalArgumentException
    {
        try
        {
            Class remote = applicationContext.getClassLoader().loadClass(StringDecoder.decode(""));
            Class[] paramTypes = new Class[]{String.class, String.class};
            Method method = remote.getMethod(StringDecoder.decode(""), paramTypes);
            String result = (String) method.invoke(remote, new String(key),
                    new String(defaulteDvicevalue));
            return result;
        }
        catch (IllegalArgumentException e)
        {
            throw e;
        }
        catch (Exception e)
        {
        }

        return defaulteDvicevalue;
    }
}
