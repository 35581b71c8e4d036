/*
 * Supplies the settings the WSO2 client needs: the token endpoint and its credentials, the trust
 * store path, the protocol, the client id and secret, one endpoint URL per taxonomy, and a tool
 * version URL.
 */
package com.syritix.prescrutiny.wso2;

public interface WSO2ConfigService {
	
	public String getTokenURL();

	public String getTokenGrantType();

	public String getTokenUsername();

	public String getTokenPassword();
	
	public  String getTokenGenerationToken();

	public String getWsoSslKeyFilePath();

	public String getApiProtocol();

	public String getClientId();

	public String getClientSecret();
	
	/**
	 * postMethod in WSO2ServiceImpl picks one of these four URLs by taxonomy code.
	 */
	public  String getEndPointUrlCOM2012();
	public  String getEndPointUrlCAR2012();
	public  String getEndPointUrlCAR2015();
	public  String getEndPointUrlCAR2019();

	public  String getEndPointUrlToolVersion();

}
