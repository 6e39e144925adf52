/*
 * Checks, in a fixed order, the storage and media permissions that apply to the running Android
 * version, and asks for the first missing one through the injected launcher. Each has-check
 * returns true when its permission does not apply at the current SDK level, so
 * checkAccessPhotosAndVideoPermissions only requests permissions that matter on the device. Any
 * request needs a launcher, because the request methods dereference it with !! and throw if none
 * was set.
 */
package com.example.ralranex.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionUtils @Inject constructor(
    private var context: Context,
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
) {

    /**
     * Returns true only when every check passes; otherwise it launches exactly one request and
     * returns false, so a later call is needed to move on to the next missing permission.
     */
    fun checkAccessPhotosAndVideoPermissions(): Boolean {
        when {
            !hasReadStoragePermission() -> requestReadStoragePermission()
            !hasWriteStoragePermission() -> requestWriteStoragePermission()
            // Example: on SDK 33 the two storage checks pass by default, so a missing
            // READ_MEDIA_IMAGES is requested here and media location is not checked in this call.
            Build.VERSION.SDK_INT >= 33 && !hasReadMediaImagesPermission() -> requestReadMediaImagesPermission()
            Build.VERSION.SDK_INT >= 29 && !hasAccessMediaLocationPermission() -> requestAccessMediaLocationPermission()
            else -> return true
        }
        return false
    }

    private fun hasReadStoragePermission(): Boolean {
        // Above SDK 28 the legacy storage permission counts as granted, which also makes the when
        // chain skip it.
        if (Build.VERSION.SDK_INT > 28) return true
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
        )
            return false
        return true
    }

    private fun requestReadStoragePermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun hasWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT > 28) return true
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
        )
            return false
        return true
    }

    private fun requestWriteStoragePermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun hasReadMediaImagesPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 33) return true
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED)
        )
            return false
        return true
    }

    private fun requestReadMediaImagesPermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun hasAccessMediaLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 29) return true
        if (!(ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) return false
        return true
    }

    private fun requestAccessMediaLocationPermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
    }
}
