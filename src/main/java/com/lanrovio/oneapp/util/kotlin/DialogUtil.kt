/*
 * Shows app dialogs. The two custom-dialog methods keep a per-activity shown flag in a shared map,
 * so while one dialog is up for an activity, later error or re-login requests for it are dropped,
 * not queued, and destroyed activities get no dialog. showAlertDialog is separate: it shows a
 * plain, non-cancelable AlertDialog with no flag check.
 */
package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.widget.CustomConfirmationDialog
import java.util.LinkedHashMap

object DialogUtil {
    // Tracks, per activity hash code, whether a dialog is currently showing
    private val isDialogShownMap = LinkedHashMap<String?, Boolean?>()
    private fun isDialogShown(context: BaseActivity<*>): Boolean {
        // Keyed by the hash code as text, and a missing entry counts as not shown.
        val isShown = isDialogShownMap[context.hashCode().toString()]
        return isShown != null && isShown
    }

    private fun setDialogShown(context: BaseActivity<*>, isShown: Boolean) {
        isDialogShownMap[context.hashCode().toString()] = isShown
    }

    fun showErrorDialog(title: String?, message: String, context: BaseActivity<*>) {
        if (!isDialogShown(context)) {
            if (!context.isDestroyed) {
                // Set before show so that a repeat call returns early; only this dialog's button
                // listener clears it.
                setDialogShown(context, true)
                CustomConfirmationDialog(
                    context,
                    title ?: context.getString(R.string.app_name),
                    message,
                    translate(Label.button_okay, null),
                    CustomConfirmationDialog.OnButtonClickListener {
                        setDialogShown(context, false)
                    },
                    null,
                    null
                ).show()
            }
        }
    }

    fun showReLoginDialog(title: String?, context: BaseActivity<*>) {
        if (!isDialogShown(context)) {
            if (!context.isDestroyed) {
                setDialogShown(context, true)
                CustomConfirmationDialog(
                    context,
                    title ?: context.getString(R.string.app_name),
                    translate(Label.token_expired, null),
                    translate(Label.button_relogin, null),
                    CustomConfirmationDialog.OnButtonClickListener {
                        setDialogShown(context, false)
                        // The flag is cleared before logout so the activity can show dialogs
                        // again.
                        context.logout()
                    },
                    null,
                    null
                ).show()
            }
        }
    }

    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?
    ) {
        // A null context throws here. The dialog is not cancelable, so only a button closes it;
        // the negative button has no listener and just dismisses.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, positiveButtonClickListener)
            .setNegativeButton(negativeButtonText, null)
        val alert = builder.create()
        alert.show()
    }
}
