/*
 * Holds request and permission codes and checks runtime permission state. Each check returns true
 * below Android M, where permissions are granted at install, and otherwise asks the context. A
 * null context counts as not granted on M and above.
 */
package com.lanrovio.oneapp.util.kotlin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtil {
    /**
     * Request codes use 3001 to 3004 and the PERMISSION_ codes use 4001 to 4004, so the two sets
     * never overlap.
     */
    val REQUEST_READ_WRITE_PERMISSION = 3001
    val REQUEST_PHONE_PERMISSION = 3002
    val REQUEST_LOCATION_PERMISSION = 3003
    val REQUEST_CAMERA_PERMISSION = 3004

    val PERMISSION_STORAGE = 4001
    val PERMISSION_CALL = 4002
    val PERMISSION_LOCATION = 4003
    val PERMISSION_CAMERA = 4004

    val permissions = arrayOf( Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA)


    fun isCameraPermissionGranted(context : Context?) : Boolean{
         return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }

    fun isStoragePermissionGranted(context : Context?) : Boolean{
        return if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            true;
        }else{
            // From Android Q only READ_EXTERNAL_STORAGE is checked. Between M and Q, both read and
            // write must be granted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                !(context == null || context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            }else
                !(context == null || context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        }
    }

    fun isPhonePermissionGranted(context : Context?) : Boolean{
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context?.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
    }

    fun isLocationPermissionGranted(context: Context?): Boolean {
        // Coarse and fine location must both be granted, so coarse alone returns false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context?.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }
}
