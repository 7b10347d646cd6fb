// Stand-in for AppLovin MAX: the reward of a rewarded ad, as onUserRewarded is given it.
package com.applovin.mediation;

public interface MaxReward {
}
