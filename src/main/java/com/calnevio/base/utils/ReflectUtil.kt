/*
 * Wraps Java reflection so callers can call methods and read fields by class-name string. Each
 * helper resolves the class with Class.forName, catches any Exception, logs it through LogUtil and
 * returns null. A null result can therefore mean a failure, a null receiver or object, or a value
 * that really is null.
 */
package com.calnevio.base.utils

import com.calnevio.logger.LogUtil

object ReflectUtil {
    /**
     * 反射调用静态方法
     *
     * @param clzName          类名
     * @param methodName       方法名
     * @param methodParamTypes 参数类型
     * @param methodParamValues　参数值
     */
    @JvmStatic
    fun invokeStaticMethod(
        clzName: String,
        methodName: String,
        methodParamTypes: Array<Class<*>>,
        vararg methodParamValues: Any
    ): Any? {
        try {
            val clzObj = Class.forName(clzName)
            // getDeclaredMethod finds only methods declared on that exact class, private ones
            // included but not inherited ones, and isAccessible lets private ones run; the
            // receiver is null because the method is static.
            val method = clzObj.getDeclaredMethod(methodName, *methodParamTypes)
            method.isAccessible = true
            return method.invoke(null, *methodParamValues)
        } catch (e: Exception) {
            LogUtil.logException(e, "")
        }
        return null
    }

    fun getFieldValue(clzName: String?, obj: Any?, filedName: String?): Any? {
        if (obj == null) {
            return null
        }
        try {
            val clzObj = Class.forName(clzName!!)
            // getField finds only public fields, inherited ones included. The !! on clzName and
            // filedName throws inside the try, so null names are logged and give null.
            val field = clzObj.getField(filedName!!)
            return field[obj]
        } catch (e: Exception) {
            LogUtil.logException(e, "")
        }
        return null
    }

    fun getStaticFieldValue(clzName: String, filedName: String): Any? {
        var value: Any? = null
        try {
            val clzObj = Class.forName(clzName)
            val field = clzObj.getField(filedName)
            // Reading a static field ignores the object argument, so what is passed here does not
            // affect the value.
            value = field[""]
        } catch (e: Exception) {
            LogUtil.logException(e, "")
        }
        return value
    }

    /**
     * 反射实例方法,须指定类名
     */
    fun invokeMethod(
        clzName: String,
        methodName: String,
        methodReceiver: Any?,
        methodParamTypes: Array<Class<*>>,
        vararg methodParamValues: Any
    ): Any? {
        // A null receiver returns before any class lookup, so nothing is logged in that case.
        if (methodReceiver == null) {
            return null
        }
        try {
            val clzObj = Class.forName(clzName)
            val method = clzObj.getDeclaredMethod(methodName, *methodParamTypes)
            method.isAccessible = true
            return method.invoke(methodReceiver, *methodParamValues)
        } catch (e: Exception) {
            LogUtil.logException(e, "")
        }
        return null
    }
}
