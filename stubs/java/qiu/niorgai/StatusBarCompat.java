// Stand-in for qiu.niorgai StatusBarCompat (not served by any registry). It does the work itself
// with the platform Window API: status bar colour and translucent status bar.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /** Paints the status bar with the given colour; the content stays below the bar. */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        fitContent(window, true);
    }

    /**
     * Lets the content draw under the status bar. With hideStatusBarBackground the bar itself is
     * transparent; without it the system draws its translucent scrim.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (hideStatusBarBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        fitContent(window, false);
    }

    private static void fitContent(Window window, boolean fitsSystemWindows) {
        ViewGroup content = window.findViewById(Window.ID_ANDROID_CONTENT);
        if (content == null) {
            return;
        }
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fitsSystemWindows);
            child.requestApplyInsets();
        }
    }
}
