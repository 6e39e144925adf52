/*
 * Finds every generated binding class that sits in the same class-path directory as
 * ItemRebateBinding. It calls each class's static inflate(LayoutInflater, ViewGroup, boolean) by
 * reflection with the app's theme. Every failure is collected before asserting, so one run reports
 * all broken layouts at once. A second test inflates the spinner dropdown row directly and checks
 * the types of the views read by id.
 */
package com.example.ralranex.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.ralranex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every layout inflates through its binding class: bind() finds each view it looks up, with the class it casts to.
 * Covers the binding classes that are in the build (found on the class path). Inflating needs no app start, so the
 * plain Application stands in for OleeApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /**
     * Wrapped in the app theme so that theme attributes used by the layouts resolve, which a bare
     * Application context would not supply.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Ralranex))

    private fun bindingClasses(): List<Class<*>> {
        val pkg = ItemRebateBinding::class.java.`package`!!.name
        // The package path can exist in several class-path roots. Only the directory that holds
        // ItemRebateBinding.class is used, and first() throws when none is a directory, for
        // example if the classes come from a jar.
        val dir = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .map { File(it.toURI()) }.first { it.isDirectory && File(it, "ItemRebateBinding.class").exists() }
        // The suffix filter leaves out nested classes such as Foo$1.class, and sorting keeps the
        // order of failures stable.
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = bindingClasses()
        // Guards against the loop passing because it found nothing to check.
        assertTrue(classes.isNotEmpty())
        val failures = classes.mapNotNull { cls ->
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Reflection wraps the layout's exception in an InvocationTargetException, so its
            // cause is what gets reported. With attachToParent false, the parent only supplies
            // layout params.
            runCatching { inflate.invoke(null, inflater, FrameLayout(inflater.context), false) }
                .exceptionOrNull()?.let { "${cls.simpleName}: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty string puts every failing binding into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun spinnerDropdownRowHasTheViewsItsAdapterReads() {
        val row = inflater.inflate(R.layout.item_spinner_default_dropdown, FrameLayout(inflater.context), false)
        assertTrue(row.findViewById<android.view.View>(R.id.actv_display_name) is AppCompatTextView)
        assertTrue(row.findViewById<android.view.View>(R.id.aciv_icon) is AppCompatImageView)
        assertTrue(row.findViewById<android.view.View>(R.id.aciv_check) is AppCompatImageView)
    }
}
