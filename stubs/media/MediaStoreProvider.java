/*
 * Every call ignores its uri and uses one in-memory audio table, and update throws, unlike the
 * device's media store, which selects tables by uri and updates rows.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's media store (authority "media"), which the host lacks: one table of
 * audio rows in SQLite, with query, insert and delete. Each host run registers it.
 */
public class MediaStoreProvider extends ContentProvider
{
   private SQLiteDatabase m_db;

   @Override
   public boolean onCreate()
   {
      m_db = SQLiteDatabase.create(null);
      m_db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT, artist TEXT,"
                   + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
   {
      return m_db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
   }

   @Override
   public Uri insert(Uri uri, ContentValues values)
   {
      return ContentUris.withAppendedId(uri, m_db.insertOrThrow("audio", null, values));
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs)
   {
      return m_db.delete("audio", selection, selectionArgs);
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getType(Uri uri)
   {
      return null;
   }
}
