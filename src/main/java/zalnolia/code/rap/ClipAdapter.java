/*
 * Feeds a grid with one button per clip of a Soundboard, with the count and items read straight
 * from the board. Each button that getView builds carries its Clip as its tag and is registered
 * for the activity's context menu. A tap calls GridActivity.play with the clip's resource id.
 */
package zalnolia.code.rap;

import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Clip adapter
 */
public class ClipAdapter extends BaseAdapter
{
   private GridActivity m_context;
   private Soundboard m_soundboard;
   
   public ClipAdapter(GridActivity context, Soundboard soundBoard)
   {
      m_context = context;
      m_soundboard = soundBoard;
   }
   
   public int getCount()
   {
      return m_soundboard.getSize();
   }

   public Object getItem(int position)
   {
      return m_soundboard.get(position);
   }

   public long getItemId(int position)
   {
      return 0;
   }

   public View getView(int position, View convertView, ViewGroup parent)
   {
      try
      {     
         final Clip c = m_soundboard.get(position);
         if(c != null)
         {
            Button button = new Button(m_context);
            button.setHeight(24);
            button.setText(c.getTitle());

            // Registering the button makes a long press open GridActivity's context menu, which
            // reads the Clip back from this button's tag.
            m_context.registerForContextMenu(button);
   
            button.setTag(c);
            button.getBackground().setColorFilter(new LightingColorFilter(0xFF444444, 0xFF444444));
   
            button.setOnClickListener(new View.OnClickListener()
            {
               public void onClick(View v)
               {
                  m_context.play(c.getResourceId());
               }            
            });
            
            return button;
         }
      }
      catch (IndexOutOfBoundsException e)
      {
         // A position past the end of the board is logged, and the method falls through to return
         // null.
         Log.e(getClass().getCanonicalName(), "No audio at position " + position);
      }
      
      return null;
   }
}
