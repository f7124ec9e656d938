/*
 * Fills fields marked with InjectVm on activities and fragments with ViewModels looked up by
 * reflection. init() must run first, since each public entry point throws UninitializedException
 * until it has stored the Application. Injection walks the object's class and all its superclasses
 * and reads declared fields of any visibility. Each value comes from getViewModel, which asks a
 * ViewModelProvider backed by the application's AndroidViewModelFactory. createViewModel skips the
 * provider and builds a new instance on every call.
 */
package com.calnevio.base.annotation

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calnevio.base.exception.ErrorAnnotationException
import com.dorlarix.basic.exception.UninitializedException
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.annotation.InjectVm
import java.lang.reflect.Field

object VmInjector {
    private lateinit var appContext:Application
    private var initialized = false
    private var provider:ViewModelProvider? = null

    private class ViewModelOwner:ViewModelStoreOwner {
        override fun getViewModelStore(): ViewModelStore {
            return ViewModelStore();
        }
    }

    /**
     * Falls back to a new provider over a fresh owner and store whenever provider is null.
     */
    private fun requireProvider():ViewModelProvider {
        return provider?:ViewModelProvider(ViewModelOwner(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(appContext))
    }

    private fun injectViewModels(any:Any) {
        if(!initialized) {
            throw UninitializedException()
        }
        var clazz:Class<*>? = any.javaClass
        val fieldList = mutableListOf<Array<Field>>()
        // Superclasses are included so annotated fields declared in a base activity or fragment
        // are injected too.
        while (clazz != null) {
            fieldList.add(clazz.declaredFields)
            clazz = clazz.superclass
        }

        if(fieldList.isEmpty()) {
            return
        }

        fieldList.forEach { fields ->
            fields.forEach { field ->
                val annotation = field.getAnnotation(InjectVm::class.java)
                annotation?:return@forEach
                val vmClazz = field.type
                // This check sits outside the try, so a non-ViewModel field stops injection for
                // all later fields.
                if(!ViewModel::class.java.isAssignableFrom(vmClazz)) {
                    throw ErrorAnnotationException("This annotation can only be used to annotate the ViewModel.")
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    val viewModel = getViewModel(vmClazz as Class<ViewModel>)
                    // Accessibility is switched on only for the write, so private fields can be
                    // set.
                    field.isAccessible = true
                    field.set(any, viewModel)
                    field.isAccessible = false
                    LogUtil.logDebug("==> ViewModel injected. class:${any.javaClass.simpleName}, ViewModel:${viewModel.javaClass.simpleName}")
                }catch (e:Exception) {
                    // A lookup or write failure is logged and that field stays unset while the
                    // loop goes on.
                    LogUtil.logException(e)
                }
            }
        }
    }


    fun <T : ViewModel> createViewModel(vmClazz: Class<T>): T {
        if(!initialized) {
            throw UninitializedException()
        }
        return ViewModelProvider.AndroidViewModelFactory.getInstance(appContext).create(vmClazz)
    }

    fun init(application: Application) {
        this.appContext = application
        initialized = true
    }

    fun injectActivity(activity: AppCompatActivity) {
        this.injectViewModels(activity)
    }

    fun injectFragment(fragment: Fragment) {
        this.injectViewModels(fragment)
    }

    fun <T : ViewModel> getViewModel(vmClazz: Class<T>): T {
        if(!initialized) {
            throw UninitializedException()
        }
        return requireProvider().get(vmClazz)
    }
}
