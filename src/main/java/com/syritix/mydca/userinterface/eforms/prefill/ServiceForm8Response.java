package com.syritix.mydca.userinterface.eforms.prefill;

public class ServiceForm8Response {
}
