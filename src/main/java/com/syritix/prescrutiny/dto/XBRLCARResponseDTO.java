/*
 * Carries a validation response: an array of error details and a short flag, each exposed through
 * a getter and setter.
 */
package com.syritix.prescrutiny.dto;

import com.syritix.prescrutiny.ErrorDetails;

public class XBRLCARResponseDTO {
	
	private ErrorDetails[] messageDetails;
	/**
	 * Starts at 0 until setEVFlag is called.
	 */
	private short evFlag;

    public short getEVFlag() {
        return evFlag;
    }

    public void setEVFlag(short evFlag) {
        this.evFlag = evFlag;
    }
    

    /**
     * @return the messageDetails
     */
    public ErrorDetails[] getMessageDetails() {
        return messageDetails;
    }

    /**
     * @param messageDetails the messageDetails to set
     */
    public void setMessageDetails1(ErrorDetails[] messageDetails ) {
        // Stores the caller's array reference, so later edits to that array show through
        // getMessageDetails.
        this.messageDetails = messageDetails;
    }

}
