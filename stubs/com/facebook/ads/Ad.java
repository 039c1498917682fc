package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad interface.
 */
public interface Ad {
}
