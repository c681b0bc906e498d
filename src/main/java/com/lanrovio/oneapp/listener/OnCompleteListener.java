/*
 * Single callback signalling that an operation has finished.
 */
package com.lanrovio.oneapp.listener;

public interface OnCompleteListener{
    void onCompleted();
}
