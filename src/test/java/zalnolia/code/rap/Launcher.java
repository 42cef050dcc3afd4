package zalnolia.code.rap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in the host as a user would open it, with the stand-ins registered, and writes
 * the screen to target/sbtabs.png. The plain test run leaves it out: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h800dp")
public class Launcher
{
   @Test
   public void start() throws Exception
   {
      Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
      View screen = Robolectric.buildActivity(Sbtabs.class).setup().get().getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      File file = new File("target/sbtabs.png");
      try (FileOutputStream out = new FileOutputStream(file))
      {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen written to " + file.getAbsolutePath());
   }
}
