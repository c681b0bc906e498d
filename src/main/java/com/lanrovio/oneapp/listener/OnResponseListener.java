/*
 * Typed request outcome callbacks: subclasses must handle a failure, a parsed 200 result and a
 * non-200 response, while both 200-with-error hooks do nothing by default.
 */
package com.lanrovio.oneapp.listener;

import okhttp3.Response;

public abstract class OnResponseListener<T> {
    public abstract void onFailure(Exception exception);

    public abstract void onResponse200(T t);

    public void onResponse200WithError(T t){}

    public void onResponse200WithError(String message){}

    public abstract void onResponseNot200(Response response);
}
