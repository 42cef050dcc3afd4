package zalnolia.code.rap;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's set-up, listed in robolectric.properties: empty shadows in place of Robolectric's fake
 * TabActivity, TabHost and TabSpec, so that the framework's own tab code runs, and a sandbox check
 * that lets LocalActivityManager start each tab's GridActivity.
 */
public class HostShadows
{
   @Implements(TabActivity.class)
   public static class TabActivityShadow extends ShadowActivityGroup
   {
   }

   @Implements(TabHost.class)
   public static class TabHostShadow extends ShadowViewGroup
   {
   }

   @Implements(TabHost.TabSpec.class)
   public static class TabSpecShadow
   {
   }

   @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
   public static class SandboxAuthorityShadow
   {
      @Implementation
      public static boolean isSdkSandboxActivityIntent(Context context, Intent intent)
      {
         return false;
      }
   }
}
