/*
 * Main screen: loads an ad banner, then builds seven tabs that each launch GridActivity with a
 * "tabindex" extra from 0 to 6, which selects that tab's clip set in Soundboard. Once the tabs
 * exist, each tab indicator gets the tab_indicator drawable as its background. The options menu is
 * inflated from cmenu, and its about item opens a cancelable dialog built from the about layout.
 */
package zalnolia.code.rap;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Sbtabs extends TabActivity
{
   /**
    * Resources kept from onCreate, used there to fetch the tab background drawable.
    */
   private Resources res;
   private TabHost m_tabhost;
   private MediaPlayer m_player;
    
   /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.main);
      
       AdView adView = findViewById(R.id.adView);
       adView.loadAd(new AdRequest());
       
       res = getResources();
   
       m_tabhost = getTabHost();
       m_tabhost.setup();
       
       // Each tab's index must match a case in Soundboard's switch; the tag string only names the
       // tab, while the index decides its clips.
       TabHost.TabSpec spec = m_tabhost.newTabSpec("tab1")
                               .setIndicator("Booba")
                               .setContent(new Intent().setClass(this, GridActivity.class)
                                                       .putExtra("tabindex", 0));
       m_tabhost.addTab(spec);
  
       spec = m_tabhost.newTabSpec("tab2")
                       .setIndicator("La Fouine")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 1));
       m_tabhost.addTab(spec);
       
       spec = m_tabhost.newTabSpec("tab3")
                       .setIndicator("Morsay")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 2));
       m_tabhost.addTab(spec);

       spec = m_tabhost.newTabSpec("tab4")
                       .setIndicator("Rohff")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 3));
       m_tabhost.addTab(spec);

       spec = m_tabhost.newTabSpec("tab5")
                       .setIndicator("Mister You")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 4));
       m_tabhost.addTab(spec);
       
       spec = m_tabhost.newTabSpec("tab6")
                       .setIndicator("113")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 5));
       m_tabhost.addTab(spec);
         
       spec = m_tabhost.newTabSpec("tab7")
                       .setIndicator("Maitre Gims")
                       .setContent(new Intent().setClass(this, GridActivity.class)
                                               .putExtra("tabindex", 6));
       m_tabhost.addTab(spec);
       
       // Runs after all addTab calls, so the widget has one child per tab; a tab added later would
       // keep the default background.
       for(int i = 0; i < m_tabhost.getTabWidget().getChildCount(); ++i)
       {
          View tabv = m_tabhost.getTabWidget().getChildAt(i);
          tabv.setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
       }
   }   
   
   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      // Returning true lets the inflated menu be shown.
      this.getMenuInflater().inflate(R.menu.cmenu, menu);
      return true;
   }
   
   
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
     // Only the about item is handled here; other items go to the superclass, and its result is
     // returned.
     boolean handled = true;
     switch(item.getItemId())
     {
        case(R.id.about):
           showAbout();
           break;
        default:
          handled = super.onOptionsItemSelected(item);
     }
     
     return handled;
  }
   
  private void showAbout()
  {
     // A new dialog is built on each menu choice, and setCancelable(true) lets the back key
     // dismiss it.
     final Dialog dialog = new Dialog(this);
     dialog.setContentView(R.layout.about);
     dialog.setTitle(R.string.about);
     dialog.setCancelable(true);
     
     dialog.show();
  }
}
