package com.syritix.mydca.userinterface.eforms.prefill;

public class ServiceFormDIN4Response {
}
