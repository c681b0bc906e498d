/*
 * Callback that receives the non-null reward whose action text was tapped.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Rewards

interface RewardItemListener {

    fun onSelectReward(rewards: Rewards)

}
