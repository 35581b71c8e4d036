/*
 * Builds the PDF in two stages. First, render fills the English label map and the local-name
 * index. Then it walks each role's presentation roots. In walk, plain rows pile up in a running
 * block; on reaching a table concept, walk flushes that block, gathers the table's axes and rows
 * through collectTable and writes them. renderBlock picks the context columns for a set of rows,
 * splits them into tables of at most five value columns and fills each cell through formatValue,
 * columnHeader and the label helpers. The labels, uidByLocalName and model fields are set at the
 * start of render and read by every later step, so the helpers only work inside a render call.
 */
package com.welrono.xbrl.light;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.tcs.xbrl.org.apache.xerces.impl.xs.traversers.XSDElementTraverser;
import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.RoleTypeModel;
import com.welrono.xbrl.UnitContextPair;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.presentation.PresentationTreeNode;
import com.welrono.xbrl.presentation.render.OfflineRenderer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Writes the instance read by instanceReader as a PDF: one section per presentation role, headed
 * by the role's definition, its concepts in presentation order with their English labels indented
 * by depth, and their values in one column per context (numbers by their decimals, dates, text
 * blocks as plain text). A concept named in presRolesHypercubes
 * for the role starts a table: its axes head the columns (frozen axes are written once above the
 * table, missing members are shown as the axis default), and the concepts under it are the rows.
 * The document is built in memory and written to output at the end; output is always closed.
 */
public class PDFRenderer {
	/**
	 * Table local name -> axis local name -> local name of the member the axis is fixed to.
	 * renderBlock prints these pairs above the table, and columnHeader leaves these axes out of
	 * the column headings.
	 */
	public HashMap<String, HashMap<String, String>> tableAxisFreezedMap;
	/**
	 * Link role -> local names of the concepts that start a table in that role; a null map or a
	 * missing role means the role has no tables.
	 */
	public HashMap<String, ArrayList<String>> presRolesHypercubes;
	/**
	 * Outer key -> table name -> axis name -> default member, where each name may carry a prefix
	 * before a colon. Only defaultMember reads it, matching on the part after the last colon.
	 */
	public HashMap<String, HashMap<String, HashMap<String, String>>> itemAxisDefaultMap;
	public InstanceReader instanceReader;
	public TaxonomyParser taxonomyParser;
	public LinkProcessor linkProcessor;
	/**
	 * Link role -> local names of items. Outside tables, an item missing from this set keeps its
	 * dimensional contexts as columns, while a listed item shows only contexts without a scenario.
	 */
	public HashMap<String, HashSet<String>> roleSimpleItems;
	/**
	 * Receives the finished PDF in a single write; render closes it whether or not rendering
	 * succeeds.
	 */
	public OutputStream output;

	/**
	 * Standard label role, used when a node has no preferred label or its preferred label has no
	 * English text.
	 */
	private static final String LABEL_ROLE = "http://www.xbrl.org/2003/role/label";
	/**
	 * Substitution group that marks an element as an axis in collectTable.
	 */
	private static final QName DIMENSION_ITEM = new QName("http://xbrl.org/2005/xbrldt", "dimensionItem");
	// value columns of one table; more contexts continue in a further table
	private static final int VALUE_COLUMNS = 5;
	/**
	 * TITLE is for the instance URI and HEADING for role definitions. BOLD is for table captions,
	 * column headings and abstract rows; NORMAL is for values and frozen-axis lines.
	 */
	private static final Font TITLE = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14);
	private static final Font HEADING = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 11);
	private static final Font BOLD = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8);
	private static final Font NORMAL = FontFactory.getFont(FontFactory.HELVETICA, 8);

	/**
	 * Set at the start of render from instanceReader and read by every helper, so none of them can
	 * run before render.
	 */
	private LinkBaseModel model;
	// concept UID -> label role -> English label
	private HashMap<String, HashMap<String, String>> labels = new HashMap<String, HashMap<String, String>>();
	/**
	 * Concept local name -> UID, where the first UID seen wins when two concepts share a local
	 * name. It lets labelOfLocalName find labels for the bare names used for axes and members.
	 */
	private HashMap<String, String> uidByLocalName = new HashMap<String, String>();

	/**
	 * One printed line: the presentation node and its indent level.
	 */
	private static class Row {
		PresentationTreeNode node;
		int depth;

		Row(PresentationTreeNode node, int depth) {
			this.node = node;
			this.depth = depth;
		}
	}

	public void render() throws Exception {
		try {
			model = instanceReader.linkBaseModel;
			// Merges every language code starting with "en" (such as en, en-US or en-GB) into one
			// map. Where two codes carry the same role for a concept, the one read later in the
			// map's iteration order wins.
			for (String language : instanceReader.labelProcessor.getFromLabelMap().keySet()) {
				if (language != null && language.toLowerCase().startsWith("en")) {
					HashMap<String, HashMap<String, String>> byUID = instanceReader.labelProcessor.getFromLabelMap().get(language);
					for (String uid : byUID.keySet()) {
						labels.computeIfAbsent(uid, k -> new HashMap<String, String>()).putAll(byUID.get(uid));
					}
				}
			}
			for (String uid : instanceReader.elementDefs.keySet()) {
				uidByLocalName.putIfAbsent(instanceReader.elementDefs.get(uid).qName.getLocalPart(), uid);
			}
			HashMap<String, HashMap<String, PresentationTreeNode>> roleNodes = instanceReader.presentationProcessor.getPtRoleNodes();
			ArrayList<String> roles = new ArrayList<String>(roleNodes.keySet());
			// Roles that OfflineRenderer lists as not to include are dropped before sorting.
			roles.removeAll(OfflineRenderer.getRolesNotToInclude());
			// Sorted by definition text, or by role URI where there is none, so sections run
			// alphabetically by their printed heading.
			roles.sort(Comparator.comparing(this::roleDefinition));

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			// A4 turned to landscape with 30-point margins on each side, leaving room for a label
			// column and up to five value columns.
			Document document = new Document(PageSize.A4.rotate(), 30, 30, 30, 30);
			// The writer must be attached before open so that the document's content reaches the
			// byte buffer.
			PdfWriter.getInstance(document, pdf);
			document.open();
			document.add(new Paragraph(model.getInstanceDoc().getDocumentURI(), TITLE));
			for (String role : roles) {
				Paragraph heading = new Paragraph(roleDefinition(role), HEADING);
				heading.setSpacingBefore(12);
				heading.setSpacingAfter(4);
				document.add(heading);
				// The role's root map keeps its trees in the document order of each root's first
				// arc.
				renderRole(document, role, roleNodes.get(role).values());
			}
			// Closing the document completes the PDF bytes in the buffer; they are copied to
			// output only after this.
			document.close();
			output.write(pdf.toByteArray());
			output.flush();
		} finally {
			output.close();
		}
	}

	private String roleDefinition(String role) {
		RoleTypeModel roleType = model.getRoleURITypesMap().get(role);
		// A role with no role type, or a role type with no definition, is headed by its URI.
		return roleType != null && roleType.getDefinition() != null ? roleType.getDefinition() : role;
	}

	/**
	 * All roots of the role share one block. Rows before a table are flushed by walk, and whatever
	 * remains after the last table, from any root, is written by the final renderBlock.
	 */
	private void renderRole(Document document, String role, Collection<PresentationTreeNode> roots) throws Exception {
		ArrayList<Row> block = new ArrayList<Row>();
		for (PresentationTreeNode root : roots) {
			walk(document, role, root, 0, block);
		}
		renderBlock(document, role, null, null, block);
	}

	// Rows outside tables gather in block; a table node first writes the rows gathered so far.
	private void walk(Document document, String role, PresentationTreeNode node, int depth, ArrayList<Row> block) throws Exception {
		// Tables are matched by the node's local name, so presRolesHypercubes must hold local
		// names, not UIDs.
		String table = localName(node.getUniqueID());
		ArrayList<String> tables = presRolesHypercubes == null ? null : presRolesHypercubes.get(role);
		if (tables != null && tables.contains(table)) {
			renderBlock(document, role, null, null, block);
			// Clearing after the flush lets rows that follow the table start a fresh block.
			block.clear();
			// The table concept itself becomes a bold caption rather than a row.
			document.add(new Paragraph(label(node), BOLD));
			ArrayList<String> axes = new ArrayList<String>();
			ArrayList<Row> rows = new ArrayList<Row>();
			for (PresentationTreeNode child : node.getChildren()) {
				// Children start one level deeper, so row indents continue from the table
				// concept's depth.
				collectTable(child, depth + 1, axes, rows);
			}
			renderBlock(document, role, table, axes, rows);
			// The table's subtree is fully handled here; walk does not descend into it again.
			return;
		}
		block.add(new Row(node, depth));
		for (PresentationTreeNode child : node.getChildren()) {
			walk(document, role, child, depth + 1, block);
		}
	}

	// An axis of the table heads the columns; its domain and members are not rows.
	private void collectTable(PresentationTreeNode node, int depth, ArrayList<String> axes, ArrayList<Row> rows) {
		// A node with no declaration is treated as a row.
		XSElementDecl decl = model.getElemUIDDeclMap().get(node.getUniqueID());
		if (decl != null && XSDElementTraverser.isInSubstitutionGroup(decl, DIMENSION_ITEM)) {
			// Axes are kept by their declared name, which renderBlock compares with each context's
			// dimension keys.
			axes.add(decl.fName);
			// Returning here skips the axis's domain and members below it.
			return;
		}
		rows.add(new Row(node, depth));
		for (PresentationTreeNode child : node.getChildren()) {
			collectTable(child, depth + 1, axes, rows);
		}
	}

	/**
	 * Writes rows with one value column per context of their facts. Outside a table (table null)
	 * an item that no hypercube of the role holds (roleSimpleItems) shows only its facts of
	 * contexts without dimensions; in a table, only the contexts whose axes are all the table's count.
	 */
	private void renderBlock(Document document, String role, String table, List<String> axes, List<Row> rows) throws Exception {
		// An empty block writes nothing, so walk can flush before every table without checking.
		if (rows.isEmpty()) {
			return;
		}
		// Null when roleSimpleItems is unset or lacks the role; then no row outside a table keeps
		// a dimensional context.
		HashSet<String> simpleItems = roleSimpleItems == null ? null : roleSimpleItems.get(role);
		LinkedHashMap<String, ContextModel> contexts = new LinkedHashMap<String, ContextModel>();
		for (Row row : rows) {
			String local = localName(row.node.getUniqueID());
			for (UnitContextPair uc : model.getElementsForXSDElementUniqueID(row.node.getUniqueID()).keySet()) {
				ContextModel context = uc.getContext();
				// Outside a table, a dimensional context is dropped unless simpleItems exists and
				// lacks the item. For example, with simpleItems {A}, item A shows only facts
				// without a scenario, while item B also shows its dimensional facts.
				if (context == null || (table == null && context.viewScenario != null
						&& (simpleItems == null || simpleItems.contains(local)))) {
					continue;
				}
				// a context with an axis the table lacks belongs to another table
				if (table != null && context.viewScenario != null && !(axes.containsAll(context.viewScenario.explicitDimension.keySet())
						&& axes.containsAll(context.viewScenario.typedDimension.keySet()))) {
					continue;
				}
				// A context id reached through several rows or units still gives a single column.
				contexts.put(uc.getContextID(), context);
			}
		}
		// Contexts without a period sort last, and ids break ties so that column order does not
		// depend on map order.
		ArrayList<String> columns = new ArrayList<String>(contexts.keySet());
		// latest period first
		columns.sort(Comparator.comparing((String id) -> contexts.get(id).getPeriod(),
				Comparator.nullsLast(Comparator.<ContextModel.Period>reverseOrder())).thenComparing(id -> id));

		// Frozen axes apply only inside a table, and their lines are written once, before the
		// first chunk.
		HashMap<String, String> frozen = table == null || tableAxisFreezedMap == null ? null : tableAxisFreezedMap.get(table);
		if (frozen != null) {
			for (String axis : frozen.keySet()) {
				document.add(new Paragraph(labelOfLocalName(axis) + ": " + labelOfLocalName(frozen.get(axis)), NORMAL));
			}
		}
		int start = 0;
		// A do-while writes at least one table, so rows appear with their labels even when no
		// column qualifies. For example, 12 columns give chunks 0–5, 5–10 and 10–12: three tables,
		// each repeating every row.
		do {
			List<String> chunk = columns.subList(start, Math.min(start + VALUE_COLUMNS, columns.size()));
			// The label column weighs 3 against 1.4 per value column, so with five values the
			// label takes 3/10 of the width.
			float[] widths = new float[chunk.size() + 1];
			widths[0] = 3;
			for (int i = 1; i < widths.length; i++) {
				widths[i] = 1.4f;
			}
			PdfPTable pdfTable = new PdfPTable(widths);
			pdfTable.setWidthPercentage(100);
			pdfTable.setSpacingBefore(4);
			// The heading row repeats when a table breaks across pages.
			pdfTable.setHeaderRows(1);
			// Empty corner cell above the label column.
			pdfTable.addCell(new PdfPCell(new Phrase("", BOLD)));
			for (String contextID : chunk) {
				pdfTable.addCell(new PdfPCell(new Phrase(columnHeader(contextID, contexts.get(contextID), table, axes, frozen), BOLD)));
			}
			for (Row row : rows) {
				String uid = row.node.getUniqueID();
				ElementDefModel def = instanceReader.elementDefs.get(uid);
				// Abstract concepts are set in bold; a row with no element definition is normal.
				PdfPCell labelCell = new PdfPCell(new Phrase(label(row.node), def != null && def.isAbstract ? BOLD : NORMAL));
				// The indent grows 10 points per level: depth 2 gives 3 + 20 = 23 points.
				labelCell.setPaddingLeft(3 + 10 * row.depth);
				pdfTable.addCell(labelCell);
				HashMap<UnitContextPair, ArrayList<Element>> facts = model.getElementsForXSDElementUniqueID(uid);
				for (String contextID : chunk) {
					String value = "";
					// The first unit/context pair with this context id and a non-empty fact list
					// fills the cell, and only its first fact is shown.
					for (UnitContextPair uc : facts.keySet()) {
						if (contextID.equals(uc.getContextID()) && !facts.get(uc).isEmpty()) {
							value = formatValue(def, facts.get(uc).get(0));
							break;
						}
					}
					pdfTable.addCell(new PdfPCell(new Phrase(value, NORMAL)));
				}
			}
			document.add(pdfTable);
			start += VALUE_COLUMNS;
		} while (start < columns.size());
	}

	/**
	 * Builds a multi-line heading: the period first, then one line per axis member. For example,
	 * an instant of 2024-03-31 plus a table axis that the context lacks but that has a default
	 * gives "As at 31 Mar 2024", then the default's label.
	 */
	private String columnHeader(String contextID, ContextModel context, String table, List<String> axes, HashMap<String, String> frozen) {
		StringBuilder header = new StringBuilder();
		ContextModel.Period period = context.getPeriod();
		if (period == null) {
			// Without a period, the context id is the heading.
			header.append(contextID);
		} else if (period.getInstant() != null) {
			header.append("As at ").append(formatDate(period.getInstant()));
		} else {
			header.append(formatDate(period.getStartDate())).append(" to ").append(formatDate(period.getEndDate()));
		}
		ArrayList<String> axisNames = new ArrayList<String>();
		// Inside a table, every table axis gets a line even where the context lacks it; outside a
		// table, only the context's own axes do.
		if (axes != null) {
			axisNames.addAll(axes);
		} else if (context.viewScenario != null) {
			axisNames.addAll(context.viewScenario.explicitDimension.keySet());
			axisNames.addAll(context.viewScenario.typedDimension.keySet());
		}
		for (String axis : axisNames) {
			if (frozen != null && frozen.containsKey(axis)) {
				// Frozen axes were already printed above the table.
				continue;
			}
			String member = null;
			if (context.viewScenario != null && context.viewScenario.explicitDimension.containsKey(axis)) {
				member = labelOfLocalName(context.viewScenario.explicitDimension.get(axis));
			} else if (context.viewScenario != null && context.viewScenario.typedDimension.containsKey(axis)) {
				// Typed members have no labels, so their values are joined with commas.
				member = String.join(", ", context.viewScenario.typedDimension.get(axis).domainMembers.values());
			} else {
				// An axis the context lacks shows its default member. Outside a table,
				// defaultMember returns null and no line is added.
				String defaultMember = defaultMember(table, axis);
				member = defaultMember == null ? null : labelOfLocalName(defaultMember);
			}
			if (member != null) {
				header.append('\n').append(member);
			}
		}
		return header.toString();
	}

	// the default member of an axis of a table, by local names; the map's keys may carry namespaces
	private String defaultMember(String table, String axis) {
		if (itemAxisDefaultMap == null || table == null) {
			return null;
		}
		// Every outer entry is searched, and the first table and axis whose last parts match win.
		for (HashMap<String, HashMap<String, String>> tableMap : itemAxisDefaultMap.values()) {
			for (String tableKey : tableMap.keySet()) {
				if (!lastPart(tableKey).equals(table)) {
					continue;
				}
				for (String axisKey : tableMap.get(tableKey).keySet()) {
					if (lastPart(axisKey).equals(axis)) {
						// The member is returned by its last part too; for example, "p:M" gives
						// "M".
						return lastPart(tableMap.get(tableKey).get(axisKey));
					}
				}
			}
		}
		return null;
	}

	private static String lastPart(String name) {
		// Keeps everything after the last colon; with no colon, lastIndexOf gives -1 and the whole
		// name is kept.
		return name.substring(name.lastIndexOf(':') + 1);
	}

	private String formatValue(ElementDefModel def, Element fact) {
		// Facts with xsi:nil="true" show as empty cells.
		if ("true".equals(fact.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
			return "";
		}
		String text = fact.getTextContent().trim();
		// A unitRef marks a numeric fact, whose decimals attribute steers rounding.
		if (fact.hasAttribute("unitRef")) {
			return formatNumber(text, fact.getAttribute("decimals"));
		}
		// text blocks (strings holding HTML) as plain text
		if (def != null && def.isOfType("string") && text.indexOf('<') >= 0) {
			// Block tags become spaces so that words from adjacent paragraphs or cells do not run
			// together, and other tags are dropped. &amp; is decoded last, so "&amp;lt;" ends as
			// "&lt;" and not "<".
			return text.replaceAll("(?i)</?(p|br|div|li|tr|td|h\\d)\\b[^>]*>", " ").replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
					.replace("&quot;", "\"").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
		}
		// Date-typed facts are reformatted; for example, "2024-03-31" becomes "31 Mar 2024".
		if (def != null && def.isOfType("date")) {
			return formatDate(text);
		}
		return text;
	}

	// rounded to the fact's decimals; INF or no decimals keeps every reported digit
	private static String formatNumber(String text, String decimals) {
		try {
			BigDecimal value = new BigDecimal(text);
			DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			// For example, "1234567.891" with decimals "2" gives "1,234,567.89". With "-3",
			// setScale rounds to thousands and the result prints as "1,235,000" with no fraction
			// digits.
			if (decimals.matches("-?\\d+")) {
				int d = Integer.parseInt(decimals);
				value = value.setScale(d, RoundingMode.HALF_UP);
				format.setMinimumFractionDigits(Math.max(d, 0));
				format.setMaximumFractionDigits(Math.max(d, 0));
			} else {
				// Non-integer decimals, such as "INF" or an absent attribute read as an empty
				// string, keep the fraction digits; grouping still applies.
				format.setMaximumFractionDigits(340);
			}
			return format.format(value);
		} catch (NumberFormatException e) {
			// Text that is not a number, such as an empty fact, is shown unchanged.
			return text;
		}
	}

	private static String formatDate(String isoDate) {
		if (isoDate == null) {
			return "";
		}
		try {
			// English month abbreviations are used whatever the default locale; text that is not a
			// plain ISO date is returned unchanged.
			return LocalDate.parse(isoDate.trim()).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
		} catch (DateTimeParseException e) {
			return isoDate;
		}
	}

	/**
	 * Looks up the preferred label role of the arc first, then the standard label, both from the
	 * English labels only.
	 */
	private String label(PresentationTreeNode node) {
		HashMap<String, String> byRole = labels.get(node.getUniqueID());
		if (byRole != null) {
			if (node.getPreferredLabel() != null && byRole.containsKey(node.getPreferredLabel())) {
				return byRole.get(node.getPreferredLabel());
			}
			if (byRole.containsKey(LABEL_ROLE)) {
				return byRole.get(LABEL_ROLE);
			}
		}
		// With no English label, the concept's local name is shown.
		return localName(node.getUniqueID());
	}

	private String labelOfLocalName(String localName) {
		String uid = uidByLocalName.get(localName);
		HashMap<String, String> byRole = uid == null ? null : labels.get(uid);
		// Axes, members and frozen values use only the standard label, falling back to the bare
		// local name.
		return byRole != null && byRole.containsKey(LABEL_ROLE) ? byRole.get(LABEL_ROLE) : localName;
	}

	/**
	 * Falls back to the UID itself when there is no element definition.
	 */
	private String localName(String uid) {
		ElementDefModel def = instanceReader.elementDefs.get(uid);
		return def == null ? uid : def.qName.getLocalPart();
	}
}
