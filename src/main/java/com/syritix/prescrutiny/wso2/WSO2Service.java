/*
 * Declares the WSO2 client calls: token lookup, token generation, a taxonomy POST and a version
 * GET.
 */
package com.syritix.prescrutiny.wso2;

public interface WSO2Service
{
	public String getAccessToken();

	public String generateTokenAPI();

	public String postMethod(String token, String reqBody, String taxoType);

	public String getMethod(String token);
}
