/*
 * A HashMap whose lookup and removal methods act as plain HashMap calls unless mode is 5. In mode
 * 5, keys or values that are neither null nor a String are reported absent instead of being looked
 * up. put is not overridden, so any key can still be stored in every mode. DashboardItemAdapter
 * builds its tables with modes 0 and 1.
 */
package app.listeners;

import java.util.HashMap;

public final class StringKeyMap
extends HashMap {
   // In mode 5 only String keys (or null) are looked up; other keys are treated as absent.
   public final int mode;

   public StringKeyMap(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public boolean containsKey(Object key) {
      switch(this.mode) {
         case 5:
            return key != null && !(key instanceof String) ? false : super.containsKey((String)key);
         default:
            return super.containsKey(key);
      }
   }

   @Override
   public boolean containsValue(Object value) {
      switch(this.mode) {
         case 5:
            return value != null && !(value instanceof String) ? false : super.containsValue((String)value);
         default:
            return super.containsValue(value);
      }
   }

   @Override
   public Object get(Object key) {
      switch(this.mode) {
         case 5:
            return key != null && !(key instanceof String) ? null : (String)super.get((String)key);
         default:
            return super.get(key);
      }
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      switch(this.mode) {
         case 5:
            // A non-String key returns defaultValue without a lookup.
            return key == null | key instanceof String ? (String)super.getOrDefault((String)key, (String)defaultValue) : defaultValue;
         default:
            return super.getOrDefault(key, defaultValue);
      }
   }

   @Override
   public boolean remove(Object key, Object value) {
      boolean removed;
      switch(this.mode) {
         case 5:
            // In mode 5 the pair is removed only if both key and value are null or a String;
            // otherwise nothing changes and false is returned. A matching pair breaks out of the
            // label and falls through into the default branch.
            label33: {
               if (key == null | key instanceof String) {
                  if (value != null) {
                     if (value instanceof String) {
                        break label33;
                     }
                  } else {
                     break label33;
                  }
               }

               removed = false;
               break;
            }
         default:
            return super.remove(key, value);
      }

      return removed;
   }

   @Override
   public Object remove(Object key) {
      switch(this.mode) {
         case 5:
            if (key == null || key instanceof String) {
               return (String)super.remove((String)key);
            }

            // A non-String key removes nothing.
            return null;
         default:
            return super.remove(key);
      }
   }
}
