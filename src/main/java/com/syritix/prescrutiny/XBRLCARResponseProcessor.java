/*
 * Sends a request for a prescrutiny check to a remote service and turns the reply into a response
 * DTO. callService turns the request into a JSON body through prepareDataFilesForPrescrutiny,
 * posts it with a newly fetched access token, and maps the reply's submissionRestricted value to a
 * numeric flag. It then passes the reply to buildResponse, which gathers the descriptions of
 * alerts typed Error. Results are also kept in public static fields that every caller shares, so
 * getErrorList only reflects the latest buildResponse, and overlapping calls overwrite each other.
 * callToolVersion separately fetches a tool version string.
 */
package com.syritix.prescrutiny;

import com.syritix.prescrutiny.dto.XBRLCARRequestDTO;
import com.syritix.prescrutiny.dto.XBRLCARResponseDTO;
import com.syritix.prescrutiny.wso2.WSO2Service;
import com.syritix.prescrutiny.wso2.WSO2ServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XBRLCARResponseProcessor {
	/**
	 * Replaced by a new list on each buildResponse call with a non-null argument; callers read it
	 * through getErrorList.
	 */
	public static ArrayList<Object> errorList = new ArrayList<Object>();
	public static boolean conFail = false;
	/**
	 * Set true when parsing or reading the service reply throws JSONException in callService.
	 */
	public static boolean procError = false;
	/**
	 * Last flag computed by callService, one of 0, 1 or 2; it keeps its earlier value when the
	 * reply cannot be parsed.
	 */
	public static short evFlag = 2;

	private XBRLCARResponseProcessor() {
	}

	public static XBRLCARResponseDTO callService(XBRLCARRequestDTO carCobj) {

		JSONObject jsonResponse = new JSONObject();
		XBRLCARResponseDTO resObj = new XBRLCARResponseDTO();
		// Cleared first so that a failure in an earlier call does not force this call's flag to 2.
		procError = false;

		String jsonDataForPrescrutiny = prepareDataFilesForPrescrutiny(carCobj);
		System.out.println("callService jsonDataForPrescrutiny =" + jsonDataForPrescrutiny);
		WSO2Service wso2Service = new WSO2ServiceImpl();

		try {
			// The access token is fetched again for every post, and the taxonomy type is sent
			// along with the JSON body.
			jsonResponse = new JSONObject(wso2Service.postMethod(wso2Service.getAccessToken(), jsonDataForPrescrutiny,
					carCobj.getTypeOfTaxanomy()));
			System.out.println("jsonResponse =" + jsonResponse);

			String submissionRestricted = jsonResponse.getJSONObject("validationResponse")
					.getString("submissionRestricted");
			System.out.println("submissionRestricted =" + submissionRestricted);

			// Y -> 0, N -> 1, anything else -> 2
			if (submissionRestricted.equalsIgnoreCase("Y")) {
				evFlag = 0;
			} else if (submissionRestricted.equalsIgnoreCase("N")) {
				evFlag = 1;
			} else {
				evFlag = 2;
			}
			// The returned DTO comes from buildResponse and takes this flag below.
			resObj.setEVFlag(evFlag);

		} catch (JSONException e) {
			procError = true;
			e.printStackTrace();
		}
		// On a parse failure this receives an empty JSONObject, so buildResponse fails on the
		// missing key and returns an empty DTO, flagged 2 (unknown).
		XBRLCARResponseDTO response = buildResponse(jsonResponse);
		// Replaces whatever flag the built DTO holds; for example, a reply with
		// submissionRestricted "n" and no JSON failure gives 1, while any JSONException gives 2.
		response.setEVFlag(procError ? 2 : resObj.getEVFlag());
		return response;

	}

	/**
	 * Returns null only for a null argument; otherwise it returns a new DTO, while the alert
	 * descriptions go into the static errorList rather than onto the DTO. Any exception, such as a
	 * missing ValidationData or alertType key, is printed, and the DTO is still returned, with
	 * errorList holding only the entries gathered before the failure.
	 */
	public static XBRLCARResponseDTO buildResponse(JSONObject jsonResponse) {

		JSONArray arr = null;
		XBRLCARResponseDTO resObj = null;
		try {

			if (jsonResponse != null) {
				errorList = new ArrayList<Object>();
				resObj = new XBRLCARResponseDTO();

				arr = jsonResponse.getJSONObject("validationResponse").getJSONArray("ValidationData");

				for (int i = 0; i < arr.length(); i++) {
					String alertType = arr.getJSONObject(i).getString("alertType");
					// The match ignores case, so "ERROR" is collected too; alerts of any other
					// type are skipped.
					if (alertType.equalsIgnoreCase("Error")) {
						String alertDescription = arr.getJSONObject(i).getString("alertDescription");
						errorList.add(alertDescription);

						System.out.println(
								"alertType =" + alertType + " alertDescription = " + arr.getJSONObject(i).getString("alertDescription"));
					}

				}

				System.out.println("errorList 1 =" + errorList);

				return resObj;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resObj;

	}

	public static ArrayList<Object> getErrorList() {
		return errorList;
	}

	/**
	 * Fills a new map from the request, then passes that map and the request's taxonomy type to
	 * PrescrutinyServiceCARV2, which builds the string that callService posts.
	 */
	public static String prepareDataFilesForPrescrutiny(XBRLCARRequestDTO carCobj) {
		PrescrutinyServiceCARV2 precService = new PrescrutinyServiceCARV2();
		HashMap<String, String> someKeyPointMap = new HashMap<String, String>();

		precService.populatePrescrutinyCarDataMap(someKeyPointMap, carCobj);

		String typeTaxanomy = carCobj.getTypeOfTaxanomy();
		return precService.prepareDataForPrescrutiny(someKeyPointMap, typeTaxanomy);
	}

	/**
	 * Returns the toolversion value of the first element of the reply's data array, or an empty
	 * string when parsing fails, the array is empty or the field is missing.
	 */
	public static String callToolVersion() {

		JSONObject jsonResponse = new JSONObject();
		String dbToolVersion = "";
		WSO2Service wso2Service = new WSO2ServiceImpl();

		try {
			jsonResponse = new JSONObject(wso2Service.getMethod(wso2Service.getAccessToken()));
			System.out.println("jsonResponse =" + jsonResponse);
			JSONArray dataArray = jsonResponse.getJSONArray("data");
			dbToolVersion = dataArray.getJSONObject(0).getString("toolversion");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dbToolVersion;
	}

}
