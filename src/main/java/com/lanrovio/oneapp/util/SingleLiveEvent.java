package com.lanrovio.oneapp.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A LiveData that delivers each value set once, in the order set: values set while no observer is
 * started wait until one starts, and an observer that starts (or restarts, e.g. after a rotation)
 * later does not get them again. Meant for one-off events such as navigation, dialogs and state
 * changes. When several observers are registered, only one of them receives each value. Setting
 * null is delivered as null.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private final Queue<T> pending = new LinkedList<>();

  @MainThread
  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
    super.observe(owner, value -> deliver(observer));
  }

  @MainThread
  @Override
  public void observeForever(@NonNull final Observer<? super T> observer) {
    super.observeForever(value -> deliver(observer));
  }

  private void deliver(Observer<? super T> observer) {
    while (!pending.isEmpty()) {
      observer.onChanged(pending.poll());
    }
  }

  @MainThread
  @Override
  public void setValue(@Nullable T value) {
    pending.add(value);
    super.setValue(value);
  }
}
