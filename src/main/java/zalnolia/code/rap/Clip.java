/*
 * Holds a display title and a raw audio resource id for one sound; both are set once and only read
 * afterwards.
 */
package zalnolia.code.rap;

/**
 * Sample wrapper
 */
public class Clip
{
   public Clip(String title, int id)
   {
      m_title = title;
      m_resourceId = id;
   }
   
   private String m_title;
   private int m_resourceId;
   
   public int getResourceId()
   {
      return m_resourceId;
   }
   
   public String getTitle()
   {
      return m_title;
   }
}
