/*
 * Carries the order id, amount and optional user details for payment.
 */
package com.lanrovio.oneapp.activity_billings

class NewPaymentDetailsActivityCanProceedToMOLPayEvent(val orderId:String,val payAmount:String,val name:String?,val email:String?,val callerId:String?):NewPaymentDetailsActivityEvent
