package com.example.ralranex.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.ralranex.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no state of its own; every call works on the FragmentManager passed in or taken from the
 * activity.
 */
@Singleton
class FragmentHelper @Inject constructor() {

    /**
     * Добавляет фрагмент поверх других (может открываться поверх фрагментов, добавленных до этого)
     *
     * Пример использования:
     *
     *
     * fragmentHelper.addFragment(
     *  activity = activity,
     *  containerResId = R.id.my_container,
     *  fragment = fragment,
     *  backStackName = TAG,
     *  withAnimation = false)
     */
    fun addFragment(
        activity: FragmentActivity,
        containerResId: Int = R.id.cl_main_container,
        fragment: Fragment,
        backStackName: String? = null,
        withAnimation: Boolean = true,
        isNeedBackStack: Boolean = true
    ) {
        addFragment(
            activity.supportFragmentManager,
            containerResId,
            fragment,
            backStackName,
            withAnimation,
            isNeedBackStack
        )
    }

    /**
     * Добавляет фрагмент поверх других (может открываться поверх фрагментов, добавленных до этого)
     *
     * Пример использования:
     *
     *
     * fragmentHelper.addFragment(
     *  fragmentManager = requireActivity().supportFragmentManager,
     *  containerResId = R.id.my_container,
     *  fragment = fragment,
     *  backStackName = TAG,
     *  withAnimation = false)
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        containerResId: Int,
        fragment: Fragment,
        backStackName: String? = null,
        withAnimation: Boolean = true,
        isNeedBackStack: Boolean
    ) {
        // commit() only schedules the transaction, so the fragment is not attached when this
        // method returns.
        fragmentManager.beginTransaction().apply {
            // The same slide pair serves enter/exit and popEnter/popExit, so going back slides the
            // same way as opening.
            if (withAnimation) setCustomAnimations(
                com.example.ralranex.R.anim.fragment_slide_in,
                com.example.ralranex.R.anim.fragment_slide_out,
                com.example.ralranex.R.anim.fragment_slide_in,
                com.example.ralranex.R.anim.fragment_slide_out,
            )
            // Fragments already in the container stay attached underneath and keep their views, so
            // the new fragment needs its own background to hide them.
            add(containerResId, fragment)
            // Without a back stack entry, Back does not remove this fragment. A null name still
            // adds an entry, but popFragment cannot target it by name.
            if (isNeedBackStack) addToBackStack(backStackName)
        }.commit()
    }

    /**
     * Заменяет фрагмент
     *
     * Пример использования:
     *
     *
     * fragmentHelper.replaceFragment(
     *  activity = activity,
     *  containerResId = R.id.my_container,
     *  fragment = fragment,
     *  backStackName = TAG)
     */
    fun replaceFragment(
        activity: FragmentActivity,
        containerResId: Int = R.id.cl_main_container,
        fragment: Fragment,
        backStackName: String? = null,
        isNeedBackStack: Boolean = true
    ) {
        replaceFragment(
            activity.supportFragmentManager,
            containerResId,
            fragment,
            backStackName,
            isNeedBackStack,
        )
    }

    /**
     * Заменяет фрагмент
     *
     * Пример использования:
     *
     *
     * fragmentHelper.replaceFragment(
     *  fragmentManager = requireActivity().supportFragmentManager,
     *  containerResId = R.id.my_container,
     *  fragment = fragment,
     *  backStackName = TAG)
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        containerResId: Int,
        fragment: Fragment,
        backStackName: String? = null,
        isNeedBackStack: Boolean = true
    ) {
        fragmentManager.beginTransaction().apply {
            // Unlike addFragment, there is no flag here, so replace always animates.
            setCustomAnimations(
                com.example.ralranex.R.anim.fragment_slide_in,
                com.example.ralranex.R.anim.fragment_slide_out,
                com.example.ralranex.R.anim.fragment_slide_in,
                com.example.ralranex.R.anim.fragment_slide_out,
            )
            // This removes every fragment currently added to this container, not only the top one.
            replace(containerResId, fragment)
            if (isNeedBackStack) addToBackStack(backStackName)
        }.commit()
    }

    /**
     * Удаляет фрагменты. Если передан null, удаляет последний
     *
     * Пример использования:
     *
     *
     * fragmentHelper.popFragment(
     *  activity = activity,
     *  backStackName = TAG,
     *  flags = FragmentManager.POP_BACK_STACK_INCLUSIVE)
     */
    fun popFragment(
        activity: FragmentActivity,
        backStackName: String? = null,
        flags: Int = 0,
    ) {
        popFragment(activity.supportFragmentManager, backStackName, flags)
    }

    fun popFragment(
        fragmentManager: FragmentManager,
        backStackName: String? = null,
        flags: Int = 0,
    ) {
        // With a name, entries are popped down to that entry. With flags 0 the named entry stays;
        // POP_BACK_STACK_INCLUSIVE removes it too.
        backStackName?.let {
            fragmentManager.popBackStack(backStackName, flags)
        } ?: run {
            // Both branches queue the pop, so it runs after this method returns.
            fragmentManager.popBackStack()
        }
    }

    /**
     * Удаляет один последний фрагмент
     */
    fun popFragmentBackStackImmediate(
        activity: FragmentActivity
    ) {
        val fragmentManager = activity.supportFragmentManager
        // The pop runs synchronously, so the top fragment is already gone when this returns,
        // unlike popFragment.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
    }
}
