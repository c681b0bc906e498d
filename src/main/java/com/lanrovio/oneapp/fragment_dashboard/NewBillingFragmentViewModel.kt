/*
 * Fetches the bill, the payment history and the statement history through the billing service, and
 * turns them into one ordered list of display sections. Each loader saves its result into shared
 * state (bill, paymentData, statementData) and then calls configureContentList. That method reads
 * whatever state exists at that moment and posts a complete section list as an event on eventCode.
 * The loaders can finish in any order, because each one triggers a full rebuild instead of
 * patching the list.
 */
package com.lanrovio.oneapp.fragment_dashboard

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.Bill
import com.lanrovio.oneapp.model.BillMonth
import com.lanrovio.oneapp.model.PaymentHistory
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.DataStateUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class NewBillingFragmentViewModel : BaseViewModel() {
    private val userService = AppCore.instance().userService
    private val billingService = AppCore.instance().billingService
    private val paymentData = DataStateUtil<List<PaymentHistory>>()
    private val statementData = DataStateUtil<List<BillMonth>>()

    /**
     * Only changes which statements are shown when there are more than three of them;
     * toggleShowMoreStatements flips it.
     */
    private var showFullStatementList = false

    /**
     * Stays null until getBillingInfo succeeds, and no bill info section is built while it is
     * null. A later failed fetch leaves the previous value in place.
     */
    private var bill: Bill? = null

    fun getBillingInfo() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                bill = billingService.getBillingAmount()
                emitIdle()
            } catch (e: Exception) {
                handleExceptionForState(e)
            } finally {
                // This runs in finally, so the refresh-complete event is posted and the list is
                // rebuilt even when getBillingAmount throws.
                EventObserver.post(eventCode, NewBillingFragmentCompleteRefreshEvent())
                configureContentList()
            }
        }
    }

    fun getBillingHistory() {
        viewModelScope.launch {
            try {
                val billingHistory = billingService.getPaymentHistory()
                paymentData.setData(billingHistory)
            } catch (e: Exception) {
                // The error is recorded without the exception, so the history section shows its
                // error state instead of data.
                paymentData.setError(null)
            }
            // This runs after success or failure, so the list always reflects the new data or the
            // new error state.
            configureContentList()
        }
    }

    fun getBillingStatement() {
        viewModelScope.launch {
            try {
                val billingStatement = billingService.getStatementHistory()
                statementData.setData(billingStatement)
            } catch (e: Exception) {
                statementData.setError(null)
            }
            configureContentList()
        }
    }

    fun toggleShowMoreStatements() {
        // This only rebuilds the list from data already loaded; nothing is fetched again.
        showFullStatementList = !showFullStatementList
        configureContentList()
    }

    /**
     * Builds the sections in a fixed order: bill info, direct debit, payment history, statements
     * and then an optional more/less toggle. Each call launches its own coroutine and posts a
     * whole new list.
     */
    private fun configureContentList() {
        viewModelScope.launch {
            try {
                val sectionList = mutableListOf<BillingFragmentSection>()
                // Bill info
                bill?.let { bill ->
                    val planName = userService.getPlanName()
                    val dataOption = userService.getDataOption()
                    sectionList.add(
                        BillingFragmentBillInfoSection(planName, dataOption, bill.amountDue)
                    )
                }
                // Billing account number
                if (userService.isBillingAccount()) {
                    val accountId = userService.getBillingAccountId()
                    sectionList.add(BillingFragmentDirectDebitSection(accountId))
                }
                // Billing history
                if (paymentData.isLoading()) {
                    // The two flags are (false, true) while loading, (true, false) on error and
                    // (false, false) when data is present.
                    sectionList.add(BillingFragmentHistorySection(emptyList(), false, true))
                } else if (paymentData.isError()) {
                    sectionList.add(BillingFragmentHistorySection(emptyList(), true, false))
                } else {
                    sectionList.add(BillingFragmentHistorySection(paymentData.getData(), false, false))
                }
                // Billing statement
                when {
                    statementData.isLoading() -> {
                        sectionList.add(BillingFragmentStatementSection(emptyList(), false, true))
                    }
                    statementData.isError() -> {
                        sectionList.add(BillingFragmentStatementSection(emptyList(), true, false))
                    }
                    else -> {
                        // Example: with 5 statements, collapsed, hasMore and showMore are both
                        // true, so the first 3 are shown with HasMore(true). After a toggle, all 5
                        // are shown with HasMore(false). With 3 or fewer statements, or no data,
                        // hasMore is false and no toggle section is added.
                        val hasMore = (statementData.getData()?.size ?: 0) > 3
                        val showMore = hasMore && !showFullStatementList

                        sectionList.add(
                            BillingFragmentStatementSection(
                                if (showMore) {
                                    // subList(0, 3) returns a view of the first three items of the
                                    // loaded list.
                                    statementData.getData()?.subList(0, 3)
                                } else {
                                    statementData.getData()
                                },
                                false,
                                false
                            )
                        )
                        // The toggle only appears when there are more than three statements
                        if (showMore) {
                            sectionList.add(BillingFragmentHasMoreSection(true))
                        } else if (hasMore) {
                            sectionList.add(BillingFragmentHasMoreSection(false))
                        }
                    }
                }

                EventObserver.post(
                    eventCode,
                    NewBillingFragmentShowContentListEvent(sectionList)
                )
            } catch (e: Exception) {
                handleExceptionForState(e)
            }
        }
    }
}
