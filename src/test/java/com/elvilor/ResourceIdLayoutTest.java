/*
 * Uses reflection to check that the ID classes R$mipmap, R$raw and R$xml number their public
 * static final int fields in one pattern: 0x7f, then a type byte, then an index that counts up
 * with no gaps in name order. checkLayout gathers the fields, checks their count and each ID, and
 * returns them so the mipmap test can also compare related names.
 */
package com.elvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/** Checks each ID class against the 0x7f, type byte, index layout that its comments document. */
public class ResourceIdLayoutTest {

  /** Reads the class's public static final int fields and checks them; returns them by name. */
  private static Map<String, Integer> checkLayout(Class<?> ids, int typeByte, int count)
      throws IllegalAccessException {
    // TreeMap iterates names in String.compareTo order, and that order sets each field's expected
    // index.
    Map<String, Integer> byName = new TreeMap<>();
    for (Field field : ids.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      if (field.getType() == int.class && Modifier.isPublic(modifiers)
          && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
        byName.put(field.getName(), field.getInt(null));
      }
    }
    assertEquals(ids.getSimpleName() + " entry count", count, byName.size());
    int index = 0;
    for (Map.Entry<String, Integer> entry : byName.entrySet()) {
      // Shifts bind tighter than "|". For example, raw with typeByte 0x10 at index 2 expects
      // 0x7f100002.
      int expected = 0x7f000000 | typeByte << 16 | index++;
      // Comparing hex strings makes a failing assertion show both IDs in hex.
      assertEquals(entry.getKey(), String.format("0x%08x", expected),
          String.format("0x%08x", entry.getValue()));
    }
    return byName;
  }

  @Test
  public void mipmapIdsFollowLayoutAndDocumentedOffsets() throws IllegalAccessException {
    Map<String, Integer> mipmap = checkLayout(R$mipmap.class, 0x0e, 209);
    int pairs = 0;
    for (Map.Entry<String, Integer> entry : mipmap.entrySet()) {
      String name = entry.getKey();
      // Removes "_selected" (9 characters) or "_select" (7). A time name ending in "_select" pairs
      // with the same name ending in "_normal" instead.
      String plain = name.endsWith("_selected") ? name.substring(0, name.length() - 9)
          : name.startsWith("aliyun_svideo_time_") && name.endsWith("_select")
              ? name.substring(0, name.length() - 7) + "_normal" : null;
      if (plain != null) {
        assertTrue(name + " has no " + plain, mipmap.containsKey(plain));
        // Each variant must come exactly one ID after its plain name.
        assertEquals(name, mipmap.get(plain) + 1, (int) entry.getValue());
        pairs++;
      }
    }
    // Expects 14 matched pairs in all.
    assertEquals("selected and time select pairs", 9 + 5, pairs);
    // The IDs of wbcf_reading_num_0000 through _0008 must be consecutive.
    for (int i = 0; i <= 8; i++) {
      assertEquals(R$mipmap.wbcf_reading_num_0000 + i,
          (int) mipmap.get("wbcf_reading_num_000" + i));
    }
  }

  @Test
  public void rawIdsFollowLayout() throws IllegalAccessException {
    checkLayout(R$raw.class, 0x10, 9);
  }

  @Test
  public void xmlIdsFollowLayout() throws IllegalAccessException {
    checkLayout(R$xml.class, 0x14, 16);
  }
}
