package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for ironSource's error, handed to the listener when an interstitial can't be shown.
 */
public class IronSourceError {
}
