/*
 * Shows one tab's clips in a grid and plays them through a single MediaPlayer. onCreate builds a
 * Soundboard from the "tabindex" extra and hands it to a ClipAdapter, whose buttons call play and
 * open the context menu. A long press records the button in m_contextMenuCaller. Choosing
 * notification, ringtone or alarm passes that button's Clip to setRingtone, which copies the audio
 * to storage and makes it the system default for that type.
 */
package zalnolia.code.rap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Soundboard activity
 */
public class GridActivity extends Activity
{
   private GridView m_grid;
   /**
    * The current player; play replaces it, and it is null when MediaPlayer.create could not
    * prepare a clip.
    */
   private MediaPlayer m_player;
   /**
    * The button that was long-pressed last, set in onCreateContextMenu and read by
    * onContextItemSelected to find the Clip that a menu choice applies to.
    */
   private Button m_contextMenuCaller;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.grid);
      
      // An idle player, so the first play has an existing instance to stop and release.
      m_player = new MediaPlayer();
      
      // The index chooses which clip set Soundboard builds; it must be present in the launching
      // intent's extras.
      int tabindex = getIntent().getExtras().getInt("tabindex");
      
      m_grid = findViewById(R.id.grid);
      Soundboard s = new Soundboard (tabindex);
      m_grid.setAdapter(new ClipAdapter(this,s));
   }
   
   @Override
   protected void onPause()
   {
      super.onPause();
      
      // Stops the sound when the activity leaves the foreground; the player is kept here and
      // released by the next play.
      if(m_player != null && m_player.isPlaying())
         m_player.stop();
   }
   /**
    * Stops the current player while it is playing and releases it, then creates a new player for
    * each clip.
    */
   public void play(int resourceId)
   {
         
      if(m_player != null)
      {
         if( m_player.isPlaying())
            m_player.stop();
         m_player.release();
      }
      
      m_player = MediaPlayer.create(this, resourceId);
      // MediaPlayer.create returns null when the resource cannot be prepared, so start, onPause and
      // the next play check for it.
      if(m_player != null)
         m_player.start(); 

   }
   
   @Override
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
   {
      super.onCreateContextMenu(menu, v, menuInfo);
      
      // The exact class comparison means only plain Button views, such as the clip buttons, get
      // the popup menu and become m_contextMenuCaller.
      if(v.getClass() == Button.class)
      {
         m_contextMenuCaller = (Button) v; 
         MenuInflater inflater = getMenuInflater();
         menu.setHeaderTitle("Select Function");
         inflater.inflate(R.menu.popup, menu);
      }
   }
   
   
   @Override
   public boolean onContextItemSelected(MenuItem item) 
   {
      // Items other than the three ringtone choices are passed to the superclass, and its answer
      // is returned; setRingtone reports its own failures through showMessage.
      boolean handled = true;
      
      switch (item.getItemId()) 
      {
         case R.id.menu_notification:
         {
            setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_NOTIFICATION);
            break;
         }
   
         case R.id.menu_ringtone:
         {
            setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_RINGTONE);
            break;
         }
   
         case R.id.menu_alarm:
         {
            setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_ALARM);
            break;
         }
   
         default:
            handled = super.onContextItemSelected(item);    
      }
      
      return handled;
   }
   
   private void showMessage(String message) 
   {
      new AlertDialog.Builder(this).setMessage(message).show();
   }
   
   /**
    * Copies the clip's raw resource to media/audio/ringtones/<title>.mp3 on external storage, then
    * rewrites the file's media store row and sets it as the default for ringtoneType. Returns
    * false after showing a message if either stage throws.
    */
   private boolean setRingtone(Clip clip, int ringtoneType)
   {
      File file = null;
      
      try 
      {
         InputStream is = getBaseContext().getResources().openRawResource(clip.getResourceId());         
         // Path to the Ringtone media file on local storage
         file = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", clip.getTitle()));
   
         File d = file.getParentFile();
         Log.w("dir", d.getAbsolutePath());
         
         // mkdirs creates every missing directory on the path; its result is not checked, so a
         // failure shows up as an exception from FileOutputStream.
         if(!d.exists())
            d.mkdirs();
         
         OutputStream os = new FileOutputStream(file);
         byte[] buffer = new byte[1024];
         // Copies in chunks of 1024 bytes until read returns -1; only the i bytes actually read
         // are written, so a short last chunk is not padded.
         for (int i = is.read(buffer); i != -1; i = is.read(buffer)) 
         {
            os.write(buffer, 0, i);
         }
         is.close();
         os.close();
      } 
      catch (Exception e) 
      {
         Log.w("error", e.getMessage());
         showMessage("Could not write to the memory card!");
         return false;
      }
      
      // Set the ringtone
      Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
      // Reads the flags of any existing row for this exact path, so a type set earlier is kept
      // when the same clip is set for another type.
      String[] projection = { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.IS_NOTIFICATION };
      Cursor c = getContentResolver().query(uri, projection, MediaStore.Audio.Media.DATA + " = ?", new String[] { file.getAbsolutePath() }, null);
      String strRingtone = null;
      String strAlarm = null;
      String strNotifi = null;
      String strMusic = null;
      
      // If several rows match, the values of the last one win; with no match, all four stay null
      // and count as false, since only "1" sets a flag.
      while(c.moveToNext()) 
      {
         strRingtone = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
         strAlarm = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
         strNotifi = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
         strMusic = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
      }
      c.close();
      
      boolean isRingtone = false;
      boolean isAlarm = false;
      boolean notification = false;
      boolean isMusic = false;
      
      if(strRingtone != null && strRingtone.equals("1"))
         isRingtone = true;
      
      if(strAlarm != null && strAlarm.equals("1"))
         isAlarm = true;
      
      if(strNotifi != null && strNotifi.equals("1"))
         notification = true;
      
      if(strMusic != null && strMusic.equals("1"))
         isMusic = true;
      
      // Adds the requested type on top of the existing flags, and an unknown type changes nothing.
      // Example: a row whose IS_RINGTONE is "1", chosen as the alarm, ends with both isRingtone
      // and isAlarm true.
      switch (ringtoneType)
      {
         case RingtoneManager.TYPE_RINGTONE:
            isRingtone = true;
            break;
         case RingtoneManager.TYPE_NOTIFICATION:
            notification = true;
            break;
         case RingtoneManager.TYPE_ALARM:
            isAlarm = true;
            break;
      }
      
      try 
      {
         ContentValues values = new ContentValues();
         values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
         values.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
         values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
         values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
         values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
         values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
         values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
         values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);

         // Insert it into the database
         getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + " = ?", new String[] { file.getAbsolutePath() });
         // The old row for this path is deleted first, so insert creates one fresh row with the
         // merged flags, and its new uri becomes the default for ringtoneType.
         Uri newUri = getContentResolver().insert(uri, values);
         RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
      } 
      catch (Exception e) 
      {
         Log.w("error", e.getMessage());
         showMessage("Unable to set audio");
         return false;
      }
      
      return true;
   }
}
