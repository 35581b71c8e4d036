package com.syritix.core.dto;

import java.io.Serializable;

/**
 * Base of the list-of-values search DTOs: the column headings, the search field labels, the
 * reference-data domain of each search field ("" for free text), a comment per field and the
 * search values, which the subclasses fill in.
 */
public class LovDto implements Serializable {

	protected String[] arStColHeadings;
	protected String[] arStSrchFldNames;
	protected String[] stDomainIds;
	protected String[] arStFieldComment;
	protected String stFieldVal0;
	protected String stFieldVal1;
	protected String stFieldVal2;
	protected String stFieldVal3;
	protected String stFieldVal4;
}
