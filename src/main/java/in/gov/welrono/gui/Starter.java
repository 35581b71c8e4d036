/*
 * Runs the desktop tool. main loads the properties, builds and shows the window on the event
 * thread, and checks the tool version on a separate thread. Each button starts a worker thread
 * that calls validate, savePdf or prescrutiny, then posts the resulting text back to the event
 * thread; the buttons stay disabled meanwhile. validate resets the shared state, loads the
 * instance through a LinkBaseModel with its four processors, derives the static maps and runs
 * BusinessValidator. Only a run that gets through every step sets validatedInstance. savePdf and
 * prescrutiny need that field and the maps and taxonomy of the same run.
 */
package in.gov.welrono.gui;

import com.syritix.prescrutiny.PrescrutinyServiceCARV2;
import com.syritix.prescrutiny.XBRLCARResponseProcessor;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.calculation.CalculationLinkSpecificProcessor;
import com.welrono.xbrl.calculation.SummationArcRoleHandler;
import com.welrono.xbrl.dimension.DefinitionLinkSpecificProcessor;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import com.welrono.xbrl.presentation.LabelLinkSpecificProcessor;
import com.welrono.xbrl.presentation.PresentationLinkSpecificProcessor;
import com.welrono.xbrl.presentation.PresentationTreeNode;

import in.gov.welrono.business.BaseBusinessObjectForPrescrutinyDto;
import in.gov.welrono.business.BusinessValidator;
import in.gov.welrono.business.Prescrutiny;
import in.gov.welrono.resources.ToolConstants;
import in.gov.welrono.resources.XBRLToolProperties;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The tool's window and its start. The static members hold the model and processors of the last
 * validation; the business rules read them. The static initialiser creates no window: main does,
 * after the properties are loaded.
 */
public class Starter extends JFrame implements WindowListener {

	private static final long serialVersionUID = 1L;

	public enum ComplianceOrCostAuditReport {
		COST_AUDIT_REPORT, COMPLIANCE_REPORT
	}

	/**
	 * The combo box offers these in this order, and validate receives the chosen one as its
	 * taxonomy code.
	 */
	public static final String[] TAXONOMIES = { "CAR2012", "COM2012", "CAR2015", "CAR2019" };

	/**
	 * Set at the start of validate, before loading, so it holds the requested taxonomy even when
	 * loading fails; savePdf and prescrutiny pass it on.
	 */
	public static String selectedTaxonomy;
	/**
	 * validate first sets this to null, then to a fresh LinkBaseModel. It stays null if preparing
	 * the parser throws, and then no model errors are added to the messages.
	 */
	public static LinkBaseModel model;
	public static CalculationLinkSpecificProcessor calculationProcessor;
	/**
	 * validate sets this back to null at the start of each run.
	 */
	public static ComplianceOrCostAuditReport complianceOrCostAuditReport;
	// item -> table -> axis -> default member
	public static HashMap<String, HashMap<String, HashMap<String, String>>> itemAxisDefaultMap = new HashMap<String, HashMap<String, HashMap<String, String>>>();
	// presentation role -> local names of the items no hypercube of that role holds
	public static HashMap<String, HashSet<String>> roleSimpleItems = new HashMap<String, HashSet<String>>();
	// role -> hypercube local names
	public static HashMap<String, ArrayList<String>> presRolesHypercubes = new HashMap<String, ArrayList<String>>();
	// role -> hypercube -> local names of its primary items
	public static HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = new HashMap<String, HashMap<HyperCube, HashSet<String>>>();

	private static DefinitionLinkSpecificProcessor defProcessor;
	private static PresentationLinkSpecificProcessor presentationProcessor;
	/**
	 * Assigned in the constructor. The version-check thread in main reaches messageArea through
	 * it, so it must not be read before the window is built.
	 */
	private static Starter frame;

	/**
	 * validate sets this back to true at the start of each run.
	 */
	public boolean correctTaxonomySelected = true;

	private final JComboBox<String> taxonomyChoice = new JComboBox<String>(TAXONOMIES);
	private final JTextField instanceField = new JTextField(40);
	private final JButton validateButton = new JButton("Validate");
	private final JButton savePdfButton = new JButton("Save PDF");
	private final JButton prescrutinyButton = new JButton("Pre-scrutiny");
	private final JProgressBar progressBar = new JProgressBar(0, 100);
	private final JTextArea messageArea = new JTextArea(20, 80);
	// The instance of the last validation; Save PDF and Pre-scrutiny work on it.
	private File validatedInstance;

	public static Starter getFrame() {
		return frame;
	}

	public static DefinitionLinkSpecificProcessor getDefProcessor() {
		return defProcessor;
	}

	public static PresentationLinkSpecificProcessor getPresentationProcessor() {
		return presentationProcessor;
	}

	/**
	 * Builds the window (not yet shown) and makes it the one getFrame returns. The properties
	 * must be loaded before, since the title and labels come from ToolConstants.
	 */
	public Starter() {
		super(ToolConstants.ToolVersionDisplay);
		// Assigned before any component is built, so getFrame already returns this window while
		// the constructor runs.
		frame = this;
		// Disposing on close raises windowClosed, where the process exits.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(this);

		JPanel content = new JPanel(new BorderLayout());
		// getResource gives null when the image is not on the class path; the banner is then left
		// out instead of failing.
		URL background = Starter.class.getResource(ToolConstants.BACKGROUND);
		if (background != null) {
			content.add(new JLabel(new ImageIcon(background)), BorderLayout.NORTH);
		}

		JPanel controls = new JPanel(new BorderLayout());
		JPanel choosers = new JPanel(new FlowLayout(FlowLayout.LEFT));
		choosers.add(new JLabel("Taxonomy:"));
		choosers.add(taxonomyChoice);
		choosers.add(new JLabel("Instance document:"));
		choosers.add(instanceField);
		JButton browseButton = new JButton("Browse");
		choosers.add(browseButton);
		controls.add(choosers, BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(validateButton);
		buttons.add(savePdfButton);
		buttons.add(prescrutinyButton);
		progressBar.setStringPainted(true);
		buttons.add(progressBar);
		controls.add(buttons, BorderLayout.CENTER);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		controls.add(new JScrollPane(messageArea), BorderLayout.SOUTH);
		content.add(controls, BorderLayout.CENTER);
		content.add(new JLabel(ToolConstants.ToolOwnedBy), BorderLayout.SOUTH);
		setContentPane(content);
		// pack sizes the window first, because setLocationRelativeTo centres it using its current
		// size.
		pack();
		setLocationRelativeTo(null);

		browseButton.addActionListener(e -> {
			// Starts in the working directory and shows only .xml files. An approved choice
			// replaces the text field with the absolute path.
			JFileChooser chooser = new JFileChooser(new File("."));
			chooser.setFileFilter(new FileNameExtensionFilter("XBRL instance (*.xml)", "xml"));
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				instanceField.setText(chooser.getSelectedFile().getAbsolutePath());
			}
		});
		validateButton.addActionListener(e -> startValidation());
		savePdfButton.addActionListener(e -> startPdfSave());
		prescrutinyButton.addActionListener(e -> startPrescrutiny());
	}

	/**
	 * All three action buttons are switched together, so a second job cannot be started from them
	 * while a worker uses the shared statics. Browse and the taxonomy choice stay enabled.
	 */
	private void setBusy(boolean busy) {
		validateButton.setEnabled(!busy);
		savePdfButton.setEnabled(!busy);
		prescrutinyButton.setEnabled(!busy);
	}

	private void startValidation() {
		// Both inputs are read on the event thread before the worker starts, so later edits do not
		// affect the running validation.
		final String taxonomy = (String) taxonomyChoice.getSelectedItem();
		final File instance = new File(instanceField.getText().trim());
		// isFile is false for an empty path, a directory or a missing file; in that case the
		// buttons are never disabled.
		if (!instance.isFile()) {
			messageArea.setText("Choose an instance document first.");
			return;
		}
		setBusy(true);
		messageArea.setText("Validating " + instance.getName() + " against " + taxonomy + " ...");
		// Runs off the event thread so the window keeps repainting; validate posts its own
		// progress through invokeLater.
		new Thread(() -> {
			String text;
			try {
				List<String> messages = validate(taxonomy, instance);
				// Each message loses its trailing whitespace, and the messages are joined with
				// newlines. For example, ["a  ", "b\n"] is shown as "a\nb".
				text = messages.isEmpty() ? "The instance document has no errors."
						: messages.stream().map(String::stripTrailing).collect(Collectors.joining("\n"));
			} catch (RuntimeException ex) {
				ex.printStackTrace();
				text = "Validation failed: " + ex;
			}
			final String shown = text;
			// Swing components are changed only on the event thread. Moving the caret to 0 scrolls
			// back to the first message.
			SwingUtilities.invokeLater(() -> {
				messageArea.setText(shown);
				messageArea.setCaretPosition(0);
				setBusy(false);
			});
		}, "validation").start();
	}

	private void startPdfSave() {
		if (validatedInstance == null) {
			messageArea.setText("Validate an instance document before saving it as PDF.");
			return;
		}
		JFileChooser chooser = new JFileChooser(validatedInstance.getParentFile());
		// Suggests the instance name with a trailing ".xml" replaced by ".pdf". For example,
		// report.xml becomes report.pdf, but report.XML becomes report.XML.pdf, because the match
		// is case-sensitive.
		chooser.setSelectedFile(new File(validatedInstance.getParentFile(), validatedInstance.getName().replaceAll("\\.xml$", "") + ".pdf"));
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		final File pdf = chooser.getSelectedFile();
		setBusy(true);
		new Thread(() -> {
			String text;
			try {
				savePdf(pdf);
				text = "PDF saved to " + pdf.getAbsolutePath();
			} catch (Exception ex) {
				ex.printStackTrace();
				text = "The PDF could not be saved: " + ex.getMessage();
			}
			final String shown = text;
			SwingUtilities.invokeLater(() -> {
				messageArea.setText(shown);
				setBusy(false);
			});
		}, "pdf").start();
	}

	private void startPrescrutiny() {
		if (validatedInstance == null) {
			messageArea.setText("Validate an instance document before pre-scrutiny.");
			return;
		}
		setBusy(true);
		messageArea.setText("Sending " + validatedInstance.getName() + " to pre-scrutiny ...");
		// Hashing and the service call block, so they run on a worker thread.
		new Thread(() -> {
			String text;
			try {
				text = prescrutiny();
			} catch (Exception ex) {
				ex.printStackTrace();
				text = "Pre-scrutiny failed: " + ex;
			}
			final String shown = text;
			SwingUtilities.invokeLater(() -> {
				messageArea.setText(shown);
				messageArea.setCaretPosition(0);
				setBusy(false);
			});
		}, "prescrutiny").start();
	}

	/**
	 * Sends the last validated instance to the pre-scrutiny service and returns its answer in
	 * words: the errors it found and whether submission is restricted, or that the service was not
	 * reached. Runs on the caller's thread.
	 */
	public String prescrutiny() throws IOException, NoSuchAlgorithmException {
		// Guards direct callers, since the button path has already checked this field.
		if (validatedInstance == null) {
			throw new IllegalStateException("no validated instance document");
		}
		StringBuilder hash = new StringBuilder();
		// Reads the whole file into memory and hex-encodes its SHA-256 digest with two lowercase
		// digits per byte, giving 64 characters. "%02x" keeps the leading zero, so byte 0x0a
		// becomes "0a".
		for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(validatedInstance.toPath()))) {
			hash.append(String.format("%02x", b));
		}
		// The static field and the DTO get the same taxonomy code: the one from the last validate
		// call.
		Prescrutiny.typeOfTaxonomy = selectedTaxonomy;
		// The DTO copies facts and contexts from BusinessValidator's current base object. That
		// object reflects the last run because validate clears it before loading.
		new PrescrutinyServiceCARV2().serviceXBRLTool(new BaseBusinessObjectForPrescrutinyDto(BusinessValidator.getBaseObject(),
				hash.toString(), ToolConstants.ToolVersion, selectedTaxonomy));
		// When procError is set, the method returns early and the error list and evFlag are not
		// read.
		if (XBRLCARResponseProcessor.procError) {
			return "The pre-scrutiny service was not reached or its reply could not be read. Try again later.";
		}
		// Each error is appended with its toString, one per line after the count line.
		List<Object> errors = XBRLCARResponseProcessor.getErrorList();
		StringBuilder text = new StringBuilder(errors.isEmpty() ? "Pre-scrutiny found no errors."
				: "Pre-scrutiny found " + errors.size() + " error(s):");
		for (Object error : errors) {
			text.append("\n").append(error);
		}
		// 0 and 1 are the only values with a definite answer; any other value takes the default
		// branch.
		switch (XBRLCARResponseProcessor.evFlag) {
		case 0:
			text.append("\nSubmission is restricted: correct the errors before filing.");
			break;
		case 1:
			text.append("\nSubmission is not restricted.");
			break;
		default:
			text.append("\nThe service did not say whether submission is restricted.");
		}
		return text.toString();
	}

	/**
	 * The start-up version check: asks the gateway for the current tool version and says whether
	 * this one is current, or that the check could not be made.
	 */
	public static String checkToolVersion() {
		// trim turns a reply of only whitespace into the empty, not-reached case. The comparison
		// with ToolVersion is exact and case-sensitive.
		String current = XBRLCARResponseProcessor.callToolVersion().trim();
		if (current.isEmpty()) {
			return "The tool version could not be checked: the version service was not reached.";
		}
		if (current.equals(ToolConstants.ToolVersion)) {
			return "This is the current version of the tool (" + current + ").";
		}
		return "A newer version of the tool (" + current + ") is available; this is version " + ToolConstants.ToolVersion
				+ ".";
	}

	/**
	 * Validates the instance against the taxonomy (CAR2012, COM2012, CAR2015 or CAR2019): loads it
	 * with the definition, presentation, label and calculation processors, builds the business
	 * model and runs the business rules. Returns every message, in the order reported; an empty
	 * list means no error. Runs on the caller's thread.
	 */
	public List<String> validate(String taxonomy, File instance) {
		// Posts 0 before any work; updateProgress can be called from this worker thread.
		updateProgress(0);
		selectedTaxonomy = taxonomy;
		// The PDF processor keeps its own copy of the taxonomy code, set here next to
		// selectedTaxonomy.
		XBRLProcessorForPDF.selectedTaxonomyLight = taxonomy;
		complianceOrCostAuditReport = null;
		correctTaxonomySelected = true;
		// Clearing the validator, validatedInstance and model before loading means a failed run
		// leaves nothing from an earlier run for Save PDF or Pre-scrutiny.
		BusinessValidator.clear();
		validatedInstance = null;
		model = null;

		List<String> messages = new ArrayList<String>();
		try {
			TaxonomyParser parser = new TaxonomyParser();
			XBRLProcessorForPDF.prepareTaxonomyParser(parser, taxonomy);

			model = new LinkBaseModel();
			DefinitionLinkSpecificProcessor def = new DefinitionLinkSpecificProcessor();
			PresentationLinkSpecificProcessor pres = new PresentationLinkSpecificProcessor();
			CalculationLinkSpecificProcessor calc = new CalculationLinkSpecificProcessor();
			calc.setDefProcessor(def);
			// Summation-item arcs are handed to SummationArcRoleHandler, and the calculation
			// processor is given the definition processor of this run.
			calc.setRoleHandler("http://www.xbrl.org/2003/arcrole/summation-item", new SummationArcRoleHandler());
			calc.setCheckTransientCalculationLink(true);
			calc.setErrorOnDuplicate(true);
			calc.setErrorOnInconsistency(true);
			model.addProcessor(def);
			model.addProcessor(pres);
			model.addProcessor(new LabelLinkSpecificProcessor());
			model.addProcessor(calc);
			// Published to the statics before load, so getDefProcessor and
			// getPresentationProcessor already return this run's processors during loading.
			defProcessor = def;
			presentationProcessor = pres;
			calculationProcessor = calc;
			updateProgress(10);

			System.out.println("Loading " + instance + " for " + taxonomy);
			// The canonical file URI gives the loader an absolute file URL. A relative path typed
			// in the field is resolved against the working directory.
			model.load(instance.getCanonicalFile().toURI().toString(), parser);
			updateProgress(40);
			// The maps are built only after load, because they read what the processors collected.
			buildMaps(def, pres);

			BusinessValidator.setLinkBaseModel(model);
			BusinessValidator.setPresentationLinkSpecificProcessor(pres);
			BusinessValidator.setDefLinkProcessor(def);
			// createDataModel builds the business model from the objects set just above, before
			// checkBusinessRules runs over it.
			BusinessValidator.createDataModel();
			updateProgress(50);
			BusinessValidator.checkBusinessRules();
			// Reached only when every step above returned, which makes this instance usable by
			// Save PDF and Pre-scrutiny.
			validatedInstance = instance;
		} catch (ValidationException e) {
			e.printStackTrace();
			messages.add("The instance document could not be validated: " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			messages.add("The instance document could not be validated: " + e);
		}
		if (model != null) {
			// The model's own errors are put first, ahead of any failure message. For example, two
			// load errors and one failure give [load1, load2, failure].
			messages.addAll(0, model.getErrors());
		}
		updateProgress(100);
		return messages;
	}

	/**
	 * The maps the rules and the PDF renderer read, from the processors of the loaded instance.
	 */
	private static void buildMaps(DefinitionLinkSpecificProcessor def, PresentationLinkSpecificProcessor pres) {
		// itemAxisDefaultMap refers to the processor's field itself, while presRolesHypercubes and
		// roleSimpleItems are rebuilt as new maps on each run.
		itemAxisDefaultMap = def.itemAxisDefaultMember;
		presRoleTohyperToitems = def.getRoleHyperCubeItems();
		presRolesHypercubes = new HashMap<String, ArrayList<String>>();
		// For each role, collects the local names of its hypercubes in key-set order. For example,
		// a role with two tables gets both names.
		for (Map.Entry<String, HashMap<HyperCube, HashSet<String>>> role : presRoleTohyperToitems.entrySet()) {
			ArrayList<String> tables = new ArrayList<String>();
			for (HyperCube hc : role.getValue().keySet()) {
				tables.add(hc.getqName().getLocalPart());
			}
			presRolesHypercubes.put(role.getKey(), tables);
		}
		roleSimpleItems = new HashMap<String, HashSet<String>>();
		// For each presentation role, gathers the names of non-abstract elements from every tree
		// root, then removes those held by any hypercube of that role. A role with no hypercube
		// entry keeps all of its items.
		for (String role : pres.getPtRoleNodes().keySet()) {
			HashSet<String> items = new HashSet<String>();
			for (PresentationTreeNode root : pres.getPtRoleNodes().get(role).values()) {
				collectItems(root, items);
			}
			HashMap<HyperCube, HashSet<String>> tables = presRoleTohyperToitems.get(role);
			if (tables != null) {
				for (HashSet<String> tableItems : tables.values()) {
					items.removeAll(tableItems);
				}
			}
			roleSimpleItems.put(role, items);
		}
	}

	private static void collectItems(PresentationTreeNode node, HashSet<String> items) {
		// Nodes without a declaration, or with an abstract one, are not added, but their children
		// are still visited.
		XSElementDecl decl = model.getElemUIDDeclMap().get(node.getUniqueID());
		if (decl != null && !decl.getAbstract()) {
			// The set keeps each declaration name once, even when the element appears at several
			// places in the tree.
			items.add(decl.getName());
		}
		for (PresentationTreeNode child : node.getChildren()) {
			collectItems(child, items);
		}
	}

	/**
	 * Writes the last validated instance as a PDF to the given file.
	 */
	public void savePdf(File pdf) throws Exception {
		if (validatedInstance == null) {
			throw new IllegalStateException("no validated instance document");
		}
		// Passes this run's maps, the taxonomy code and the definition processor's table-axis map.
		// The guard above ensures validate has completed, so getDefProcessor is set here.
		XBRLProcessorForPDF.runXBRL(validatedInstance.getCanonicalFile().toURI().toString(), pdf.getPath(), itemAxisDefaultMap,
				roleSimpleItems, presRolesHypercubes, selectedTaxonomy, getDefProcessor().getTableAxisFreezedMap());
	}

	/**
	 * Shows the progress (clamped to 0..100) on the event thread; callable from any thread.
	 */
	public void updateProgress(int progress) {
		// For example, 150 becomes 100 and -5 becomes 0. The clamped value is held in a final
		// local so the lambda can use it.
		final int value = Math.max(0, Math.min(100, progress));
		SwingUtilities.invokeLater(() -> progressBar.setValue(value));
	}

	public static void main(String[] args) {
		// ToolConstants copies the properties when it is first loaded, so they come first.
		XBRLToolProperties.loadProperties();
		// The window is built and shown before the version check starts, so frame is set by the
		// time the check appends its result.
		SwingUtilities.invokeLater(() -> {
			new Starter().setVisible(true);
			new Thread(() -> {
				String text = checkToolVersion();
				// The network call runs on its own thread; only the append goes back to the event
				// thread.
				SwingUtilities.invokeLater(() -> frame.messageArea.append(text + "\n"));
			}, "version check").start();
		});
	}

	@Override
	public void windowClosed(WindowEvent e) {
		dispose();
		// Ends the JVM once the window is closed, which also stops any worker thread still
		// running.
		System.exit(0);
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	@Override
	public void windowClosing(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}
}
