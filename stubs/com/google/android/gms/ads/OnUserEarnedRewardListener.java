// Stand-in for the Mobile Ads OnUserEarnedRewardListener (com.google.android.gms:play-services-ads; the served ads-lite 19.0.1 predates it).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
