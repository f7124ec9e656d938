/*
 * Supplies ViewModels to activities and fragments by reflection. After init stores the
 * Application, injectActivity and injectFragment walk the object's class chain, find fields marked
 * @InjectVm and set each one to an instance from a lazily built ViewModelProvider backed by
 * AndroidViewModelFactory. createViewModel skips the provider and builds a new instance on each
 * call. init must run first; every other public entry throws RuntimeException before it.
 */
package com.fennenex.lib_ganghood.annotation

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calnevio.logger.LogUtil
import java.lang.reflect.Field

object VmInjector {

    /**
     * Lets calls fail with a clear message instead of reading the lateinit appContext before it is
     * set.
     */
    private var initialized: Boolean = false

    private lateinit var appContext: Application

    /**
     * Built on the first getViewModel or injection, then reused by every caller. A later init does
     * not rebuild it, so it keeps the factory made from the first Application.
     */
    private var viewModelProvider: ViewModelProvider? = null

    /**
     * 获取当前的ViewModelProvider，未设置时新建一个
     */
    private fun requireProvider(): ViewModelProvider {
        return viewModelProvider ?: ViewModelProvider(
            ViewModelOwner(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(appContext)
        ).also { viewModelProvider = it }
    }

    fun init(application: Application){
        appContext = application
        initialized = true
    }

    fun injectActivity(activity: AppCompatActivity) {
        injectViewModels(activity)
    }

    fun injectFragment(fragment: Fragment){
        injectViewModels(fragment)
    }

    fun <T : ViewModel> createViewModel(vmClazz: Class<T>): T {
        if (!initialized)
            throw RuntimeException("Uninitialized!")
        // factory.create puts nothing in a store, so each call returns a new instance that the
        // provider does not hold.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(appContext).create(vmClazz)
    }

    fun <T : ViewModel> getViewModel(vmClazz: Class<T>): T {
        if (!initialized)
            throw RuntimeException("Uninitialized!")
        // ViewModelProvider.get returns the instance in its store for this class and creates one
        // through the factory only when none is there.
        return requireProvider()[vmClazz]
    }

    private fun injectViewModels(obj: Any) {
        if (!initialized)
            throw RuntimeException("Uninitialized!")
        //遍历所有的成员变量，包括被继承的类的成员变量
        var viewModelClass: Class<*>? = obj.javaClass
        val fieldsArray: MutableList<Array<Field>> = mutableListOf()
        while (viewModelClass != null) {
            //反射得到所有成员变量
            val declaredFields = viewModelClass.declaredFields
            fieldsArray.add(declaredFields!!)
            viewModelClass = viewModelClass.superclass
        }
        if (fieldsArray.isEmpty())
            return
        for (fields in fieldsArray) {
            for (field in fields) {
                //反射得到成员变量的注解 @InjectVm
                val annotation: Annotation = field.getAnnotation(InjectVm::class.java) ?: continue
                val fieldClass: Class<*> = field.type
                //判断该变量是否是ViewModel
                if (!ViewModel::class.java.isAssignableFrom(fieldClass))
                    throw RuntimeException("This annotation can only be used to annotate the ViewModel.")
                val viewModel: ViewModel?
                //创建ViewModel
                try {
                    @Suppress("UNCHECKED_CAST")
                    viewModel = getViewModel(fieldClass as Class<out ViewModel>)
                    //将ViewModel实例注入到目标对象中
                    field.isAccessible = true
                    field[obj] = viewModel
                    field.isAccessible = false
                    LogUtil.logVerbose("==> ViewModel injected. class:${obj.javaClass.simpleName}, ViewModel:${viewModel.javaClass.simpleName}" )
                } catch (e: Exception) {
                    LogUtil.logException(e)
                }
            }
        }
    }

    /**
     * Returns a new, empty ViewModelStore every time its getter is read.
     */
    private class ViewModelOwner : ViewModelStoreOwner{
        override fun getViewModelStore(): ViewModelStore = ViewModelStore()
    }
}
