/*
 * Spot-checks GroupReader14SwitchMap.DATA_TYPE, which is indexed by DataType ordinal: PERCENTAGE
 * and DATE map to case numbers 4 and 6, and STRING maps to 0.
 */
package net.sf.mpxj.mpp;

import static org.junit.Assert.assertEquals;

import net.sf.mpxj.DataType;
import org.junit.Test;

public class GroupReader14SwitchMapTest
{

   @Test
   public void mapsDataTypesToCaseIndexes()
   {
      assertEquals(4, GroupReader14SwitchMap.DATA_TYPE[DataType.PERCENTAGE.ordinal()]);
      assertEquals(6, GroupReader14SwitchMap.DATA_TYPE[DataType.DATE.ordinal()]);
      assertEquals(0, GroupReader14SwitchMap.DATA_TYPE[DataType.STRING.ordinal()]);
   }
}
