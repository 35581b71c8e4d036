/*
 * Collects string constants for the WSO2 client: protocol names, JSON keys and messages for token
 * and service replies, and the taxonomy codes that postMethod matches case-insensitively to choose
 * an endpoint.
 */
package com.syritix.prescrutiny.wso2;

public class WSO2Constants {
  
	/**
	 * Used as the default apiProtocol in WSO2ConfigServiceImpl.
	 */
	public static final String HTTPS = "HTTPS";
	public static final String HTTP = "HTTP";
	
	//@formatter:off
	public static final String ACCESS_TOKEN="access_token";
	public static final String ACCESS_TOKEN_EXPIRES="expires_in";
	public static final String STATUS_CODE="statusCode";
		public static final String MESSAGE="message";
		public static final String SUCCESS="success";
		public static final String ERROR="error";

		public static final String TOKEN_ERROR="Token Error";
		public static final String SERVICE_ERROR="Service Error";

		//@formatter:on
		
		public static final String TAXONOMY_COM2012="COM2012";
		public static final String TAXONOMY_CAR2012="CAR2012";
		public static final String TAXONOMY_CAR2015="CAR2015";
		public static final String TAXONOMY_CAR2019="CAR2019";
		
}
