/*
 * Finds, by reflection, the methods of an object that take exactly one NetworkState parameter and
 * carry the NetworkMonitor annotation. Each match is wrapped, together with the object and the
 * annotation's monitorFilter, into a NetworkStateReceiverMethod, and the list of these is
 * returned.
 */
package com.calnevio.network.monitor.util

import com.calnevio.network.monitor.NetworkStateReceiverMethod
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.interfaces.NetworkMonitor

/**
 *
 * Package:     com.calnevio.network.monitor.util
 * Description: 注解工具类
 *
 */
internal object AnnotationUtils {


    fun scanReceiverMethods(any: Any): ArrayList<NetworkStateReceiverMethod> {
        val receiverMethodList = ArrayList<NetworkStateReceiverMethod>()
        // declaredMethods covers only methods declared on the runtime class itself, private ones
        // included, so annotated methods inherited from a superclass are not found.
        val receiverMethods = any.javaClass.declaredMethods
        for (receiverMethod in receiverMethods) {
            val parameterTypes = receiverMethod.parameterTypes
            // The parameter type is matched by class name, not by Class identity.
            if (parameterTypes.size == 1 && NetworkState::class.java.name == parameterTypes.first().name) {
                val annotations = receiverMethod.annotations
                if (annotations.isNotEmpty()) {
                    for (annotation in annotations) {
                        if (annotation.annotationClass == NetworkMonitor::class) {
                            val methodAnnotation =
                                receiverMethod.getAnnotation(NetworkMonitor::class.java)
                            receiverMethodList.add(
                                NetworkStateReceiverMethod(
                                    any,
                                    receiverMethod,
                                    methodAnnotation?.monitorFilter
                                )
                            )
                        }
                    }
                }
            }
        }
        return receiverMethodList
    }
}
