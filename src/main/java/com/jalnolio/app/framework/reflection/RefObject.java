package com.jalnolio.app.framework.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches fields and methods of an object by name: wrap(holder).get("title").call("setText", "x").
 */
public class RefObject {

    private final Object target;

    /**
     * Only wrap creates instances. wrap(null) is allowed, and get and call then throw
     * RefException.
     */
    private RefObject(Object target) {
        this.target = target;
    }

    public static RefObject wrap(Object target) {
        return new RefObject(target);
    }

    /**
     * The value of the named field (declared in the object's class or a super class), wrapped.
     */
    public RefObject get(String fieldName) throws RefException {
        if (target == null) {
            throw new RefException("no object to read " + fieldName + " from");
        }
        // The search starts at the runtime class, so a field in a subclass hides one of the same
        // name higher up.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(target);
                // A null value is refused, so every RefObject returned by get has a non-null
                // target. A chain fails at the first null link.
                if (value == null) {
                    throw new RefException(fieldName + " of " + target.getClass().getName() + " is null");
                }
                return new RefObject(value);
            } catch (NoSuchFieldException e) {
                // look in the super class
            } catch (IllegalAccessException e) {
                throw new RefException("cannot read " + fieldName, e);
            }
        }
        throw new RefException("no field " + fieldName + " in " + target.getClass().getName());
    }

    /**
     * Calls the public method of that name whose parameters take the arguments; returns its
     * result.
     */
    public Object call(String methodName, Object... args) throws RefException {
        if (target == null) {
            throw new RefException("no object to call " + methodName + " on");
        }
        // getMethods gives only public methods, inherited ones included, in no specified order.
        // When two overloads accept the same arguments, either may run.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                try {
                    // args is passed as the argument array. A call with no arguments matches only
                    // parameterless methods.
                    return method.invoke(target, args);
                } catch (IllegalAccessException e) {
                    throw new RefException("cannot call " + methodName, e);
                } catch (InvocationTargetException e) {
                    throw new RefException(methodName + " failed", e.getCause());
                }
            }
        }
        throw new RefException("no method " + methodName + " for these arguments in " + target.getClass().getName());
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        // Counts must match exactly, so a varargs method must receive its array as one argument.
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = wrapper(types[i]);
            // A null argument matches any reference parameter but no primitive one, since invoke
            // cannot unbox null.
            if (args[i] == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps primitives to their boxes so that isInstance works. For example, an int parameter
     * accepts Integer 5. Only void reaches the last line.
     */
    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Void.class;
    }
}
