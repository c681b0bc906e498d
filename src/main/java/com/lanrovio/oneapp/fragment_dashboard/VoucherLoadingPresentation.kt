/*
 * A VoucherPresentation that carries no data, unlike VoucherItemPresentation.
 */
package com.lanrovio.oneapp.fragment_dashboard

class VoucherLoadingPresentation : VoucherPresentation
