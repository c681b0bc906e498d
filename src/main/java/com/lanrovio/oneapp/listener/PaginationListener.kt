/*
 * Scroll listener that calls loadMoreItems once a LinearLayoutManager list is scrolled to its last
 * item. Subclasses supply the loading and last-page state, and both checks must pass before a load
 * starts.
 */
package com.lanrovio.oneapp.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Example: 4 children visible from position 6 reach 10, which meets 10 total items, so a
        // load starts. A first position of -1 means no item is visible, so no load starts.
        if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            loadMoreItems()
        }

        if (!isLoading()) {
            isLastPage()
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage() : Boolean
    abstract fun isLoading() : Boolean

    companion object {
        const val PAGE_START = 1
        private const val PAGE_SIZE = 10
    }
}
