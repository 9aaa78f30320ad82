/*
 * Creates a ViewBinding for an Activity, Fragment or Dialog by reflection. bindingClass walks up
 * the receiver's class hierarchy to a parameterized superclass and takes its first type argument
 * as the binding class. The caller's block then invokes that class's static inflate method. The
 * Activity and Dialog versions call inflate(LayoutInflater) with their own inflater. The Fragment
 * version passes the given inflater, parent and attach flag to inflate(LayoutInflater, ViewGroup,
 * boolean).
 */
package com.syrino.ime.ime_flutter.ext

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun <VB : ViewBinding> AppCompatActivity.inflateBinding(): VB {
    // 获取想要被实现的类
    return bindingClass<VB>(this) {
        // 反射获取实现了 ViewBinding  的方法
        it.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, this.layoutInflater) as VB
    }
}

fun <VB : ViewBinding> Fragment.inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    // 获取想要被实现的类
    return bindingClass<VB>(this) {
        // 反射获取实现了 ViewBinding  的方法
        it.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }
}

/*-----------------------------Dialog-----------------------------*/
fun <VB : ViewBinding> Dialog.inflateBinding(): VB {
    // 获取想要被实现的类
    return bindingClass<VB>(this) {
        // 反射获取实现了 ViewBinding  的方法
        it.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, this.layoutInflater) as VB
    }
}

/**
 * any: 需要被泛型实现的 class
 * block: getMethod 函数体，为 block(Class<VB>)
 */
private fun <VB : ViewBinding> bindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    // The search starts at the direct superclass. For example, with class MainActivity :
    // BaseActivity<ActivityMainBinding>(), the first check already yields ActivityMainBinding.
    var genericSuperclass: Type? = any.javaClass.genericSuperclass
    var superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        try {
            if (genericSuperclass is ParameterizedType) {
                // When the first type argument is not a Class, or has no matching inflate method,
                // the exception is swallowed and the loop moves one level up.
                return block(genericSuperclass.actualTypeArguments[0] as Class<VB>)
            }
        } catch (e: NoSuchMethodException) {
        } catch (e: ClassCastException) {
        } catch (e: InvocationTargetException) {
            // An exception thrown inside inflate itself is unwrapped and rethrown rather than
            // skipped.
            throw e.targetException
        }
        // Both variables advance together, so genericSuperclass always stays the generic form of
        // superclass.
        genericSuperclass = superclass.getGenericSuperclass()
        superclass = superclass.getSuperclass()
    }
    // Reached once the walk passes Object without finding a usable binding class.
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}
