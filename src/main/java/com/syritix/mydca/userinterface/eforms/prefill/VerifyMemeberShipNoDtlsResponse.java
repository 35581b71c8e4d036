package com.syritix.mydca.userinterface.eforms.prefill;

public class VerifyMemeberShipNoDtlsResponse {
}
