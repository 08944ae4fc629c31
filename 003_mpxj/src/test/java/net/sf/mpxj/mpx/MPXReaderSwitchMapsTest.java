/*
 * Checks MPXReaderSwitchMaps, whose arrays are indexed by TaskField or ResourceField ordinal and
 * hold case numbers, with 0 for a field that has none.
 */
package net.sf.mpxj.mpx;

import static org.junit.Assert.assertEquals;

import java.util.BitSet;
import net.sf.mpxj.ResourceField;
import net.sf.mpxj.TaskField;
import org.junit.Test;

public class MPXReaderSwitchMapsTest
{

   @Test
   public void mapsFieldsToCaseIndexes()
   {
      assertEquals(1, MPXReaderSwitchMaps.TASK_FIELDS[TaskField.PREDECESSORS.ordinal()]);
      assertEquals(72, MPXReaderSwitchMaps.TASK_FIELDS[TaskField.HIDE_BAR.ordinal()]);
      assertEquals(90, MPXReaderSwitchMaps.TASK_FIELDS[TaskField.TYPE.ordinal()]);
      assertEquals(0, MPXReaderSwitchMaps.TASK_FIELDS[TaskField.NAME.ordinal()]);
      assertEquals(22, MPXReaderSwitchMaps.RESOURCE_FIELDS[ResourceField.OVERALLOCATED.ordinal()]);
   }

   /**
    * Counting the nonzero entries and also their distinct values proves that no case number
    * repeats. Ninety of each, starting at 1 and first missing 91, means the values are exactly 1
    * through 90.
    */
   @Test
   public void usesEachTaskIndexOnce()
   {
      BitSet seen = new BitSet();
      int mapped = 0;
      for (int index : MPXReaderSwitchMaps.TASK_FIELDS)
      {
         if (index != 0)
         {
            seen.set(index);
            mapped++;
         }
      }
      assertEquals(90, mapped);
      assertEquals(90, seen.cardinality());
      assertEquals(1, seen.nextSetBit(0));
      assertEquals(91, seen.nextClearBit(1));
   }
}
