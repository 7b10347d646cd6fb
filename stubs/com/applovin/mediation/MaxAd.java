// Stand-in for AppLovin MAX: an ad, as its listeners are given it.
package com.applovin.mediation;

public interface MaxAd {
}
