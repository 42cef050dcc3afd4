/*
 * Builds a fixed list of clips for one tab index from 0 to 6, each pairing a title with a raw
 * audio resource, and serves it to ClipAdapter by size and position. The cases are listed out of
 * numeric order, but only the index value matters. An index outside 0..6 matches no case and
 * leaves the board empty.
 */
package zalnolia.code.rap;

import java.util.ArrayList;
import java.util.List;

/**
 * Soundboard
 */
public class Soundboard
{   
   /**
    * Insertion order is the display order, because get(position) maps a grid position straight to
    * a clip.
    */
   protected List<Clip> m_samples = new ArrayList<Clip>();

   public Soundboard (int index)
   {
      switch (index)
      {
         case(0):
            addClip(new Clip("Banane", R.raw.boobabanane));
            addClip(new Clip("Desert Eagle", R.raw.boobadeserteagle));
            addClip(new Clip("Oseille", R.raw.boobafairedeloseille));
            addClip(new Clip("Fourrure", R.raw.boobafourrure));
            addClip(new Clip("Grand Mere", R.raw.boobagrandmere));
            addClip(new Clip("ObiWan", R.raw.boobaobiwan));
            addClip(new Clip("Eau Benite", R.raw.boobapenisaleaubenite));
            addClip(new Clip("Texto", R.raw.boobatexto));
            break;
         case(1):
            addClip( new Clip("Etoo",R.raw.fouineetoo));
            addClip( new Clip("Nasa", R.raw.fouinenasa));
            addClip( new Clip("Proprietaire", R.raw.fouineproprietaire));
            addClip( new Clip("Trappes", R.raw.fouinetrappe));
            break;
         case(4):
            addClip( new Clip("Gillette",R.raw.misteryougillette));
            break;
         case (3):
            addClip( new Clip("Ferrari", R.raw.rohffferrari));
            addClip( new Clip("Accelere", R.raw.rohffjaccelere));
            break;
         case(2):
            addClip( new Clip("Batman", R.raw.morsaybatman));
            break;
         case(5):
            addClip( new Clip("On sait", R.raw.centtreizeonccki));
            break;
         case(6):
            addClip( new Clip("Bella", R.raw.gimsbella));
            addClip( new Clip("Cendrillon", R.raw.gimscendrillo));
            addClip( new Clip("Karl", R.raw.gimskarl));
            break;

      }
   }
   
   /**
    * Returns the live list itself, so changes made by callers affect the board.
    */
   public List<Clip> getClips()
   {
      return m_samples;
   }
   
   public void addClip (Clip clip)
   {
      m_samples.add(clip);
   }
   
   public int getSize()
   {
      return m_samples.size();
   } 
   
   /**
    * Throws IndexOutOfBoundsException for positions outside 0..size-1, which ClipAdapter.getView
    * catches.
    */
   public Clip get (int index)
   {
      return m_samples.get(index);
   }
}
