/*
 * Builds one display string from a ProtectionItem's keys that are not hidden, writing each key and
 * its value inside single quotes and joining them with constant separators. The static block fills
 * both separators before getValue can use them. A single buffer is reused across calls.
 */
package com.jp.protection;

import java.util.Iterator;

import com.jp.protection.pub.ProtectionItem;

public class ParameterFormatter extends AbstractFormatter
{
  protected StringBuffer buffer = new StringBuffer();
  private static String[] strings;

  public Object getValue(Object value)
  {
    // Clearing the buffer first keeps text from the previous call out of the result; toString
    // returns a separate copy.
    this.buffer.setLength(0);
    ProtectionItem item = (ProtectionItem)value;
    Iterator keys = item.getKeys().iterator();

    while(keys.hasNext())
    {
      String key = (String)keys.next();
      // A hidden key adds nothing, not even a separator, so the output has no empty entries.
      if (!StringUtil.isHidden(key))
      {
        // The separator goes only between entries, never before the first one.
        if (this.buffer.length() > 0)
        {
          this.buffer.append(strings[0]);
        }

        this.buffer.append("'");
        this.buffer.append(key);
        this.buffer.append(strings[1]);
        this.buffer.append("'");
        // A key without a value still appears, with empty text between its quotes.
        this.buffer.append(item.getValue(key, ""));
        this.buffer.append("'");
      }

      // The loop stops after the current key whenever AbstractFormatter.breakFlag is nonzero.
      if (AbstractFormatter.breakFlag != 0)
      {
        break;
      }
    }

    return this.buffer.toString();
  }

  // Decodes the obfuscated string constants with a repeating five-value XOR key.
  static
  {
    // Both constants are decoded with the same five-key cycle and interned.
    String[] values = new String[2];
    char[] chars = "".toCharArray();
    int index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 62;
        break;
      case 1:
        key = 104;
        break;
      case 2:
        key = 77;
        break;
      case 3:
        key = 60;
        break;
      default:
        key = 107;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    values[0] = new String(chars).intern();

    chars = "".toCharArray();
    index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 62;
        break;
      case 1:
        key = 104;
        break;
      case 2:
        key = 77;
        break;
      case 3:
        key = 60;
        break;
      default:
        key = 107;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    values[1] = new String(chars).intern();
    strings = values;
  }
}
