/*
 * Wraps the remote billing calls for the signed-in user. Each method sends the token from
 * UserService, turns a bad-request response into a BadRequestException carrying the server
 * message, and returns the unwrapped data. Payment runs in two steps: it requests an order id,
 * inserts a payment under that id, and returns the id.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.Bill
import com.lanrovio.oneapp.model.BillMonth
import com.lanrovio.oneapp.model.PaymentHistory
import com.lanrovio.oneapp.util.StringUtil

class BillingService(private val remoteRepository: RemoteRepository, private val userService: UserService) {

    @Throws(BadRequestException::class)
    suspend fun getBillingAmount(): Bill {
        val entity = remoteRepository.getBillAmount(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        if (entity.data == null) {
            throw BadRequestException()
        }
        // Before returning, callerId is set from UserService, not taken from the remote response.
        entity.data?.callerId = userService.getCallerId()
        return entity.data!!
    }

    @Throws(BadRequestException::class)
    suspend fun getPaymentHistory(): List<PaymentHistory> {
        val entity = remoteRepository.getPaymentHistory(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // Null rows are dropped, and a missing data or table gives an empty list rather than an
        // error.
        return entity.data?.table?.filterNotNull() ?: emptyList()
    }

    @Throws(BadRequestException::class)
    suspend fun getStatementHistory(): List<BillMonth> {
        val entity = remoteRepository.getStatementHistory(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // The server's order is reversed, and a null list gives an empty list.
        return entity.list?.reversed() ?: emptyList()
    }

    @Throws(MinimumPaymentMustOver5Exception::class, MaximumPaymentMustBelow3000Exception::class, BadRequestException::class)
    suspend fun makePayment(payAmount: String): String {
        var payAmountDouble = 0.0
        try {
            payAmountDouble = java.lang.Double.valueOf(payAmount)
        } catch (e: Exception) {
            // an unparsable amount stays 0 and is rejected by the minimum check
        }

        // Bounds are inclusive: "4.99" throws the minimum exception, while "5" and "3000" pass and
        // "3000.01" throws the maximum exception.
        if (payAmountDouble < 5) {
            throw MinimumPaymentMustOver5Exception()
        }
        if (payAmountDouble > 3000) {
            throw MaximumPaymentMustBelow3000Exception()
        }

        val orderIdResponse = remoteRepository.postGetOrderId(userService.userToken)
        if (orderIdResponse.isBadRequest) {
            throw BadRequestException(orderIdResponse.message)
        }
        // A null or empty order id raises a BadRequestException with no message, so no payment is
        // inserted.
        if (StringUtil.isNullOrEmpty(orderIdResponse.data)) {
            throw BadRequestException()
        }

        // The raw payAmount string is sent, not the parsed double, so "10.50" goes out exactly as
        // typed.
        val paymentResponse = remoteRepository.postInsertNewPayment(userService.userToken, orderIdResponse.data!!, payAmount, "Bill Payment via 1App", "Bill Payment via 1App", "1")
        if (paymentResponse.isBadRequest) {
            throw BadRequestException(paymentResponse.message)
        }

        // The caller gets the order id; nothing from the payment response is returned.
        return orderIdResponse.data!!
    }

    @Throws(BadRequestException::class, PaymentNotCompleteException::class)
    suspend fun validateUnSuspendLine(callerId: String?): Boolean {
        val entity = remoteRepository.validateUnsuspendLine(userService.userToken, callerId)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // Only status 2 is treated as an unfinished payment, and any other status returns true.
        if (entity.status == 2) {
            throw PaymentNotCompleteException()
        }
        return true
    }

    @Throws(BadRequestException::class, PaymentNotCompleteException::class)
    suspend fun unSuspendLine(callerId: String?): Boolean {
        val entity = remoteRepository.unsuspendLine(userService.userToken, callerId)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }

        // Uses the same status 2 rule as validateUnSuspendLine.
        if (entity.status == 2) {
            throw PaymentNotCompleteException()
        }
        return true
    }
}
