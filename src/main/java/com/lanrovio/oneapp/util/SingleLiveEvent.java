package com.lanrovio.oneapp.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value set once: an observer that starts (or restarts, e.g. after a
 * rotation) later does not get the last value again. Meant for one-off events such as navigation,
 * dialogs and state changes. When several observers are registered, only one of them receives each
 * value. Setting null is delivered as null.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private final AtomicBoolean pending = new AtomicBoolean(false);

  @MainThread
  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
    super.observe(owner, value -> {
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(value);
      }
    });
  }

  @MainThread
  @Override
  public void observeForever(@NonNull final Observer<? super T> observer) {
    super.observeForever(value -> {
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(value);
      }
    });
  }

  @MainThread
  @Override
  public void setValue(@Nullable T value) {
    pending.set(true);
    super.setValue(value);
  }
}
