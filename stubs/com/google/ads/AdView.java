package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: a grey band that the main
 * layout inflates, and that loads nothing.
 */
public class AdView extends View
{
   public AdView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      setBackgroundColor(Color.GRAY);
   }

   public void loadAd(AdRequest request)
   {
   }
}
