/*
 * Common type for each card in the home list.
 */
package com.lanrovio.oneapp.fragment_dashboard

interface HomePresentation{
}
