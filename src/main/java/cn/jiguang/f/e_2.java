/*
 * Reflection helper that looks up a declared method, lifts its access checks and invokes it with
 * no receiver.
 */
package cn.jiguang.f;

import java.lang.reflect.Method;

/** Calls a static method of a class by reflection (for hidden platform calls). */
public class e_2 {

    /**
     * Only static methods work, since invoke gets a null receiver; getDeclaredMethod does not
     * search superclasses, and lookup or call failures propagate to the caller.
     */
    public static Object a(Class<?> cls, String methodName, Object[] args, Class<?>[] types) throws Exception {
        Method method = cls.getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
