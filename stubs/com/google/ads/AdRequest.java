package com.google.ads;

/**
 * Stand-in for the ad service's request, which is not rebuilt here. It carries nothing.
 */
public class AdRequest
{
}
