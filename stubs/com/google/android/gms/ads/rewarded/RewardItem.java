// Stand-in for the ads SDK's reward item: the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
