/*
 * Collection view over a backing map whose behaviour switches on mode: mode 0, built from an
 * ErrorEvent, acts as a view of its entries, and mode 1, built from a plain map, acts as a view of
 * its keys. Each operation branches on mode and works on the backing map, so changes made through
 * the view write through to it. Removing a key in either mode also clears the Collection stored as
 * its value. Behaviour not overridden for a mode comes from MapViewBase.
 */
package app.codec;

import app.cache.CollectionUtils;
import app.compose.util.ComposeHelpers;
import app.errors.ErrorReporter;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewCollection extends MapViewBase {
   public final Map source;
   public final int mode;

   /**
    * Mode 0: the ErrorEvent is itself the source; size and contains read its inner map field, and
    * remove goes through its owner's store.
    */
   public MapViewCollection(ErrorEvent event) {
      super((byte)0);
      this.mode = 0;
      this.source = event;
   }

   /**
    * Mode 1: the map's keys form the view, and remove treats each mapped value as a Collection.
    */
   public MapViewCollection(MagazineComposables owner, Map map) {
      super((byte)0);
      this.mode = 1;
      this.source = (Map)map;
   }

   @Override
   public final void clear() {
      // Mode 0 clears the event directly; mode 1 removes entries one at a time through the wrapper
      // returned by iterator().
      switch(this.mode) {
      case 0:
         ((ErrorEvent)this.source).clear();
         break;
      default:
         Iterator iterator = this.iterator();

         while(true) {
            i2_2 entries = (i2_2)iterator;
            if (!entries.hasNext()) {
               break;
            }

            entries.next();
            entries.remove();
         }
      }

   }

   @Override
   public final boolean contains(Object element) {
      boolean result;
      switch(this.mode) {
      case 0:
         Collection entries = ((ErrorEvent)this.source).map.entrySet();
         result = false;

         // Lookup can throw for null or wrongly typed elements; those cases count as not contained
         // rather than propagating.
         try {
            result = entries.contains(element);
         } catch (ClassCastException | NullPointerException e) {
         }
         break;
      default:
         result = this.source.containsKey(element);
      }

      return result;
   }

   @Override
   public boolean containsAll(Collection collection) {
      boolean result;
      switch(this.mode) {
      // Mode 1 checks the whole collection against the key set in one call; mode 0 uses the base
      // implementation.
      case 1:
         if (!this.source.keySet().containsAll(collection)) {
            result = false;
         } else {
            result = true;
         }
         break;
      default:
         result = super.containsAll(collection);
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      switch(this.mode) {
      case 1:
         // Mode 1 equality is by identity or by key set, and hashCode below uses the same key set,
         // so equal views hash alike.
         if (this != other && !this.source.keySet().equals(other)) {
            result = false;
         } else {
            result = true;
         }
         break;
      default:
         result = super.equals(other);
      }

      return result;
   }

   @Override
   public int hashCode() {
      int result;
      switch(this.mode) {
      case 1:
         result = this.source.keySet().hashCode();
         break;
      default:
         result = super.hashCode();
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      boolean result;
      switch(this.mode) {
      case 0:
         result = ((ErrorEvent)this.source).isEmpty();
         break;
      default:
         result = this.source.isEmpty();
      }

      return result;
   }

   /**
    * Mode 0 iterates the event through a TextFieldUpdateScope; mode 1 wraps the map's entry
    * iterator together with this view in an i2_2.
    */
   @Override
   public final Iterator iterator() {
      Iterator result;
      switch(this.mode) {
      case 0:
         result = new TextFieldUpdateScope((ErrorEvent)this.source);
         break;
      default:
         result = new i2_2(this, this.source.entrySet().iterator());
      }

      return result;
   }

   @Override
   public final boolean remove(Object element) {
      boolean result;
      Collection values;
      switch(this.mode) {
      case 0:
         // A null, missing or wrongly typed element fails contains and returns false before the
         // Map.Entry cast; a store removal that throws is treated as returning null.
         if (!this.contains(element)) {
            result = false;
         } else {
            Map.Entry entry = (Map.Entry)element;
            Objects.requireNonNull(entry);
            ErrorEvent event = (ErrorEvent)this.source;
            Object key = entry.getKey();
            BalanceLayoutKt store = ((MagazineComposables)event.owner).store;
            Object removed;

            try {
               removed = store.remove(key);
            } catch (NullPointerException e) {
               removed = null;
            } catch (ClassCastException e) {
               removed = null;
            }

            values = (Collection)removed;
            // The removed value collection is cleared too; mode 0 returns true once contains
            // succeeded, even when the store held nothing for the key.
            if (values != null) {
               values.size();
               values.clear();
            }

            result = true;
         }
         break;
      default:
         // Mode 1 reports a change only if the removed collection had elements, so an absent key
         // or one mapped to an empty collection gives false.
         values = (Collection)this.source.remove(element);
         int count;
         if (values != null) {
            count = values.size();
            values.clear();
         } else {
            count = 0;
         }

         if (count > 0) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public boolean removeAll(Collection collection) {
      boolean changed;
      switch(this.mode) {
      case 0:
         // The shared removeAll helper is tried first; if it throws UnsupportedOperationException,
         // elements are removed one by one and the results ORed, so any single removal makes the
         // result true.
         try {
            Objects.requireNonNull(collection);
            changed = CollectionUtils.removeAllImpl(this, collection);
         } catch (UnsupportedOperationException e) {
            Iterator iterator = collection.iterator();

            for(changed = false; iterator.hasNext(); changed |= this.remove(iterator.next())) {
            }
         }
         break;
      default:
         changed = super.removeAll(collection);
      }

      return changed;
   }

   @Override
   public boolean retainAll(Collection collection) {
      boolean result;
      switch(this.mode) {
      case 0:
         boolean changed;
         try {
            Objects.requireNonNull(collection);
            changed = super.retainAll(collection);
         } catch (UnsupportedOperationException e) {
            // Sizing follows the expected-size rule: below 3 add one, below 2^30 divide by the
            // 0.75 load factor and round up, otherwise Integer.MAX_VALUE; for 4 elements, 4 / 0.75
            // = 5.33 rounds up to 6, and a negative size is reported and returns false.
            int capacity = collection.size();
            if (capacity < 3) {
               if (capacity < 0) {
                  ErrorReporter.report(ComposeHelpers.concatIntSuffix(capacity, "expectedSize cannot be negative but was: "));
                  return false;
               }

               ++capacity;
            } else if (capacity < 1073741824) {
               capacity = (int)Math.ceil((double)capacity / 0.75D);
            } else {
               capacity = Integer.MAX_VALUE;
            }

            HashSet keys = new HashSet(capacity);
            Iterator iterator = collection.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  Object element = iterator.next();
                  // Only elements that are present entries contribute their key; retention is then
                  // applied by key to a fresh view obtained from the owner.
                  if (!this.contains(element) || !(element instanceof Map.Entry)) {
                     continue;
                  }

                  keys.add(((Map.Entry)element).getKey());
                  continue;
               }

               MapViewBase view = (MapViewBase)((MagazineComposables)((ErrorEvent)this.source).owner).createView();
               changed = view.retainAll(keys);
               break;
            }
         }

         result = changed;
         break;
      default:
         result = super.retainAll(collection);
      }

      return result;
   }

   @Override
   public final int size() {
      int result;
      switch(this.mode) {
      case 0:
         // Mode 0 counts the event's inner map, mode 1 the source map.
         result = ((ErrorEvent)this.source).map.size();
         break;
      default:
         result = this.source.size();
      }

      return result;
   }
}
