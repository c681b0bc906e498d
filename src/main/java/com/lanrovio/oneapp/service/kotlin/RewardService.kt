/*
 * Fetches the user's vouchers and redeems one. Each method passes the token from UserService to
 * RemoteRepository and turns a bad-request response into BadRequestException carrying the server
 * message.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.Voucher

class RewardService(private val remoteRepository: RemoteRepository,
                    private val userService: UserService)
{
    suspend fun getVoucherList(state: VoucherState): List<Voucher> {
        val userToken = userService.userToken

        // A null user token fails inside RemoteRepository at token!! and reaches here as a
        // converted exception.
        val data = remoteRepository.getVoucherList(userToken, state.code)

        if (data.isBadRequest) {
            throw BadRequestException(data.message)
        }
        // A response without a list yields an empty list instead of null.
        return data.list ?: listOf()
    }

    suspend fun getPaymentRedeemableVoucher(): List<Voucher> {
        val userToken = userService.userToken

        // Always asks the billing endpoint for the ACTIVE state code.
        val data = remoteRepository.getBillingVoucherList(userToken, VoucherState.ACTIVE.code)

        if (data.isBadRequest) {
            throw BadRequestException(data.message)
        }
        return data.list ?: listOf()
    }


    suspend fun redeemVoucher(voucherId: String?, transactionId: String?, callerId: String?, value: String?): OneAppEntity<Any> {
        val userToken = userService.userToken

        val data = remoteRepository.postRedeemVoucher(userToken, voucherId, transactionId, callerId, value)

        if (data.isBadRequest) {
            throw BadRequestException(data.message)
        }
        // Returns the whole entity, not only its data, once the bad-request check passes.
        return data
    }
}
