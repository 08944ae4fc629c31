/*
 * Builds three lookup tables, one each for TimeUnit, CurrencySymbolPosition and DataType, that map
 * an enum constant's ordinal to a small case number starting at 1. Each table is sized to its
 * enum's values() length at class initialisation, so every ordinal has a slot, and any slot not
 * assigned keeps 0, which matches none of the assigned numbers. Each assignment sits in its own
 * try block, so a constant missing from the loaded enum (NoSuchFieldError) leaves only its own
 * slot at 0 while the rest still fill.
 */
package net.sf.mpxj.mspdi;

import net.sf.mpxj.CurrencySymbolPosition;
import net.sf.mpxj.DataType;
import net.sf.mpxj.TimeUnit;

/**
 * Maps enum ordinals to the case indexes used by DatatypeConverter.
 */
class DatatypeConverterSwitchMap
{
   /**
    * Indexed by DataType ordinal; holds 1 to 6 for the six mapped types, otherwise 0.
    */
   static final int[] DATA_TYPE;
   /**
    * Indexed by CurrencySymbolPosition ordinal; holds 1 to 4, otherwise 0.
    */
   static final int[] CURRENCY_SYMBOL_POSITION;
   /**
    * Indexed by TimeUnit ordinal; holds 1 to 14, otherwise 0.
    */
   static final int[] TIME_UNIT = new int[TimeUnit.values().length];

   static
   {
      // Constants missing at runtime are skipped and keep the index 0
      try
      {
         // Case numbers follow the order of these assignments, not the enum's declaration order,
         // so MINUTES gets 1 whatever its ordinal is.
         TIME_UNIT[TimeUnit.MINUTES.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.DAYS.ordinal()] = 2;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.WEEKS.ordinal()] = 3;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.MONTHS.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.YEARS.ordinal()] = 5;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.HOURS.ordinal()] = 6;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // Elapsed units get their own numbers, 7 to 12 and 14, apart from their plain
         // counterparts.
         TIME_UNIT[TimeUnit.ELAPSED_YEARS.ordinal()] = 7;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_MONTHS.ordinal()] = 8;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_WEEKS.ordinal()] = 9;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_DAYS.ordinal()] = 10;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_HOURS.ordinal()] = 11;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_MINUTES.ordinal()] = 12;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.PERCENT.ordinal()] = 13;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TIME_UNIT[TimeUnit.ELAPSED_PERCENT.ordinal()] = 14;
      }
      catch (NoSuchFieldError ex)
      {
      }

      // The blank final array is created here, outside any try, so the compiler sees exactly one
      // definite assignment before elements are written.
      CURRENCY_SYMBOL_POSITION = new int[CurrencySymbolPosition.values().length];
      try
      {
         CURRENCY_SYMBOL_POSITION[CurrencySymbolPosition.BEFORE.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         CURRENCY_SYMBOL_POSITION[CurrencySymbolPosition.AFTER.ordinal()] = 2;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         CURRENCY_SYMBOL_POSITION[CurrencySymbolPosition.BEFORE_WITH_SPACE.ordinal()] = 3;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         CURRENCY_SYMBOL_POSITION[CurrencySymbolPosition.AFTER_WITH_SPACE.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }

      // Same pattern as CURRENCY_SYMBOL_POSITION: allocate once, then fill each slot under its own
      // guard.
      DATA_TYPE = new int[DataType.values().length];
      try
      {
         DATA_TYPE[DataType.STRING.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.DATE.ordinal()] = 2;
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
         DATA_TYPE[DataType.BOOLEAN.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.NUMERIC.ordinal()] = 5;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         DATA_TYPE[DataType.DURATION.ordinal()] = 6;
      }
      catch (NoSuchFieldError ex)
      {
      }
   }
}
