package in.gov.welrono.business;

/**
 * A validated report as PrescrutinyServiceCARV2 sends it: the facts and contexts of the validation's
 * BaseBusinessObject, with the hash of the instance file, the tool version and the taxonomy code.
 */
public class BaseBusinessObjectForPrescrutinyDto extends BaseBusinessObject {

	private String hashCode;
	private String strFormVersion;
	private String strSection;

	/**
	 * Neither argument is kept: the validated object's facts and contexts are read at once, so it
	 * must not be null.
	 */
	public BaseBusinessObjectForPrescrutinyDto(BaseBusinessObject validated, String hashCode, String strFormVersion,
			String strSection) {
		// The facts go into this object's own items map next to the contexts, so the payload holds
		// the same facts as the validation.
		getItems().putAll(validated.getItems());
		setContexts(validated.getContexts());
		this.hashCode = hashCode;
		this.strFormVersion = strFormVersion;
		this.strSection = strSection;
	}

	/** Hex SHA-256 of the instance file's bytes. */
	public String getHashCode() {
		return hashCode;
	}

	/** The tool version (ToolConstants.ToolVersion). */
	public String getStrFormVersion() {
		return strFormVersion;
	}

	/** The taxonomy code: CAR2012, COM2012, CAR2015 or CAR2019. */
	public String getStrSection() {
		return strSection;
	}
}
