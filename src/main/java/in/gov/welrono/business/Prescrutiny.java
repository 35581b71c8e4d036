package in.gov.welrono.business;

/**
 * The taxonomy code (CAR2012, COM2012, CAR2015 or CAR2019) of the report sent to pre-scrutiny.
 */
public class Prescrutiny {

	/**
	 * Static and shared: Starter.prescrutiny sets it just before calling the service.
	 */
	public static String typeOfTaxonomy;
}
