package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad, handed to each listener callback.
 */
public interface Ad {
}
