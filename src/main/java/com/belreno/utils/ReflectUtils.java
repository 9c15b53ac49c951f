/*
 * Calls a method by name on an object through reflection and returns its result, or null when the
 * method is void, can't be found, or throws; each failure is printed.
 */
package com.belreno.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射获取对象对对方法
 */
public class ReflectUtils {
    /**
     * 反射调用方法
     */
    public static Object invokeMethod(String name, Object reflectObj, Object... args) {
        Object object = null;
        try {
            Class[] paramTypes = null;
            if(null == args || args.length == 0){
                paramTypes = null;
            }else {
                paramTypes = new Class[args.length];
                for(int i=0; i<args.length; i++){
                    // Parameter types come from the runtime classes of the arguments, so a method
                    // declared with int is not found for an Integer argument, and every argument
                    // must be non-null.
                    paramTypes[i] = args[i].getClass();
                }
            }
            // getDeclaredMethod searches only the object's own class, so inherited methods are not
            // found, and a private method fails at invoke with IllegalAccessException.
            Method method = reflectObj.getClass().getDeclaredMethod(name,paramTypes);
            try {
                object = method.invoke(reflectObj, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return object;
    }
}
