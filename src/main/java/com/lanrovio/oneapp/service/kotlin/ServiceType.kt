/*
 * The enum constants are named in lowercase, so valueOf("service_redcash") matches that exact
 * string, while "SERVICE_REDCASH" throws IllegalArgumentException.
 */
package com.lanrovio.oneapp.service.kotlin

enum class ServiceType {
    service_myplan,
    service_redcash,
    service_rewards,
    service_redcard,
    service_redcare,
    service_redagent,
    service_redmall,
    service_redferral,
    service_redwill,
    service_travel_data_sim,
    service_dataroam,
    service_doctor2u,
    service_wetix,
    service_automotive,
    service_virtual_creditcard,
    service_more,
    service_screen_crack
}
