/*
 * Holds one result of type T through Loading, Error and HasData states, with the setters moving
 * the state and the getters reading it.
 */
package com.lanrovio.oneapp.util

class DataStateUtil<T> {
    /**
     * Starts as Loading, and nothing sets it back; each setter leaves the other field's old value
     * in place.
     */
    private var state = State.Loading
    private var data: T? = null
    private var errorMsg: String? = null

    fun setData(data: T) {
        this.data = data
        state = State.HasData
    }

    fun setError(msg: String?) {
        errorMsg = msg
        state = State.Error
    }

    fun isLoading(): Boolean {
        return state == State.Loading
    }

    fun isError(): Boolean {
        return state == State.Error
    }

    fun getData(): T? {
        return data
    }

    fun getErrorMsg(): String? {
        return errorMsg
    }

    enum class State {
        Loading,
        Error,
        HasData
    }
}
