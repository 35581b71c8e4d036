package com.syritix.mydca.business.eforms.dto;

public class XBRLToolPresDDto {
}
