package zalnolia.code.rap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Window;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SbtabsTest
{
   /**
    * Expected button labels: row i belongs to tab i, in grid order, and its seven rows match the
    * seven tab names.
    */
   private static final String[][] BUTTONS = {
      { "Banane", "Desert Eagle", "Oseille", "Fourrure", "Grand Mere", "ObiWan", "Eau Benite", "Texto" },
      { "Etoo", "Nasa", "Proprietaire", "Trappes" }, { "Batman" }, { "Ferrari", "Accelere" }, { "Gillette" },
      { "On sait" }, { "Bella", "Cendrillon", "Karl" } };

   private ActivityController<Sbtabs> m_controller;
   private Sbtabs m_tabs;
   private final List<ShadowMediaPlayer> m_players = new ArrayList<ShadowMediaPlayer>();

   @Before
   public void setUp()
   {
      // Registered before the activity is built, so the activity's resolver finds a provider for
      // authority "media" from its first call.
      Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
      // Gives every data source a default MediaInfo, so ShadowMediaPlayer accepts any clip as a
      // source unless addException says otherwise.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
      m_controller = Robolectric.buildActivity(Sbtabs.class).setup();
      m_tabs = m_controller.get();
      // Added after setup, so no player made while the activity starts is counted:
      // m_players.get(0) is the first player a tap creates.
      ShadowMediaPlayer.setCreateListener((player, shadow) -> m_players.add(shadow));
   }

   private GridView grid(int tab)
   {
      // Idling the main looper after the switch runs the work the tab change posted, so the tab's
      // grid has its child views before they are read.
      m_tabs.getTabHost().setCurrentTab(tab);
      shadowOf(Looper.getMainLooper()).idle();
      // Tab index 0 is registered as "tab1", so the id is the index plus one.
      return m_tabs.getLocalActivityManager().getActivity("tab" + (tab + 1)).findViewById(R.id.grid);
   }

   private String[] titles(GridView grid)
   {
      String[] titles = new String[grid.getChildCount()];
      // Reads only the child views the grid currently holds, and fails with a ClassCastException
      // if any child is not a TextView.
      for (int i = 0; i < titles.length; ++i)
         titles[i] = ((TextView) grid.getChildAt(i)).getText().toString();
      return titles;
   }

   @Test
   public void startShowsHeaderBannerSevenTabsAndBoobasButtons()
   {
      String[] names = { "Booba", "La Fouine", "Morsay", "Rohff", "Mister You", "113", "Maitre Gims" };
      TabWidget tabs = m_tabs.getTabHost().getTabWidget();
      assertEquals(names.length, tabs.getTabCount());
      for (int i = 0; i < names.length; ++i)
      {
         assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
         // The shadow records which resource each background was loaded from, so this checks the
         // tab_indicator drawable itself, not just some background.
         assertEquals(R.drawable.tab_indicator, shadowOf(tabs.getChildTabViewAt(i).getBackground()).getCreatedFromResId());
      }
      assertTrue(m_tabs.findViewById(R.id.imageview).isShown() && m_tabs.findViewById(R.id.adView).isShown());
      assertArrayEquals(BUTTONS[0], titles(grid(0)));
   }

   @Test
   public void eachTabShowsItsArtistsButtons()
   {
      for (int tab = 0; tab < BUTTONS.length; ++tab)
         assertArrayEquals(BUTTONS[tab], titles(grid(tab)));
   }

   @Test
   public void unknownTabindexGivesAnEmptyGridAndNoViewPastTheEnd()
   {
      // Tabs run from index 0 to 6, so 7 is one past the last.
      Intent intent = new Intent(m_tabs, GridActivity.class).putExtra("tabindex", 7);
      GridView grid = Robolectric.buildActivity(GridActivity.class, intent).setup().get().findViewById(R.id.grid);
      assertEquals(0, grid.getAdapter().getCount());
      assertNull(grid.getAdapter().getView(0, null, grid));
   }

   @Test
   public void tapPlaysItsClipStopsTheOneBeforeAndPauseStopsIt()
   {
      grid(0).getChildAt(0).performClick();
      grid(0).getChildAt(1).performClick();
      assertEquals(R.raw.boobabanane, m_players.get(0).getSourceResId());
      // END means the first player was released when the second tap started a new clip; pause then
      // moves the remaining one to STOPPED.
      assertEquals(ShadowMediaPlayer.State.END, m_players.get(0).getState());
      assertEquals(R.raw.boobadeserteagle, m_players.get(1).getSourceResId());
      assertEquals(ShadowMediaPlayer.State.STARTED, m_players.get(1).getState());
      m_controller.pause();
      assertEquals(ShadowMediaPlayer.State.STOPPED, m_players.get(1).getState());
   }

   @Test
   public void aFinishedClipIsReleasedAndAClipThatCannotPrepareStopsNothing()
   {
      // Must match the data source that the app sets, or the registered exception never fires.
      String oseille = "android.resource://" + m_tabs.getPackageName() + "/" + R.raw.boobafairedeloseille;
      ShadowMediaPlayer.addException(DataSource.toDataSource(oseille), new IOException("Cannot prepare"));
      grid(0).getChildAt(0).performClick();
      // Two idle seconds let Banane's clip finish playing. Because the Oseille tap fails to
      // prepare and stops nothing, the END asserted next comes from releasing the finished clip.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      grid(0).getChildAt(2).performClick();
      assertEquals(ShadowMediaPlayer.State.END, m_players.get(0).getState());
      m_controller.pause().resume();
      grid(0).getChildAt(1).performClick();
      // Index 2 because the failed Oseille player still took index 1; pause and resume after the
      // failure leave later taps working.
      assertEquals(ShadowMediaPlayer.State.STARTED, m_players.get(2).getState());
   }

   /** Long presses Booba's first button and chooses the item at index in the "Select Function" menu. */
   private void setAs(int index)
   {
      grid(0).getChildAt(0).performLongClick();
      AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Select Function", shadowOf(menu).getTitle());
      // Index 0 sets the ringtone, 1 the notification sound and 2 the alarm, as the tests below
      // use them.
      shadowOf(menu).clickOnItem(index);
   }

   /** The media store's rows, each as its uri and its ringtone, notification and alarm flags. */
   private List<String> rows()
   {
      List<String> rows = new ArrayList<String>();
      // The test uses the same uri both to query and to build each row's uri, so a row's text can
      // be compared with the uri stored in a setting.
      Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile().getAbsolutePath());
      Cursor c = m_tabs.getContentResolver().query(uri, null, null, null, null);
      // The flags are appended to a String, so they read as digits, not a sum: ringtone set alone
      // gives "... 100".
      while (c.moveToNext())
         rows.add(Uri.withAppendedPath(uri, c.getString(c.getColumnIndex("_id")))
                  + " " + c.getInt(c.getColumnIndex("is_ringtone")) + c.getInt(c.getColumnIndex("is_notification"))
                  + c.getInt(c.getColumnIndex("is_alarm")));
      c.close();
      return rows;
   }

   private File ringtoneFile()
   {
      return new File(Environment.getExternalStorageDirectory() + "/media/audio/ringtones/", "Banane.mp3");
   }

   private String setting(String name)
   {
      // Gives null for a setting that was never written.
      return Settings.System.getString(m_tabs.getContentResolver(), name);
   }

   @Test
   public void ringtoneItemCopiesTheClipRegistersItAndSetsTheRingtone() throws Exception
   {
      setAs(0);
      try (InputStream clip = m_tabs.getResources().openRawResource(R.raw.boobabanane))
      {
         assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(ringtoneFile().toPath()));
      }
      // Exactly one row, and its uri is the one stored as the ringtone.
      assertEquals(List.of(setting(Settings.System.RINGTONE) + " 100"), rows());
   }

   @Test
   public void notificationThenRingtoneKeepsBothFlags()
   {
      setAs(1);
      assertEquals(List.of(setting(Settings.System.NOTIFICATION_SOUND) + " 010"), rows());
      setAs(0);
      // Still a single row, now "110": setting the ringtone neither added a second row nor cleared
      // the notification flag.
      assertEquals(List.of(setting(Settings.System.RINGTONE) + " 110"), rows());
   }

   @Test
   public void alarmItemSetsTheAlarmSound()
   {
      setAs(2);
      assertEquals(List.of(setting(Settings.System.ALARM_ALERT) + " 001"), rows());
   }

   @Test
   public void failedCopyOrRegistrationShowsItsMessageAndSetsNothing()
   {
      File target = ringtoneFile();
      // A directory at the file's own path makes the copy fail; deleting it afterwards lets the
      // next copy write the file.
      assertTrue(target.mkdirs());
      setAs(0);
      assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
      assertTrue(target.delete());

      // Replaces the "media" provider with one whose delete throws; its fresh in-memory table
      // starts empty, so the empty list below shows nothing was inserted.
      Robolectric.setupContentProvider(RefusingMediaStore.class, "media");
      setAs(0);
      assertEquals("Unable to set audio", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
      assertNull(setting(Settings.System.RINGTONE));
      assertEquals(List.of(), rows());
   }

   /** A media store that refuses writes, as a device's does without the permission. */
   public static class RefusingMediaStore extends MediaStoreProvider
   {
      @Override
      public int delete(Uri uri, String selection, String[] selectionArgs)
      {
         // Only delete is refused; query and insert are inherited unchanged.
         throw new SecurityException("Writing the media store is not allowed");
      }
   }

   @Test
   public void aboutItemOpensTheCancelableAboutDialog()
   {
      // Runs the About menu item's action directly, without showing the options menu; true means
      // the activity handled it.
      assertTrue(m_tabs.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0));
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals("About", shadowOf(dialog).getTitle());
      assertEquals(m_tabs.getString(R.string.longinfo), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
      assertTrue(shadowOf(dialog).isCancelable());
   }
}
