/*
 * Base class for OkHttp callbacks that moves results onto the UI thread of the activity it was
 * given. Each response is first copied with its whole body buffered in memory, and the original is
 * then closed, so subclasses can read the body on the main thread after the network response is
 * released. A buffering failure goes down the same failure path as a network error.
 */
package com.lanrovio.oneapp.listener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class OkHttpCustomCallback implements Callback {

    private final AppCompatActivity activity;

    protected OkHttpCustomCallback(Context context) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        activity.runOnUiThread(() -> onFailureMain(call, exception));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final Response bufferedResponse;
        try {
            // peekBody with Long.MAX_VALUE reads the entire body into memory, and the finally
            // block closes the original response whether or not this succeeds.
            bufferedResponse = response.newBuilder()
                    .body(response.peekBody(Long.MAX_VALUE))
                    .build();
        } catch (IOException exception) {
            // Reuses onFailure so a body read error also reaches onFailureMain on the UI thread.
            onFailure(call, exception);
            return;
        } finally {
            response.close();
        }
        activity.runOnUiThread(() -> onResponseMain(call, bufferedResponse));
    }

    protected abstract void onFailureMain(Call call, IOException exception);

    protected abstract void onResponseMain(Call call, Response response);
}
