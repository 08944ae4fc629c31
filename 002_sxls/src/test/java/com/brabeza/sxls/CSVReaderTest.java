/*
 * Tests CSVReader.Read on small CSV files written to a temporary folder. It covers how parsed
 * values land in tasks, how rows nest by outline number, the resources and assignments built from
 * the Resources column, how read failures are wrapped in SXLSException, and how CheckPath rejects
 * a file name.
 */
package com.brabeza.sxls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVReaderTest {

    /**
     * Every read failure carries this message, and the specific reason sits in the exception's
     * cause.
     */
    private static final String BAD_FORMAT = "The file could not be opened, or it was not in the proper format.";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lines are joined with "\n" and no trailing newline. The file name is fixed and
     * TemporaryFolder.newFile throws if the file already exists, so each test may call this only
     * once.
     */
    private String write(String... lines) throws IOException {
        File f = tmp.newFile("tasks.csv");
        Files.write(f.toPath(), String.join("\n", lines).getBytes());
        return f.getPath();
    }

    @Test
    public void readsTasksResourcesAndAssignments() throws Exception {
        CSVReader reader = new CSVReader();
        // The blank line and the row whose ID is "x" are both expected to be dropped, leaving
        // three tasks. Cid appears only in the dropped row.
        String path = write(
                "ID,Task Name,Start,Finish,Duration,Resources,% Complete,Outline Number,Predecessors,Milestone,Phase",
                "1,Build,01/05/2026,01/16/2026,10,Ann,50,1,0,false,Alpha",
                "2,Design,01/05/2026,01/09/2026,5,Ann,100,1.1,,true,Alpha",
                "",
                "x,Dropped,01/05/2026,01/05/2026,1,Cid,0,9,,false,Beta",
                "3,Review,01/12/2026,01/12/2026,0,Bob,0,1.2,2,false,Beta");
        SXLSFile file = reader.Read(path);

        assertEquals(3, file.allTasks.size());
        SXLSTask build = file.allTasks.get(0);
        SXLSTask design = file.allTasks.get(1);
        SXLSTask review = file.allTasks.get(2);
        assertEquals(1, build.ID);
        assertEquals("Build", build.name);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").parse("01/05/2026"), build.start);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").parse("01/16/2026"), build.finish);
        assertEquals(10.0, build.duration, 0);
        // A cell of "50" becomes 5000, the percent multiplied by 100.
        assertEquals(5000, build.percentComplete);
        assertFalse(build.getMilestone());
        assertTrue(design.getMilestone());
        assertEquals(3, review.ID);
        assertEquals("1.2", review.outlineNumber);
        // Review's Milestone cell is false, yet its duration of 0 still makes it a milestone.
        assertTrue("duration 0 is a milestone", review.getMilestone());

        // "1.1" and "1.2" both nest under "1" and are kept in file order.
        assertEquals(2, build.childTasks.size());
        assertSame(design, build.childTasks.get(0));
        assertSame(review, build.childTasks.get(1));
        assertTrue(design.childTasks.isEmpty());
        // A Predecessors value of "0" means no predecessors and leaves the field null rather than
        // an empty list.
        assertNull("predecessors 0 means none", build.predecessors);
        assertEquals(1, review.predecessors.size());
        assertEquals(2, review.predecessors.get(0).predecessorID);

        // "Phase" is not a recognised header, so it is given custom text slot 0 and its cells fill
        // customText[0].
        assertEquals("Phase", file.textCol[0]);
        assertEquals("Alpha", build.customText[0]);
        assertEquals("Beta", review.customText[0]);

        // Ann appears on two rows but yields one shared resource. IDs follow first appearance, so
        // Ann is 1 and Bob is 2. There is one assignment per kept row, in row order, so index 1 is
        // Ann on Design.
        assertEquals(2, file.allResources.size());
        SXLSResource ann = file.resourceMap.get("Ann");
        assertEquals(1, ann.id);
        assertEquals(2, file.resourceMap.get("Bob").id);
        assertEquals(3, file.allResourceAssignments.size());
        assertSame(ann, file.allResourceAssignments.get(1).resource);
        assertSame(design, file.allResourceAssignments.get(1).task);
        assertSame(review, file.allResourceAssignments.get(2).task);

        // A second read with the same reader must give the same slot for Phase, so the first
        // read's state must not shift the custom columns.
        SXLSFile again = reader.Read(path);
        assertEquals("Phase", again.textCol[0]);
        assertEquals("Alpha", again.allTasks.get(0).customText[0]);
    }

    @Test
    public void badStartDateNamesItsLine() throws Exception {
        // Row numbers count the header as row 1, so "2,Design,soon", the third line, is reported
        // as row 3.
        String path = write("ID,Task Name,Start", "1,Build,01/05/2026", "2,Design,soon");
        try {
            new CSVReader().Read(path);
            fail();
        } catch (SXLSException e) {
            assertEquals(BAD_FORMAT, e.getMessage());
            assertEquals("The Start Date on row 3 is not valid.", e.getCause().getMessage());
        }
    }

    @Test
    public void missingFileFails() {
        try {
            new CSVReader().Read(new File(tmp.getRoot(), "none.csv").getPath());
            fail();
        } catch (SXLSException e) {
            assertEquals(BAD_FORMAT, e.getMessage());
        }
    }

    @Test
    public void checkPathRejectsDotPercentSegment() throws Exception {
        // An ordinary path passes, while a path with a "...%%%%" segment must throw IOException.
        CSVReader.CheckPath("/data/plans/tasks.csv");
        try {
            CSVReader.CheckPath("/data/...%%%%.csv");
            fail();
        } catch (IOException e) {
            assertEquals("Invalid File Name", e.getMessage());
        }
    }
}
