package net.sf.mpxj.mpp;

import net.sf.mpxj.DataType;

/**
 * Maps data type ordinals to the case indexes used by GroupReader14.
 */
class GroupReader14SwitchMap
{
   /**
    * Indexed by DataType ordinal, so reordering the enum keeps the mapping. Each index must match
    * a case in GroupReader14; unset types stay 0, which none of the indexes here use.
    */
   static final int[] DATA_TYPE = new int[DataType.values().length];

   static
   {
      // Constants missing at runtime are skipped and keep the index 0
      try
      {
         DATA_TYPE[DataType.DURATION.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.NUMERIC.ordinal()] = 2;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.CURRENCY.ordinal()] = 3;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.PERCENTAGE.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.BOOLEAN.ordinal()] = 5;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.DATE.ordinal()] = 6;
      }
      catch (NoSuchFieldError ex)
      {
      }
   }
}
