/*
 * Walks every nested class of R by reflection and checks that each id's runtime type and entry
 * name match the field, then loads the resource in a type-specific way. The fixed count makes any
 * added or removed resource fail the test.
 */
package com.wellara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRResolvesToItsTypeAndNameAndLoads() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Id fields are static ints, so no instance is needed.
        int id = field.getInt(null);
        String name = field.getName();
        String typeName = type.getSimpleName();
        assertEquals(name, typeName, res.getResourceTypeName(id));
        // R turns dots in style names into underscores, so the field Base_Theme matches the entry
        // Base.Theme.
        assertEquals(typeName.equals("style") ? name.replace('_', '.') : name,
            res.getResourceEntryName(id));
        load(typeName, id);
        count++;
      }
    }
    assertEquals(111, count);
  }

  private void load(String type, int id) throws Exception {
    switch (type) {
      case "string" -> assertNotNull(res.getString(id));
      // Every integer resource must equal 8081.
      case "integer" -> assertEquals(8081, res.getInteger(id));
      case "color" -> res.getColor(id, null);
      case "drawable", "mipmap" -> assertNotNull(BitmapFactory.decodeResource(res, id));
      case "raw" -> {
        try (InputStream in = res.openRawResource(id)) {
          // Reading one byte proves the stream opens; its content is not checked.
          in.read();
        }
      }
      case "style" -> {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(id, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        // The fallback 1 is returned only if the style leaves colorPrimary unset.
        assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 1));
        a.recycle();
      }
      default -> throw new AssertionError("unknown resource type " + type);
    }
  }
}
