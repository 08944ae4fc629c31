/*
 * Builds two static lookup tables that turn a task or resource field enum constant into a small
 * positive integer, read by indexing with the constant's ordinal. The static block fills both
 * tables once, during class initialisation. Task entries get 1 through 90 and resource entries 1
 * through 22, each in listing order. Every other slot keeps the zero that a new int array starts
 * with. Each assignment is guarded on its own, so a constant absent from the enum at run time
 * leaves only its own slot unset. There is no instance state and no method; the two arrays are the
 * whole interface.
 */
package net.sf.mpxj.mpx;

import net.sf.mpxj.ResourceField;
import net.sf.mpxj.TaskField;

/**
 * This class maps task and resource field ordinals onto the case
 * indices used by the selection constructs in the MPX reader.
 * Fields missing from the enumerations at runtime are skipped.
 */
class MPXReaderSwitchMaps
{
   /**
    * This is a blank final, so it must be assigned exactly once, and the static block does that
    * only after the task table is complete. It is indexed by ResourceField ordinal and holds 1 to
    * 22 for the listed constants and 0 for all others.
    */
   static final int[] RESOURCE_FIELDS;
   /**
    * This array is allocated here, ahead of the static block, because static initialisers run in
    * textual order and the block writes into it at once. It is sized from values().length at run
    * time, so every ordinal of the enum as loaded fits. A lookup with a real TaskField ordinal
    * therefore cannot go out of bounds, even if the enum has gained or lost constants.
    */
   static final int[] TASK_FIELDS = new int[TaskField.values().length];

   /**
    * This block runs once, when the class is first initialised. An error other than the caught
    * NoSuchFieldError would escape it as an ExceptionInInitializerError, and later uses of the
    * class would then fail.
    */
   static
   {
      // Each constant gets its own try. The JVM raises NoSuchFieldError when a referenced enum
      // constant does not exist in the TaskField class loaded at run time. A separate try means
      // that error skips just this one entry instead of abandoning every assignment after it, and
      // the empty catch leaves the slot at zero.
      try
      {
         // A lookup with PREDECESSORS.ordinal() yields 1, whatever that ordinal happens to be, so
         // the numbers do not depend on the enum's declaration order. Zero is never assigned,
         // which lets it stand for "no mapping".
         TASK_FIELDS[TaskField.PREDECESSORS.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.UNIQUE_ID_PREDECESSORS.ordinal()] = 2;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // Numbers are given out consecutively in listing order. Inserting a constant mid-list and
         // renumbering after it changes the value every later field yields, so anything comparing
         // against these numbers has to change with them.
         TASK_FIELDS[TaskField.PERCENT_COMPLETE.ordinal()] = 3;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.PERCENT_WORK_COMPLETE.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // Cost-related names take 5 through 17 in this table. The same name can hold different
         // numbers in the two tables: ACTUAL_COST is 5 here but 11 in RESOURCE_FIELDS, because
         // each table keeps its own numbering.
         TASK_FIELDS[TaskField.ACTUAL_COST.ordinal()] = 5;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BASELINE_COST.ordinal()] = 6;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BCWP.ordinal()] = 7;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BCWS.ordinal()] = 8;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.COST.ordinal()] = 9;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.COST1.ordinal()] = 10;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.COST2.ordinal()] = 11;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.COST3.ordinal()] = 12;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.COST_VARIANCE.ordinal()] = 13;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.CV.ordinal()] = 14;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FIXED_COST.ordinal()] = 15;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.REMAINING_COST.ordinal()] = 16;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.SV.ordinal()] = 17;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // Duration and work names follow, running from 18 here through LEVELING_DELAY at 35.
         TASK_FIELDS[TaskField.ACTUAL_DURATION.ordinal()] = 18;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.ACTUAL_WORK.ordinal()] = 19;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BASELINE_DURATION.ordinal()] = 20;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BASELINE_WORK.ordinal()] = 21;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.DURATION.ordinal()] = 22;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.DURATION1.ordinal()] = 23;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.DURATION2.ordinal()] = 24;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.DURATION3.ordinal()] = 25;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.DURATION_VARIANCE.ordinal()] = 26;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH_VARIANCE.ordinal()] = 27;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FREE_SLACK.ordinal()] = 28;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.REMAINING_DURATION.ordinal()] = 29;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.REMAINING_WORK.ordinal()] = 30;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START_VARIANCE.ordinal()] = 31;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.TOTAL_SLACK.ordinal()] = 32;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.WORK.ordinal()] = 33;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.WORK_VARIANCE.ordinal()] = 34;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.LEVELING_DELAY.ordinal()] = 35;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // Date-like names follow, from ACTUAL_FINISH at 36 through STOP at 59.
         TASK_FIELDS[TaskField.ACTUAL_FINISH.ordinal()] = 36;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.ACTUAL_START.ordinal()] = 37;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BASELINE_FINISH.ordinal()] = 38;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.BASELINE_START.ordinal()] = 39;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.CONSTRAINT_DATE.ordinal()] = 40;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.CREATED.ordinal()] = 41;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.EARLY_FINISH.ordinal()] = 42;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.EARLY_START.ordinal()] = 43;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH.ordinal()] = 44;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH1.ordinal()] = 45;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH2.ordinal()] = 46;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH3.ordinal()] = 47;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH4.ordinal()] = 48;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FINISH5.ordinal()] = 49;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.LATE_FINISH.ordinal()] = 50;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.LATE_START.ordinal()] = 51;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.RESUME.ordinal()] = 52;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START.ordinal()] = 53;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START1.ordinal()] = 54;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START2.ordinal()] = 55;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START3.ordinal()] = 56;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START4.ordinal()] = 57;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.START5.ordinal()] = 58;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.STOP.ordinal()] = 59;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // The next run goes from CONFIRMED at 60 to UPDATE_NEEDED at 78, with FLAG1 to FLAG10
         // filling 62 to 71.
         TASK_FIELDS[TaskField.CONFIRMED.ordinal()] = 60;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.CRITICAL.ordinal()] = 61;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG1.ordinal()] = 62;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG2.ordinal()] = 63;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG3.ordinal()] = 64;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG4.ordinal()] = 65;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG5.ordinal()] = 66;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG6.ordinal()] = 67;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG7.ordinal()] = 68;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG8.ordinal()] = 69;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG9.ordinal()] = 70;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.FLAG10.ordinal()] = 71;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.HIDE_BAR.ordinal()] = 72;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.LINKED_FIELDS.ordinal()] = 73;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.MARKED.ordinal()] = 74;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.MILESTONE.ordinal()] = 75;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.ROLLUP.ordinal()] = 76;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.SUMMARY.ordinal()] = 77;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.UPDATE_NEEDED.ordinal()] = 78;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.CONSTRAINT_TYPE.ordinal()] = 79;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.OBJECTS.ordinal()] = 80;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.OUTLINE_LEVEL.ordinal()] = 81;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // ID and UNIQUE_ID take 82 and 83 in this table, while the resource table gives its ID
         // and UNIQUE_ID 2 and 3.
         TASK_FIELDS[TaskField.ID.ordinal()] = 82;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.UNIQUE_ID.ordinal()] = 83;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.NUMBER1.ordinal()] = 84;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.NUMBER2.ordinal()] = 85;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.NUMBER3.ordinal()] = 86;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.NUMBER4.ordinal()] = 87;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.NUMBER5.ordinal()] = 88;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         TASK_FIELDS[TaskField.PRIORITY.ordinal()] = 89;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // TYPE receives 90, the highest task number. Values must stay distinct and non-zero: two
         // fields sharing a number could not be told apart by a lookup, and a zero would look
         // unmapped.
         TASK_FIELDS[TaskField.TYPE.ordinal()] = 90;
      }
      catch (NoSuchFieldError ex)
      {
      }

      // This is assigned only after all task entries are set. Calling ResourceField.values() here
      // initialises that enum if nothing has done so yet, and the array length again matches the
      // enum as loaded.
      RESOURCE_FIELDS = new int[ResourceField.values().length];
      // The resource table uses the same per-entry guard as the task table. A ResourceField
      // constant missing at run time raises NoSuchFieldError, and only its slot stays zero.
      try
      {
         // Numbering restarts at 1 for resources. OBJECTS is 1 here but 80 in TASK_FIELDS, so a
         // value means something only together with the table it came from.
         RESOURCE_FIELDS[ResourceField.OBJECTS.ordinal()] = 1;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.ID.ordinal()] = 2;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.UNIQUE_ID.ordinal()] = 3;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.MAX_UNITS.ordinal()] = 4;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // PERCENT_WORK_COMPLETE yields 5 here and 4 in the task table, another case where a
         // shared name does not share a number.
         RESOURCE_FIELDS[ResourceField.PERCENT_WORK_COMPLETE.ordinal()] = 5;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.PEAK.ordinal()] = 6;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.COST.ordinal()] = 7;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.COST_PER_USE.ordinal()] = 8;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.COST_VARIANCE.ordinal()] = 9;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.BASELINE_COST.ordinal()] = 10;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.ACTUAL_COST.ordinal()] = 11;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.REMAINING_COST.ordinal()] = 12;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.OVERTIME_RATE.ordinal()] = 13;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.STANDARD_RATE.ordinal()] = 14;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.REMAINING_WORK.ordinal()] = 15;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.OVERTIME_WORK.ordinal()] = 16;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.BASELINE_WORK.ordinal()] = 17;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.ACTUAL_WORK.ordinal()] = 18;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.WORK.ordinal()] = 19;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.WORK_VARIANCE.ordinal()] = 20;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         RESOURCE_FIELDS[ResourceField.ACCRUE_AT.ordinal()] = 21;
      }
      catch (NoSuchFieldError ex)
      {
      }
      try
      {
         // OVERALLOCATED receives 22, the highest resource number, so any resource lookup yields a
         // value from 0 to 22.
         RESOURCE_FIELDS[ResourceField.OVERALLOCATED.ordinal()] = 22;
      }
      catch (NoSuchFieldError ex)
      {
      }
   }
}
