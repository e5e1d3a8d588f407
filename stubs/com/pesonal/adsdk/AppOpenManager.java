package com.pesonal.adsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's app-open manager (no ad network is reached): it only keeps the names
 * of the screens that must not get an app-open ad.
 */
public class AppOpenManager {
    public static final List<String> activityNames = new ArrayList<>();
}
