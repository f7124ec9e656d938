package com.dorlarix.basic.annotation

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.exception.ErrorAnnotationException
import com.dorlarix.basic.exception.UninitializedException
import java.lang.reflect.Field

/**
 * 支持androidX的项目使用的注入
 * - 注入本身使用的ViewModelProvider是单例
 */
object VmInjector {

    /** This object, for callers that write `VmInjector.instance` or `VmInjector.getInstance()`. */
    @JvmField
    val instance: VmInjector = this

    @JvmStatic
    fun getInstance(): VmInjector = this

    private var initialized = false

    private lateinit var appContext: Application

    private var provider: ViewModelProvider? = null

    /** The one store the provider reads, kept so that [clear] can clear it. */
    private var store: ViewModelStore? = null

    fun init(application: Application) {
        appContext = application
        initialized = true
    }


    fun injectActivity(activity: AppCompatActivity) {
        injectFields(activity)
    }

    fun injectFragment(fragment: Fragment) {
        injectFields(fragment)
    }

    fun <T : ViewModel> getViewModel(vmClazz: Class<T>): T {
        if (!initialized) throw UninitializedException()
        return requireProvider().get(vmClazz)
    }


    private class ViewModelOwner : ViewModelStoreOwner {

        /**
         * The provider reads the store once when built and is then cached, so every request shares
         * one store. Each ViewModel class yields one app-wide instance, not scoped to the activity
         * or fragment.
         */
        override fun getViewModelStore(): ViewModelStore = ViewModelStore()

    }

    private fun requireProvider(): ViewModelProvider {
        provider?.let { return it }
        val owner = ViewModelOwner()
        // This factory can build AndroidViewModel subclasses taking the Application as well as
        // no-arg ViewModels.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(appContext)
        return ViewModelProvider(owner.viewModelStore.also { store = it }, factory).also { provider = it }
    }

    /**
     * Clears the app-wide view models (each one's onCleared runs) and drops the provider, so the
     * screens opened next get new ones, as a new process would. A logout calls it before the login
     * screens open, so they do not show the last account's answers again.
     */
    fun clear() {
        store?.clear()
        store = null
        provider = null
    }

    private fun injectFields(instance: Any) {
        if (!initialized) throw UninitializedException()

        var clazz: Class<*>? = instance.javaClass

        // 获取所有父类（包括自身）的成员变量
        val fieldsList = ArrayList<Array<Field>>()
        // Walks up to Object so annotated fields in base classes, private ones included, are
        // injected too.
        while (clazz != null) {
            val fields = clazz.declaredFields
            fieldsList.add(fields)
            clazz = clazz.superclass
        }
        if (fieldsList.isEmpty()) return
        for (i in 0 until fieldsList.size) {
            val fields = fieldsList[i]
            // 注入ViewModel
            for (field in fields) {
                field.getAnnotation(InjectVm::class.java)?.let {
                    val fieldClazz = field.type
                    // A wrong field type is an error thrown to the caller, not logged.
                    if (!ViewModel::class.java.isAssignableFrom(fieldClazz)) {
                        throw ErrorAnnotationException(
                            "This annotation can only be used to annotate the ViewModel."
                        )
                    }
                    // Creation or assignment failures are only logged. The field keeps its old
                    // value and remaining fields are still processed.
                    try {
                        val vm = getViewModel(fieldClazz as Class<out ViewModel>)
                        field.isAccessible = true
                        field[instance] = vm
                        field.isAccessible = false
                    } catch (ignore: Exception) {
                        LogUtil.e(ignore)
                    }
                }
            }
        }
    }

}
