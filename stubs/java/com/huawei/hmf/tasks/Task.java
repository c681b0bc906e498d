// Stand-in for Huawei Mobile Services (HMS Core SDK, not served by any registry). HMS is a device
// service this machine does not have: HuaweiApiAvailability reports it missing, and these classes
// only let the calling code compile and run without doing anything harmful.
package com.huawei.hmf.tasks;

/** A task that is already complete: listeners added to it are called at once. */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
