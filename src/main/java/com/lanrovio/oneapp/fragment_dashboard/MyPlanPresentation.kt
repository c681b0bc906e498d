package com.lanrovio.oneapp.fragment_dashboard

/**
 * Sealed item type for MyPlanAdapter, whose getItemViewType picks a row layout from the subtype.
 */
sealed interface MyPlanPresentation
