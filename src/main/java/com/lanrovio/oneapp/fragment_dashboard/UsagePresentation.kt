/*
 * Wraps the product usage list as one MyPlanPresentation.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.ProductUsage

class UsagePresentation(
        val list: List<ProductUsage>
) : MyPlanPresentation
