package com.brabeza.sxls;

import java.util.ArrayList;

/**
 * The predecessors of one task.
 */
public class SXLSRelationList extends ArrayList<SXLSRelation> {
}
