/*
 * Answers every configuration lookup from fields fixed when the object is built. The grant type,
 * user name, password and protocol are literals, and the token URL and generation token come from
 * XBRLToolProperties. Endpoint URLs are formed by appending a fixed path to
 * XBRLToolProperties.wso2EndPointDomainURL. Getters only return the stored values, so a later
 * change to XBRLToolProperties does not reach an instance that already exists.
 */
package com.syritix.prescrutiny.wso2;

import in.gov.welrono.resources.XBRLToolProperties;

public class WSO2ConfigServiceImpl  implements WSO2ConfigService
{
	

	private   String apiProtocol = WSO2Constants.HTTPS;
	private   String tokenGrantType = "password";
	private   String tokenUserName = "admin";
	private   String tokenPassword = "<TOKEN_PASSWORD>";
	private   String clientId;
	private   String clientSecret;
	
	private String tokenURL =XBRLToolProperties.tokenURL;
	private String tokenGenerationToken =XBRLToolProperties.tokenGenerationToken;
	
	/**
	 * Plain concatenation with no separator, so the domain value must end with its own slash for
	 * the path to join correctly; the same holds for the four URLs below.
	 */
	private  String getEndPointUrlCOM2012 =XBRLToolProperties.wso2EndPointDomainURL+"common/service/xbrl/costing/comp/2012/1.0.0";
	private  String getEndPointUrlCAR2012 =XBRLToolProperties.wso2EndPointDomainURL+"common/service/xbrl/costing/2012/taxonomy/1.0.0";
	private  String getEndPointUrlCAR2015 =XBRLToolProperties.wso2EndPointDomainURL+"common/service/xbrl/costing/2015/taxonomy/1.0.0";
	private  String getEndPointUrlCAR2019 =XBRLToolProperties.wso2EndPointDomainURL+"common/service/xbrl/costing/2019/taxonomy/1.0.0";
	/**
	 * Ends with an open TAXONOMY query parameter; getMethod appends the encoded taxonomy name to
	 * it.
	 */
	private  String getEndPointUrlToolVersion =XBRLToolProperties.wso2EndPointDomainURL+"wso2/aoc4xbrl/versiontool/1.0.0?TAXONOMY=";
	
	
	
	/**
	 * Points at the cacerts trust store file under the running JVM's home directory;
	 * generateTokenAPI loads its trust material from this file.
	 */
	private  String wsoSslKeyFilePath =System.getProperty("java.home")+"/lib/security/cacerts";

	
	@Override
	public String getTokenURL() {
		return tokenURL;
	}

	@Override
	public String getTokenGrantType() {
		return tokenGrantType;
	}

	@Override
	public String getTokenUsername() {
		return tokenUserName;
	}

	@Override
	public String getTokenPassword() {
		return tokenPassword;
	}

	@Override
	public String getTokenGenerationToken() {
		return tokenGenerationToken;
	}

	@Override
	public String getWsoSslKeyFilePath() {
		return wsoSslKeyFilePath;
	}

	@Override
	public String getApiProtocol() {
		return apiProtocol;
	}

	@Override
	public String getClientId() {
		return clientId;
	}

	@Override
	public String getClientSecret() {
		return clientSecret;
	}

	
	
	@Override
	public  String getEndPointUrlCOM2012() {
		return getEndPointUrlCOM2012;
	}

	@Override
	public  String getEndPointUrlCAR2012() {
		return getEndPointUrlCAR2012;
	}

	@Override
	public  String getEndPointUrlCAR2015() {
		return getEndPointUrlCAR2015;
	}

	@Override
	public  String getEndPointUrlCAR2019() {
		return getEndPointUrlCAR2019;
	}

	@Override
	public  String getEndPointUrlToolVersion() {
		return getEndPointUrlToolVersion;
	}
}
