/*
 * Reflection helpers that find a class by name and call a method on it or read or write one of its
 * fields. Every helper catches any exception and logs its message through Logger. On failure the
 * getters and invokers return null and the setters do nothing, so callers cannot tell a failed
 * lookup from a null result. Methods are found with getMethod, which sees only public ones,
 * inherited ones included. Fields use getDeclaredField with setAccessible, which reaches private
 * fields, but only those declared on that exact class.
 */
package com.bravevel.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RefInvokeUtil
{
    static
    {
        // Loading this class overwrites the static Logger.logTag, which is shared by the whole
        // process.
        Logger.logTag = "RefInvokeUtil";
    }

    public static Object invokeStaticMethod(String paramString1, String paramString2, Class[] paramArrayOfClass, Object[] paramArrayOfObject)
    {
        Object localObject = null;
        try
        {
            // Parameter types must match the declared ones exactly, e.g. int.class rather than
            // Integer.class for an int parameter. A void method returns null.
            Method localMethod = Class.forName(paramString1).getMethod(paramString2, paramArrayOfClass);
            // A null target works only for static methods; an instance method throws here, and the
            // error is logged.
            localObject = localMethod.invoke(null, paramArrayOfObject);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
        return localObject;
    }

    public static Object invokeMethod(String paramString1, String paramString2, Object paramObject, Class[] paramArrayOfClass, Object[] paramArrayOfObject)
    {
        Object localObject = null;
        try
        {
            Method localMethod = Class.forName(paramString1).getMethod(paramString2, paramArrayOfClass);
            // The target must be an instance of the named class, or invoke throws and null is
            // returned.
            localObject = localMethod.invoke(paramObject, paramArrayOfObject);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
        return localObject;
    }

    public static Object getFieldValue(String paramString1, Object paramObject, String paramString2)
    {
        Object localObject = null;
        try
        {
            Field localField = Class.forName(paramString1).getDeclaredField(paramString2);
            localField.setAccessible(true);
            // Primitive values come back boxed. For a static field the object argument is ignored.
            localObject = localField.get(paramObject);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
        return localObject;
    }

    public static Object getStaticFieldValue(String paramString1, String paramString2)
    {
        Object localObject = null;
        try
        {
            Field localField = Class.forName(paramString1).getDeclaredField(paramString2);
            localField.setAccessible(true);
            localObject = localField.get(null);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
        return localObject;
    }

    public static void setFieldValue(String paramString1, String paramString2, Object paramObject1, Object paramObject2)
    {
        try
        {
            Field localField = Class.forName(paramString1).getDeclaredField(paramString2);
            localField.setAccessible(true);
            // A primitive field needs a value of the matching wrapper type, which is unboxed and
            // may be widened.
            localField.set(paramObject1, paramObject2);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
    }

    public static void setStaticFieldValue(String paramString1, String paramString2, Object paramObject)
    {
        try
        {
            Field localField = Class.forName(paramString1).getDeclaredField(paramString2);
            localField.setAccessible(true);
            localField.set(null, paramObject);
        }
        catch (Exception localException)
        {
            Logger.logThrowable(localException);
        }
    }
}
