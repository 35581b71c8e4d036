package com.syritix.mydca.userinterface.eforms.prefill;

public class ServiceForm1A {
}
