/*
 * Finds and calls public methods or declared constructors by reflection, optionally letting one
 * argument position match loosely. A negative unknownArgIndex means an exact lookup with getMethod
 * or getDeclaredConstructor. Otherwise all candidates are scanned: every other position must match
 * exactly, and the loose position is ranked as exact, assignable supertype, or primitive/wrapper
 * pair. Lookup and invocation failures are printed, and the result is null instead of an
 * exception.
 */
package com.tencent.dsutils.misc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {

    /**
     * 查找并调用对象上的方法
     */
    public static Object invokeMethod(Object invoker, String methodName, Object[] args, Class<?>... argClasses) {
        // An index of -1 selects exact parameter-type lookup.
        return invokeMethod(invoker, methodName, args, -1, argClasses);
    }

    public static Object invokeMethod(Object invoker, String methodName, Object[] args, int unknownArgIndex, Class<?>... argClasses) {
        Object ret = null;

        if (null != invoker) {
            try {
                // Lookup uses the runtime class of invoker, so public methods declared by
                // subclasses are found.
                Method method = findMethod(invoker.getClass(), methodName, unknownArgIndex, argClasses);
                if (null != method) {
                    // A null result also comes from a void method, or from a method that returns
                    // null.
                    ret = method.invoke(invoker, args);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private static Method findMethod(Class<?> clz, String methodName, int unknownArgIndex, Class<?>... argClasses) {
        Method method = null;

        if (unknownArgIndex < 0) {
            try {
                // getMethod searches public methods, inherited ones included, whose parameter
                // types are exactly these.
                method = clz.getMethod(methodName, argClasses);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            List<Method> equalArgMethods = new ArrayList<>();
            List<Method> subclassArgMethods = new ArrayList<>();
            List<Method> primitiveArgMethods = new ArrayList<>();

            for (Method m : clz.getMethods()) {

                if (!m.getName().equals(methodName)) { continue; }

                Class<?>[] mArgClasses = m.getParameterTypes();
                // Arity must equal the number of given classes before any type is compared.
                if (mArgClasses.length != argClasses.length) { continue; }

                // 参数匹配
                boolean matched = true;
                List<Method> targetList = null;
                for (int i = 0; i < mArgClasses.length; ++i) {

                    Class<?> mArgClass = mArgClasses[i];
                    Class<?> argClass = argClasses[i];

                    // Every position except the loose one needs the identical Class object;
                    // subtypes and boxing are not accepted there.
                    if (i != unknownArgIndex) {
                        if (!mArgClass.equals(argClass)) {
                            matched = false;
                            break;
                        }
                        continue;
                    }

                    // 未知参数类型处理
                    if (mArgClass.equals(argClass)) {
                        // Exact match at the loose position ranks first.
                        targetList = equalArgMethods;
                    } else if (mArgClass.isAssignableFrom(argClass)) {
                        // For example, a parameter typed Object with argClass String lands here
                        // and ranks second.
                        targetList = subclassArgMethods;
                    } else if (mArgClass.isPrimitive() && PrimitiveTypeUtils.wrap(mArgClass).equals(argClass)) {
                        // A parameter int with argClass Integer lands here.
                        targetList = primitiveArgMethods;
                    } else if (argClass.isPrimitive() && PrimitiveTypeUtils.wrap(argClass).equals(mArgClass)) {
                        // This is the reverse pairing: a parameter Integer with argClass int,
                        // which also ranks last.
                        targetList = primitiveArgMethods;
                    } else {
                        // Any other pairing rejects the candidate outright.
                        matched = false;
                        break;
                    }
                }
                // targetList stays null when unknownArgIndex is at or beyond the arity, so in that
                // case no candidate is ever collected.
                if (matched && null != targetList) {
                    targetList.add(m);
                }
            }

            // 相等参数类型优先
            if (!equalArgMethods.isEmpty()) {
                // Within one rank the first candidate wins; getMethods returns methods in no
                // particular order, so ties resolve by that order.
                method = equalArgMethods.get(0);
            }
            // 子类参数其次
            else if (!subclassArgMethods.isEmpty()) {
                method = subclassArgMethods.get(0);
            }
            // 基本类型最后
            else if (!primitiveArgMethods.isEmpty()) {
                method = primitiveArgMethods.get(0);
            }
        }

        return method;
    }

    /**
     * clz must be a concrete class with a matching constructor; any failure yields null.
     */
    public static <T> T newInstance(Class<T> clz, Object[] args, int unknownArgIndex, Class<?>... argClasses) {
        T instance = null;

        if (null != clz) {
            try {
                Constructor<T> constructor = (Constructor<T>) findConstructor(clz, unknownArgIndex, argClasses);
                if (null != constructor) {
                    // 构造函数可能不是公开的
                    constructor.setAccessible(true);
                    // An exception thrown by the constructor arrives wrapped in
                    // InvocationTargetException, is printed, and leaves instance null.
                    instance = constructor.newInstance(args);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    private static Constructor<?> findConstructor(Class<?> clz, int unknownArgIndex, Class<?>... argClasses) {
        Constructor<?> constructor = null;

        if (unknownArgIndex < 0) {
            try {
                // getDeclaredConstructor searches only clz itself, at any access level, for
                // exactly these parameter types.
                constructor = clz.getDeclaredConstructor(argClasses);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            List<Constructor<?>> equalArgMethods = new ArrayList<>();
            List<Constructor<?>> subclassArgMethods = new ArrayList<>();
            List<Constructor<?>> primitiveArgMethods = new ArrayList<>();

            // There is no name filter, since all constructors belong to clz; the ranking is the
            // same as in findMethod.
            for (Constructor<?> c : clz.getDeclaredConstructors()) {

                Class<?>[] cArgClasses = c.getParameterTypes();
                if (cArgClasses.length != argClasses.length) { continue; }

                // 参数匹配
                boolean matched = true;
                List<Constructor<?>> targetList = null;
                for (int i = 0; i < cArgClasses.length; ++i) {

                    Class<?> cArgClass = cArgClasses[i];
                    Class<?> argClass = argClasses[i];

                    if (i != unknownArgIndex) {
                        if (!cArgClass.equals(argClass)) {
                            matched = false;
                            break;
                        }
                        continue;
                    }

                    // 未知参数类型处理
                    if (cArgClass.equals(argClass)) {
                        targetList = equalArgMethods;
                    } else if (cArgClass.isAssignableFrom(argClass)) {
                        targetList = subclassArgMethods;
                    } else if (cArgClass.isPrimitive() && PrimitiveTypeUtils.wrap(cArgClass).equals(argClass)) {
                        targetList = primitiveArgMethods;
                    } else if (argClass.isPrimitive() && PrimitiveTypeUtils.wrap(argClass).equals(cArgClass)) {
                        targetList = primitiveArgMethods;
                    } else {
                        matched = false;
                        break;
                    }
                }
                if (matched && null != targetList) {
                    targetList.add(c);
                }
            }

            // 相等参数类型优先
            if (!equalArgMethods.isEmpty()) {
                // The same priority applies: exact, then assignable, then primitive/wrapper,
                // taking the first entry of each list.
                constructor = equalArgMethods.get(0);
            }
            // 子类参数其次
            else if (!subclassArgMethods.isEmpty()) {
                constructor = subclassArgMethods.get(0);
            }
            // 基本类型最后
            else if (!primitiveArgMethods.isEmpty()) {
                constructor = primitiveArgMethods.get(0);
            }
        }

        return constructor;
    }
}
