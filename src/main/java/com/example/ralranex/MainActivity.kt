package com.example.ralranex

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.databinding.ActivityMainBinding
import com.example.ralranex.tools.LocaleHelper
import com.example.ralranex.tools.SharedPreferencesTool
import com.example.ralranex.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import ralranex.fragment.MainPageFragment
import ralranex.fragment.login.EntryFragment

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()


    override fun attachBaseContext(newBase: Context?) {
        // Same "id" to "in" mapping as LaunchActivity, so both screens resolve the same locale
        // resources.
        val language = if(BuildConfig.APP_LANGUAGE == "id") "in" else BuildConfig.APP_LANGUAGE
        newBase?.let { super.attachBaseContext(LocaleHelper.updateBaseContextLocale(it, language)) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The stored login flag picks the start screen. Neither fragment is put on the back stack,
        // so pressing back leaves the activity.
        if (SharedPreferencesTool.isLoggedIn(this))
            goToHomePage()
        else goToLoginPage()

    }


    private fun goToLoginPage() {
        getFragmentHelper().addFragment(this, fragment = EntryFragment.newInstance(), addToBackStack = false)
    }

    private fun goToHomePage() {
        // AUTO_LOGIN marks that the home page was opened from a stored session rather than a fresh
        // login.
        getFragmentHelper().addFragment(this, fragment = MainPageFragment.newInstance(OpenHomeType.AUTO_LOGIN), addToBackStack = false)
    }

}
