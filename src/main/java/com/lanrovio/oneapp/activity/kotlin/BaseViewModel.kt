/*
 * Shared base for screen view models. It owns four event channels, for loading flags,
 * screen-specific events, screen states and errors, and exposes them read-only to the screen.
 * Subclasses post to them through protected helpers that go through EventObserver.
 * handleExceptionForState turns a caught exception into one or two state posts.
 */
package com.lanrovio.oneapp.activity.kotlin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.exception.ConnectionTimeoutException
import com.lanrovio.oneapp.exception.DataParseException
import com.lanrovio.oneapp.exception.InternalServerErrorException
import com.lanrovio.oneapp.exception.MethodNotAllowException
import com.lanrovio.oneapp.exception.NotFoundException
import com.lanrovio.oneapp.exception.UnauthorizedException
import com.lanrovio.oneapp.exception.UnknownHostException
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.util.SingleLiveEvent
import com.lanrovio.oneapp.util.kotlin.EventObserver

import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

  private val notificationService: NotificationService = AppCore.instance().notificationService

  private val className = this.javaClass.simpleName

  private val loadingEvent: SingleLiveEvent<LoadingEvent> = SingleLiveEvent()
  /**
   * Typed Any so that each subclass can post its own event classes; observers tell them apart with
   * is checks.
   */
  private val codeEvent: SingleLiveEvent<Any> = SingleLiveEvent()
  private val stateEvent: SingleLiveEvent<BaseState> = SingleLiveEvent()
  private val errorEvent: SingleLiveEvent<Exception> = SingleLiveEvent()

  val loadingCode: SingleLiveEvent<LoadingEvent>
    get() = loadingEvent

  val eventCode: SingleLiveEvent<Any>
    get() = codeEvent

  val stateCode: SingleLiveEvent<BaseState>
    get() = stateEvent

  val errorCode: SingleLiveEvent<Exception>
    get() = errorEvent

  protected fun isBusy(busy: Boolean) {
    EventObserver.post(loadingCode, LoadingEvent(busy))
  }

  protected fun emitIdle() {
    EventObserver.post(stateCode, IdleState())
  }

  protected fun emitEmpty(message: String?) {
    EventObserver.post(stateCode, EmptyState(message))
  }

  protected fun emitError(message: String?) {
    EventObserver.post(stateCode, ErrorState(message))
  }

  protected fun emitBusy(message: String?) {
    EventObserver.post(stateCode, LoadingState(message))
  }

  protected fun emitUnAuth() {
    EventObserver.post(stateCode, UnAuthState())
  }

  /**
   * Each of the eight listed exception types becomes an ErrorState carrying its own message, and
   * any other exception becomes ErrorState(null). UnauthorizedException posts ErrorState first and
   * UnAuthState second; for example, an UnauthorizedException with message m yields ErrorState(m)
   * followed by UnAuthState.
   */
  protected fun handleExceptionForState(exception : Exception) {
    if (exception is BadRequestException) {
      emitError(exception.message)
    } else if (exception is ConnectionTimeoutException) {
      emitError(exception.message)
    } else if (exception is UnknownHostException) {
      emitError(exception.message)
    } else if (exception is DataParseException) {
      emitError(exception.message)
    } else if (exception is InternalServerErrorException) {
      emitError(exception.message)
    } else if (exception is MethodNotAllowException) {
      emitError(exception.message)
    } else if (exception is NotFoundException) {
      emitError(exception.message)
    } else if (exception is UnauthorizedException) {
      emitError(exception.message)
      emitUnAuth()
    } else {
      emitError(null)
    }
  }

  /**
   * Posts busy true, then busy false, on loadingCode, and then calls onDone. The catch path also
   * clears busy and calls onDone, so the callback runs once either way unless viewModelScope is
   * cancelled first. viewModelScope uses the main dispatcher, so onDone may touch the UI.
   */
  fun unregisterDevice(onDone: () -> Unit) {
    viewModelScope.launch {
      try {
        isBusy(true)
        isBusy(false)
        onDone()
      } catch (exception: Exception) {
        isBusy(false)
        onDone()
      }
    }
  }
}
