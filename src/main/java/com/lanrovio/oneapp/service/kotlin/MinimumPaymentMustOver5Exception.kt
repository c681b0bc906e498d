/*
 * Adds no members to BaseException; its own type lets callers catch this payment-limit case
 * separately.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.base.BaseException

class MinimumPaymentMustOver5Exception : BaseException()
