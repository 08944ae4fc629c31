/*
 * Spot-checks three maps in DatatypeConverterSwitchMap, indexed by the ordinals of TimeUnit,
 * CurrencySymbolPosition and DataType. Here PERCENTAGE maps to 0, while GroupReader14's map gives
 * it 4, so each map numbers its own cases.
 */
package net.sf.mpxj.mspdi;

import static org.junit.Assert.assertEquals;

import net.sf.mpxj.CurrencySymbolPosition;
import net.sf.mpxj.DataType;
import net.sf.mpxj.TimeUnit;
import org.junit.Test;

public class DatatypeConverterSwitchMapTest
{

   @Test
   public void mapsEnumsToCaseIndexes()
   {
      assertEquals(14, DatatypeConverterSwitchMap.TIME_UNIT[TimeUnit.ELAPSED_PERCENT.ordinal()]);
      assertEquals(4, DatatypeConverterSwitchMap.CURRENCY_SYMBOL_POSITION[CurrencySymbolPosition.AFTER_WITH_SPACE.ordinal()]);
      assertEquals(6, DatatypeConverterSwitchMap.DATA_TYPE[DataType.DURATION.ordinal()]);
      assertEquals(0, DatatypeConverterSwitchMap.DATA_TYPE[DataType.PERCENTAGE.ordinal()]);
   }
}
