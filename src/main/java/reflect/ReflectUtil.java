/*
 * loadClass loads and initializes a class by name. invokeMethod looks up a public method by exact
 * parameter types, on the object's class or, when given a Class, on that class. Every throwable
 * becomes null, so null can also mean a void or null result.
 */
package reflect;

import java.lang.reflect.Method;

/**
 * Reflection helpers; a failure or a null target gives null.
 */
public final class ReflectUtil {
    public static Class<?> loadClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, true, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * @param target the object to call, or a Class for a static call
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) {
        if (target == null) {
            return null;
        }
        // Passing a Class always means a static call on the class it stands for, never a call on
        // the Class object itself.
        boolean isStatic = target instanceof Class;
        try {
            Method method = (isStatic ? (Class<?>) target : target.getClass()).getMethod(name, types);
            return method.invoke(isStatic ? null : target, args);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeMethod(Object target, String name) {
        return invokeMethod(target, name, new Class<?>[0], new Object[0]);
    }
}
