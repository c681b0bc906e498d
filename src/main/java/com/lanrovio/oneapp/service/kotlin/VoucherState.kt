/*
 * Maps the three voucher states to the integer codes 1, 2 and 3.
 */
package com.lanrovio.oneapp.service.kotlin

enum class VoucherState(val code: Int) {
    ACTIVE(1), INACTIVE(2), PAST(3);
}
